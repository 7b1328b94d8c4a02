package game.luci.core;

import android.view.View;

import app.weltavia.luci.SongsActivity;

/**
 * Key 5 of a level's keyboard: plays it and judges it against the song.
 */
public class Key5ClickListener implements View.OnClickListener {
    public final SongsActivity activity;

    public Key5ClickListener(SongsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.playKey("keyboard", "keyboard_key_5");
        // Passes 5, this key's pitch as Note stores it. The sound plays whether or not the press
        // hits.
        SongsActivity.onNotePlayed(activity, 5);
    }
}
