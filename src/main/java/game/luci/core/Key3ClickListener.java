package game.luci.core;

import android.view.View;

import app.weltavia.luci.SongsActivity;

/**
 * Key 3 of a level's keyboard: plays it and judges it against the song.
 */
public class Key3ClickListener implements View.OnClickListener {
    public final SongsActivity activity;

    public Key3ClickListener(SongsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.playKey("keyboard", "keyboard_key_3");
        // Passes 3, this key's pitch as Note stores it. The sound plays whether or not the press
        // hits.
        SongsActivity.onNotePlayed(activity, 3);
    }
}
