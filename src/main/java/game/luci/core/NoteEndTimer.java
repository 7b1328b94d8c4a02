/*
 * Work happens only in onFinish, once the duration given to the constructor has passed; onTick is
 * empty, so the tick interval changes nothing on screen.
 */
package game.luci.core;

import android.os.CountDownTimer;

import app.weltavia.luci.SongsActivity;

/**
 * Ends a played note: the character goes back to idle and the keys lose the grey of a press.
 */
public class NoteEndTimer extends CountDownTimer {
    public final SongsActivity activity;

    public NoteEndTimer(SongsActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        activity.setLuciPose("idle");
        // A null tint list removes whatever tint a key carries, and all eight keys are reset, not
        // only the one that was pressed.
        activity.keyButton1.setBackgroundTintList(null);
        activity.keyButton2.setBackgroundTintList(null);
        activity.keyButton3.setBackgroundTintList(null);
        activity.keyButton4.setBackgroundTintList(null);
        activity.keyButton5.setBackgroundTintList(null);
        activity.keyButton6.setBackgroundTintList(null);
        activity.keyButton7.setBackgroundTintList(null);
        activity.keyButton8.setBackgroundTintList(null);
    }
}
