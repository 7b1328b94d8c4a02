/*
 * Checks the skins screen with luci and aang already unlocked in the "skin" preferences, stored as
 * names joined by ';'. The card helper lays the list out and returns a card's view by adapter
 * position. A locked card reads DESBLOQUEAR; tapping it and idling the main looper unlocks it,
 * appends its name to the saved list and changes the label to USAR. Tapping an unlocked card makes
 * it the one in use, saves it as skin_selected and starts the main screen, which then draws Luci
 * in that skin.
 */
package app.weltavia.luci;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SkinsTest {
    private SkinsActivity activity;

    @Before
    public void setUp() {
        Device.prepare();
        // With this list, card 1 (skin_simpsons) stays locked and card 2 (skin_aang) is unlocked.
        Device.preferences("skin").putString("skins_unlocked", "skin_luci;skin_aang").commit();
        activity = Robolectric.buildActivity(SkinsActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    private View card(int position) {
        // Layout runs on each call so the holder exists when it is asked for.
        return Device.layOut(activity.skinsList).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aLockedSkinIsUnlockedByWatchingTheVideo() {
        assertEquals("DESBLOQUEAR", ((TextView) card(1).findViewById(R.id.tv_cv)).getText().toString());
        card(1).performClick();
        // The unlock only lands after the queued main-thread work runs.
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.skins.get(1).unlocked);
        String unlocked = RuntimeEnvironment.getApplication().getSharedPreferences("skin", 0).getString("skins_unlocked", "");
        // The new name is appended at the end, after the earlier entries.
        assertEquals("skin_luci;skin_aang;skin_simpsons", unlocked);
        assertEquals("USAR", ((TextView) card(1).findViewById(R.id.tv_cv)).getText().toString());
    }

    @Test
    public void anUnlockedSkinBecomesTheOneInUse() {
        assertEquals("EN USO", ((TextView) card(0).findViewById(R.id.tv_cv)).getText().toString());
        card(2).performClick();
        assertTrue(activity.skins.get(2).inUse);
        // Choosing skin 2 clears the in-use flag on skin 0, which was in use before.
        assertEquals(false, activity.skins.get(0).inUse);
        assertEquals("skin_aang", RuntimeEnvironment.getApplication().getSharedPreferences("skin", 0).getString("skin_selected", ""));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(R.drawable.luci_idle_aang, Device.drawableOf(main.lucyImage));
        // The right pose also uses the aang drawing, so the skin applies beyond the idle pose.
        main.rightButton.performClick();
        assertEquals(R.drawable.luci_right_aang, Device.drawableOf(main.lucyImage));
    }
}
