/*
 * Drives the instrument picker under Robolectric and checks that each choice is saved in the
 * "user" preferences and shown by the main screen it starts. Device.prepare runs before every
 * test. The choose helper taps a choice, checks that a MainActivity intent was started and that
 * the picker is finishing, then builds that MainActivity from the same intent so its instrument
 * image and keyboard can be checked. The drums start locked: a first tap starts no screen, and the
 * same activity shows them unlocked only after the main looper has been idled.
 */
package app.weltavia.luci;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InstrumentActivityTest {
    @Before
    public void setUp() {
        Device.prepare();
    }

    // Taps a choice and opens the main screen that it starts.
    private MainActivity choose(InstrumentActivity activity, View choice) {
        choice.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The started intent is passed on so the main screen is created from what the picker sent
        // with the tap.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    private static String instrument() {
        // Reads the saved choice straight from the "user" preferences in private mode (0); null
        // means nothing was saved yet.
        return RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).getString("instrument", null);
    }

    @Test
    public void theDrumsAreUnlockedByAVideoAndThenChosen() {
        ActivityController<InstrumentActivity> controller = Robolectric.buildActivity(InstrumentActivity.class).setup();
        InstrumentActivity locked = controller.get();
        assertEquals("DESBLOQUEAR", locked.batteryText.getText().toString());
        assertEquals(View.VISIBLE, locked.lockImage.getVisibility());
        locked.bateriaButton.performClick();
        // A tap on the locked drums must start no screen; the unlock only shows once the queued
        // main-thread work runs on the next line.
        assertEquals(null, shadowOf(locked).getNextStartedActivity());
        shadowOf(getMainLooper()).idle();

        // This is the same instance as the locked one, read again after the unlock.
        InstrumentActivity unlocked = controller.get();
        assertEquals("BATERÍA", unlocked.batteryText.getText().toString());
        assertEquals(View.GONE, unlocked.lockImage.getVisibility());
        MainActivity main = choose(unlocked, unlocked.bateriaButton);
        assertEquals("bateria", instrument());
        assertEquals(R.drawable.instrumento_bateria, Device.drawableOf(main.instrumentImage));
        assertEquals(View.VISIBLE, main.keyboardLayout.getVisibility());
    }

    @Test
    public void bongoChickenAndPianoAreSavedAndShown() {
        String[] names = {"bongo", "pollo", "piano"};
        int[] images = {R.drawable.instrumento_bongo, R.drawable.instrumento_pollo, R.drawable.instrumento_keyboard};
        int[] keyboard = {View.GONE, View.GONE, View.VISIBLE};
        // The three arrays are parallel: index i pairs a choice with its saved name, image and
        // keyboard visibility. For example, i = 2 is piano, saved as "piano", with the keyboard
        // image and the keyboard shown.
        for (int i = 0; i < names.length; i++) {
            // A fresh picker is built each round, since choose leaves the previous one finishing.
            InstrumentActivity activity = Robolectric.buildActivity(InstrumentActivity.class).setup().get();
            View[] choices = {activity.bongoButton, activity.polloButton, activity.pianoButton};
            MainActivity main = choose(activity, choices[i]);
            assertEquals(names[i], instrument());
            assertEquals(images[i], Device.drawableOf(main.instrumentImage));
            assertEquals(keyboard[i], main.keyboardLayout.getVisibility());
        }
    }
}
