/*
 * Builds the song list for the level map and shows it in a vertical RecyclerView. Seven LevelItems
 * are added in a fixed order. The first always gets the flag false. Each later song gets false
 * only when the preferences file of the level before it ("level_1" to "level_6") holds a non-zero
 * "stars" value, and true otherwise. The list is handed to LevelsAdapter together with this
 * activity. Pressing back goes to MainActivity.
 */
package app.weltavia.luci;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.LevelsAdapter;
import app.songs.LevelItem;
import app.game.core.util.AppContext;

import c.b.b.a.a.e;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class LevelMapActivity extends AppCompatActivity {

    public AdView adView;
    public RecyclerView levelList;
    public LevelsAdapter adapter;
    public AppContext appContext;
    /**
     * Its order is the display order: index 0 is the first song and index 6 the last, exactly as
     * added in onCreate.
     */
    public ArrayList<LevelItem> levels = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_map);

        appContext = new AppContext(this);
        levelList = findViewById(R.id.rv_listLevels);

        // loading Ad
        adView = findViewById(R.id.adView);
        e adRequest = new e.a_2().a();
        adView.a(adRequest);


        // collecting information about available levels
        // considering how much stars collected and accessible levels
        LevelItem level;

        // The first song does not depend on any stored progress, so its flag is always false.
        level = new LevelItem("Estrellita donde estás", false);
        levels.add(level);

        // 1: Check to enable
        int stars = 0;
        // The second song's flag comes from the "level_1" file, and each song after it reads the
        // file numbered one lower. getInt returns 0 when the key is missing, so an unplayed level
        // counts like zero stars. For example, "level_1" stars = 3 gives "La cucaracha" the flag
        // false, while a missing value gives true.
        SharedPreferences prefs = appContext.context.getSharedPreferences("level_1", Context.MODE_PRIVATE);
        stars = prefs.getInt("stars", 0);
        if (stars != 0) {
            level = new LevelItem("La cucaracha", false);
            stars = prefs.getInt("stars", 0);
        } else {
            level = new LevelItem("La cucaracha", true);
        }
        levels.add(level);
        // 2: Check to enable
        prefs = appContext.context.getSharedPreferences("level_2", Context.MODE_PRIVATE);
        stars = prefs.getInt("stars", 0);

        if (stars != 0) {
            level = new LevelItem("La lechuza", false);
            stars = prefs.getInt("stars", 0);
        } else {
            level = new LevelItem("La lechuza", true);
        }
        levels.add(level);

        // 3: Check to enable
        prefs = appContext.context.getSharedPreferences("level_3", Context.MODE_PRIVATE);
        stars = prefs.getInt("stars", 0);
        if (stars != 0) {
            level = new LevelItem("Star Wars – Marcha Imperial", false);
            stars = prefs.getInt("stars", 0);
        } else {
            level = new LevelItem("Star Wars – Marcha Imperial", true);
        }
        levels.add(level);

        // 4: Check to enable
        prefs = appContext.context.getSharedPreferences("level_4", Context.MODE_PRIVATE);
        stars = prefs.getInt("stars", 0);

        if (stars != 0) {
            level = new LevelItem("Titanic", false);
            stars = prefs.getInt("stars", 0);
        } else {
            level = new LevelItem("Titanic", true);
        }
        levels.add(level);

        // 5: Check to enable
        prefs = appContext.context.getSharedPreferences("level_5", Context.MODE_PRIVATE);
        stars = prefs.getInt("stars", 0);

        if (stars != 0) {
            level = new LevelItem("Feliz Cumpleaños", false);
            stars = prefs.getInt("stars", 0);
        } else {
            level = new LevelItem("Feliz Cumpleaños", true);
        }
        levels.add(level);

        // 6: Check to enable
        prefs = appContext.context.getSharedPreferences("level_6", Context.MODE_PRIVATE);
        stars = prefs.getInt("stars", 0);

        if (stars != 0) {
            level = new LevelItem("Novena Sinfonía de Beethoven", false);
            stars = prefs.getInt("stars", 0);
        } else {
            level = new LevelItem("Novena Sinfonía de Beethoven", true);
        }
        levels.add(level);

        prefs = appContext.context.getSharedPreferences("level_7", Context.MODE_PRIVATE);
        stars = prefs.getInt("stars", 0);
        if (stars != 0) {
            stars = prefs.getInt("stars", 0);
        }


        // This tells RecyclerView that item changes do not resize the list view itself, so it can
        // skip re-measuring the whole view on such changes.
        levelList.setHasFixedSize(true);

        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        levelList.setLayoutManager(layoutManager);

        // set adapter on list
        adapter = new LevelsAdapter(levels, this);
        levelList.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // As on the instrument screen, back starts MainActivity and finishes this activity instead
        // of relying on the back stack.
        Intent featureActivity = new Intent(this, MainActivity.class);
        startActivity(featureActivity);
        finish();
    }
}
