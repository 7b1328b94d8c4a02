/*
 * Checks the level map: which levels are open, the stars shown for finished ones, and which rows
 * open a song. Progress is seeded through Device.preferences in a per-level file "level_N" holding
 * "stars". The open helper builds the map, idles the main looper so its data loads, and lays out
 * the list so row holders exist. The row helper reads the holder at an adapter position.
 */
package app.weltavia.luci;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.list.LevelsAdapter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LevelMapTest {
    @Before
    public void setUp() {
        Device.prepare();
    }

    private LevelMapActivity open() {
        LevelMapActivity activity = Robolectric.buildActivity(LevelMapActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // Without a layout pass the RecyclerView has created no holders, and
        // findViewHolderForAdapterPosition would return null.
        Device.layOut(activity.levelList);
        return activity;
    }

    private static LevelsAdapter.LevelViewHolder row(LevelMapActivity activity, int position) {
        return (LevelsAdapter.LevelViewHolder) activity.levelList.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void theMapShowsOpenAndCompletedLevelsAndOpensTheTappedSong() {
        Device.preferences("level_1").putInt("stars", 2).commit();
        LevelMapActivity activity = open();
        assertEquals(View.VISIBLE, row(activity, 0).ratingBar.getVisibility());
        assertEquals(2f, row(activity, 0).ratingBar.getRating(), 0f);
        assertEquals(View.INVISIBLE, row(activity, 1).ratingBar.getVisibility());
        assertEquals("La cucaracha", row(activity, 1).nameView.getText().toString());

        // Row 2 (level 3) is locked because level 2 has no stars, so tapping it starts nothing.
        row(activity, 2).parentLayout.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A holder that showed an open level and is reused for a locked one opens nothing.
        LevelsAdapter.LevelViewHolder reused = row(activity, 1);
        ((LevelsAdapter) activity.levelList.getAdapter()).onBindViewHolder(reused, 2);
        // Rebinding row 1's holder to position 2 must replace its click behaviour, so the tap now
        // starts nothing.
        reused.parentLayout.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        ((LevelsAdapter) activity.levelList.getAdapter()).onBindViewHolder(reused, 1);
        // Bound back to position 1, the row opens again, since level 2 is open once level 1 has
        // stars.
        row(activity, 1).parentLayout.performClick();
        Intent song = shadowOf(activity).getNextStartedActivity();
        assertEquals(SongsActivity.class.getName(), song.getComponent().getClassName());
        // Position 1 is sent as song number 2: positions are zero-based, song numbers one-based.
        assertEquals(2, song.getIntExtra("songNumber", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLevelOpensOnceTheOneBeforeItHasStars() {
        // With no saved stars, only level 1 is open.
        boolean[] locked = {false, true, true, true, true, true, true};
        for (int i = 0; i < locked.length; i++) {
            assertEquals("level " + (i + 1), locked[i], open().levels.get(i).locked);
        }
        Device.preferences("level_3").putInt("stars", 1).commit();
        Device.preferences("level_6").putInt("stars", 3).commit();
        // Stars on level 3 open level 4, and stars on level 6 open level 7. Levels 2, 3, 5 and 6
        // stay locked because the levels before them have none. Each call to open builds a new map
        // from the saved state.
        boolean[] afterStars = {false, true, true, false, true, true, false};
        LevelMapActivity activity = open();
        for (int i = 0; i < afterStars.length; i++) {
            assertEquals("level " + (i + 1), afterStars[i], activity.levels.get(i).locked);
        }
    }
}
