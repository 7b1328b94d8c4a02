package app.game.core.model;

import android.content.Context;

/**
 * The instrument chosen on the instrument screen and the first-launch flag, both kept in the
 * "user" preferences.
 */
public class InstrumentInfo {
    public String instrument;

    public void loadInstrument(Context context) {
        // Falls back to "bongo" when no instrument has been stored yet.
        instrument = context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("instrument", "bongo");
    }

    public boolean getFirstTime(Context context) {
        // True until setFirstTime stores false, so a fresh install counts as a first launch.
        return context.getSharedPreferences("user", Context.MODE_PRIVATE).getBoolean("first_time", true);
    }

    public void setFirstTime(Context context, boolean firstTime) {
        // apply() writes to disk in the background, but a read right after already sees the new
        // value.
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putBoolean("first_time", firstTime).apply();
    }
}
