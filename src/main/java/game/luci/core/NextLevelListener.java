package game.luci.core;

import android.content.Intent;
import android.view.View;

import app.weltavia.luci.LevelMapActivity;
import app.weltavia.luci.SongsActivity;

/**
 * "Siguiente" on the level-end dialog: opens the next level, or the level map after the last one.
 */
public class NextLevelListener implements View.OnClickListener {
    public final SongsActivity activity;

    public NextLevelListener(SongsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Levels go up to 7, so from level 7 this button leads to the level map.
        if (activity.songNumber + 1 <= 7) {
            intent = new Intent(activity, SongsActivity.class);
            intent.putExtra("songNumber", activity.songNumber + 1);
        } else {
            intent = new Intent(activity, LevelMapActivity.class);
        }
        activity.startActivity(intent);
        // Finishing keeps the back button from returning to the level just ended.
        activity.finish();
    }
}
