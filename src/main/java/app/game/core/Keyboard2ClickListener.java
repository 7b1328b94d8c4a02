package app.game.core;

import android.view.View;

import app.weltavia.luci.MainActivity;

/**
 * Key 2 of the main screen's keyboard: plays it on the chosen instrument.
 */
public class Keyboard2ClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public Keyboard2ClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The instrument is read at each press, so a change of instrument applies to the next key.
        activity.playNote(activity.instrumentInfo.instrument, "keyboard_key_2");
    }
}
