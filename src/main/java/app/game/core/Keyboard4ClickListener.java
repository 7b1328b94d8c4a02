package app.game.core;

import android.view.View;

import app.weltavia.luci.MainActivity;

/**
 * Key 4 of the main screen's keyboard: plays it on the chosen instrument.
 */
public class Keyboard4ClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public Keyboard4ClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The instrument is read at each press, so a change of instrument applies to the next key.
        activity.playNote(activity.instrumentInfo.instrument, "keyboard_key_4");
    }
}
