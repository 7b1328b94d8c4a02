/*
 * Opens each screen in turn with a songNumber of 1, idles the main looper, and asserts that the
 * listed views are shown. isShown also requires every parent to be visible. The rows helper lays a
 * list out and counts its child views, which is the number of rows laid out. The banner checks
 * rely on the log: five AdView entries for the five screens opened, a MainActivity AdLoaded
 * message, and no AdFailedToLoad anywhere.
 */
package app.weltavia.luci;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private Activity open(Class<? extends Activity> screen, int... shownIds) {
        Activity activity = Robolectric.buildActivity(screen, new Intent().putExtra("songNumber", 1)).setup().get();
        shadowOf(getMainLooper()).idle();
        for (int id : shownIds) {
            // The resource entry name is the failure message, so a failing assertion names the
            // missing view.
            assertTrue(activity.getResources().getResourceEntryName(id), activity.findViewById(id).isShown());
        }
        return activity;
    }

    private static int rows(Activity activity, int listId) {
        return Device.layOut(activity.findViewById(listId)).getChildCount();
    }

    @Test
    public void everyScreenOpensWithItsViewsListsAndBanner() {
        Device.prepare();
        open(MainActivity.class, R.id.img_luci, R.id.img_instrument, R.id.btn_left, R.id.btn_right, R.id.btn_levels, R.id.btn_types, R.id.btn_skins, R.id.adView);
        open(InstrumentActivity.class, R.id.lly_bongo, R.id.lly_pollo, R.id.lly_piano, R.id.lly_batery, R.id.img_cv, R.id.tv_battery, R.id.adView);
        // Seven level rows and four skin cards are expected after layout.
        assertEquals(7, rows(open(LevelMapActivity.class, R.id.rv_listLevels, R.id.adView), R.id.rv_listLevels));
        assertEquals(4, rows(open(SkinsActivity.class, R.id.rv_listSkins, R.id.adView), R.id.rv_listSkins));
        Activity songs = open(SongsActivity.class, R.id.rv_listDots, R.id.img_startSong, R.id.btn_start, R.id.img_luci, R.id.img_info, R.id.tv_song_time, R.id.adView);
        // Only at least one dot is required for song 1.
        assertTrue(rows(songs, R.id.rv_listDots) > 0);
        // Five screens with a banner were opened, and exactly five AdView log entries must be
        // recorded.
        assertEquals(5, ShadowLog.getLogsForTag("AdView").size());
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream().anyMatch(log -> log.msg.equals("AdLoaded")));
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.equals("AdFailedToLoad")));
    }
}
