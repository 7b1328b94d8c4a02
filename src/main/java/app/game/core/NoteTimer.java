package app.game.core;

import android.os.CountDownTimer;

import app.weltavia.luci.MainActivity;

/**
 * Sets the character back to its idle pose once a note has had its time.
 */
public class NoteTimer extends CountDownTimer {
    public final MainActivity activity;

    public NoteTimer(MainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    /**
     * Only the finish matters. Ticks do nothing, so the interval changes nothing that is seen.
     */
    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        activity.setLuciState("idle");
    }
}
