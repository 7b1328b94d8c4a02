package game.luci.core;

import android.view.View;

import app.weltavia.luci.SongsActivity;

/**
 * Key 2 of a level's keyboard: plays it and judges it against the song.
 */
public class Key2ClickListener implements View.OnClickListener {
    public final SongsActivity activity;

    public Key2ClickListener(SongsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.playKey("keyboard", "keyboard_key_2");
        // Passes 2, this key's pitch as Note stores it. The sound plays whether or not the press
        // hits.
        SongsActivity.onNotePlayed(activity, 2);
    }
}
