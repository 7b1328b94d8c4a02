/*
 * Checks the main screen, which reads the instrument from the "user" preferences and the skin from
 * the "skin" preferences. The start helper seeds both files, builds the activity and idles the
 * main looper. Piano shows the keyboard and hides the main layout; the chicken does the opposite.
 * Notes go through playNote(instrument, note), which loads a raw sound into the player field, sets
 * Luci's pose for the current skin and switches the instrument image and keyboard. Each note makes
 * a new player, so the field holds only the latest one. The test also checks that players reach
 * END once their note has played.
 */
package app.weltavia.luci;

import android.media.MediaPlayer;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() {
        Device.prepare();
    }

    private MainActivity start(String instrument, String skin) {
        Device.preferences("user").putString("instrument", instrument).commit();
        // The selected skin is also listed among the unlocked ones, joined to skin_luci with ';',
        // for example "skin_luci;skin_meowth".
        Device.preferences("skin").putString("skin_selected", skin).putString("skins_unlocked", "skin_luci;" + skin).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startsWithSavedInstrumentAndSkin() {
        MainActivity piano = start("piano", "skin_meowth");
        assertEquals(View.VISIBLE, piano.keyboardLayout.getVisibility());
        assertEquals(View.GONE, piano.mainLayout.getVisibility());
        assertEquals(R.drawable.luci_meowth_idle, Device.drawableOf(piano.lucyImage));
        assertEquals(R.drawable.instrumento_keyboard, Device.drawableOf(piano.instrumentImage));

        MainActivity pollo = start("pollo", "skin_simpsons");
        assertEquals(View.GONE, pollo.keyboardLayout.getVisibility());
        assertEquals(View.VISIBLE, pollo.mainLayout.getVisibility());
        assertEquals(R.drawable.luci_idle_simpsons, Device.drawableOf(pollo.lucyImage));
        assertEquals(R.drawable.instrumento_pollo, Device.drawableOf(pollo.instrumentImage));
    }

    @Test
    public void keysPlayTheInstrumentAndLuciReturnsToIdle() {
        MainActivity piano = start("piano", "skin_luci");
        // Key 2 plays piano_2 and turns Luci left.
        piano.findViewById(R.id.btn_keyboard_2).performClick();
        assertEquals(R.raw.piano_2, shadowOf(piano.player).getSourceResId());
        assertTrue(piano.player.isPlaying());
        assertEquals(R.drawable.luci_left, Device.drawableOf(piano.lucyImage));
        // Within 150 ms of looper time the pose is back to idle.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals(R.drawable.luci_idle, Device.drawableOf(piano.lucyImage));

        MainActivity bongo = start("bongo", "skin_luci");
        bongo.leftButton.performClick();
        // Kept aside because the next tap replaces the player field with a new player.
        MediaPlayer low = bongo.player;
        assertEquals(R.raw.low_bongo, shadowOf(low).getSourceResId());
        assertEquals(R.drawable.luci_left, Device.drawableOf(bongo.lucyImage));
        bongo.rightButton.performClick();
        assertEquals(R.raw.mid_bongo, shadowOf(bongo.player).getSourceResId());
        assertEquals(R.drawable.luci_right, Device.drawableOf(bongo.lucyImage));
        // Each player is freed once its note has played.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(150));
        // Both the first and the second player end in END, the state after release.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(low).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(bongo.player).getState());
    }

    @Test
    public void eachInstrumentMapsItsNotesToSoundsAndPoses() {
        // The saved instrument does not matter here: each playNote call switches the instrument,
        // its image and the keyboard itself.
        MainActivity activity = start("bongo", "skin_luci");
        int[] piano = {R.raw.piano_1, R.raw.piano_2, R.raw.piano_3, R.raw.piano_4, R.raw.piano_5, R.raw.piano_6, R.raw.piano_7, R.raw.piano_8};
        // Indexed by key - 1; the drums reuse the bongo sounds for keys 2 and 3.
        int[] drums = {R.raw.batery_1, R.raw.low_bongo, R.raw.mid_bongo, R.raw.batery_4, R.raw.battery_5, R.raw.batery_6, R.raw.batery_7, R.raw.batery_8};
        for (int key = 1; key <= 8; key++) {
            // Keys 1 to 4 turn Luci left and keys 5 to 8 turn her right; for example, key 6 gives
            // luci_right.
            int pose = key <= 4 ? R.drawable.luci_left : R.drawable.luci_right;
            activity.playNote("piano", "keyboard_key_" + key);
            assertEquals(piano[key - 1], shadowOf(activity.player).getSourceResId());
            assertEquals(pose, Device.drawableOf(activity.lucyImage));
            activity.playNote("bateria", "keyboard_key_" + key);
            assertEquals(drums[key - 1], shadowOf(activity.player).getSourceResId());
            assertEquals(pose, Device.drawableOf(activity.lucyImage));
            assertEquals(R.drawable.instrumento_bateria, Device.drawableOf(activity.instrumentImage));
        }
        assertEquals(View.VISIBLE, activity.keyboardLayout.getVisibility());
        int[] chicken = {R.raw.pollo_1, R.raw.pollo_2, R.raw.pollo_3, R.raw.pollo_4, R.raw.pollo_5, R.raw.pollo_6};
        // The chicken takes L and R instead of keys, and the test only checks that the sound is
        // one of its six.
        for (String note : new String[]{"L", "R"}) {
            activity.playNote("pollo", note);
            int sound = shadowOf(activity.player).getSourceResId();
            assertTrue(Arrays.stream(chicken).anyMatch(s -> s == sound));
            assertEquals(note.equals("L") ? R.drawable.luci_left : R.drawable.luci_right, Device.drawableOf(activity.lucyImage));
        }
        // Playing the chicken hides the keyboard again.
        assertEquals(View.GONE, activity.keyboardLayout.getVisibility());
        assertEquals(R.drawable.instrumento_pollo, Device.drawableOf(activity.instrumentImage));
    }
}
