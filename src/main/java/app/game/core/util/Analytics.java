package app.game.core.util;

import android.content.Context;
import android.util.Log;

/**
 * Records the app's events. No analytics service is bundled, so each event goes to the log.
 */
public class Analytics {
    private static final String LOG_TAG = "Analytics";

    /**
     * The context is not used.
     */
    public Analytics(Context context) {
    }

    /**
     * Arguments come as value, event, category. The log line shows them as "category / event:
     * value".
     */
    public void logEvent(String value, String event, String category) {
        Log.i(LOG_TAG, category + " / " + event + ": " + value);
    }
}
