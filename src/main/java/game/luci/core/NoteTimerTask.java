package game.luci.core;

import java.util.Locale;
import java.util.TimerTask;

import app.weltavia.luci.SongsActivity;

/**
 * The attempt's clock: every 50 ms it adds to the elapsed time and shows it as seconds and
 * hundredths ("03:45").
 */
public class NoteTimerTask extends TimerTask {
    public final SongsActivity activity;

    public NoteTimerTask(SongsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The 50 added here has to match the timer's period, or the shown time drifts from real
        // time.
        activity.elapsedTime += 50;
        // The value is captured before posting, so the text shows this tick's time even if the
        // next tick runs first.
        final int elapsed = activity.elapsedTime;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // For example, 3450 ms shows as "03:45": 3450 / 1000 = 3 seconds, and 450 / 10 =
                // 45 hundredths.
                activity.timeText.setText(String.format(Locale.ROOT, "%02d:%02d", elapsed / 1000, elapsed % 1000 / 10));
            }
        });
    }
}
