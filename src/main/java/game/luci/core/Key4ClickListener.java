package game.luci.core;

import android.view.View;

import app.weltavia.luci.SongsActivity;

/**
 * Key 4 of a level's keyboard: plays it and judges it against the song.
 */
public class Key4ClickListener implements View.OnClickListener {
    public final SongsActivity activity;

    public Key4ClickListener(SongsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.playKey("keyboard", "keyboard_key_4");
        // Passes 4, this key's pitch as Note stores it. The sound plays whether or not the press
        // hits.
        SongsActivity.onNotePlayed(activity, 4);
    }
}
