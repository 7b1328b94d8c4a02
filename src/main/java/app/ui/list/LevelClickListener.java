/*
 * Handles a tap on a level row. Rows whose one-based number is up to seven open the song screen
 * for that level and close the current screen; any later row shows a short notice instead.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.weltavia.luci.SongsActivity;

public class LevelClickListener implements View.OnClickListener {
    public final LevelsAdapter adapter;
    public final int level;

    public LevelClickListener(LevelsAdapter adapter, int level){
        this.adapter = adapter;
        this.level = level;
    }
    @Override
    public void onClick(View view) {
        // Only the first seven levels are playable
        if ((level +1) <= 7) {
            Intent intent = new Intent(adapter.activity, SongsActivity.class);
            // level is the zero-based row position, so row 0 sends songNumber 1 and row 6 sends 7.
            intent.putExtra("songNumber", (level + 1));
            adapter.activity.startActivity(intent);
            adapter.activity.finish();
        } else {
            Toast.makeText(adapter.activity, "El nivel 8 está en desarrollo <3", Toast.LENGTH_SHORT).show();
        }
    }
}
