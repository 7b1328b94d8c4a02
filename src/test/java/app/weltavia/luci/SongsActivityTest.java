/*
 * Plays level 1 of the songs screen in several ways: the demo, a full run, runs that end off the
 * perfect time, wrong keys, and the info dialog. setUp opens the screen with songNumber 1. The key
 * helper maps pitch 1 to 8 onto the eight key buttons, and stars reads the stars saved in
 * "level_1". finishLevel presses start, hits every note but the last, and cancels noteTimer so
 * elapsedTime stops moving. It then sets elapsedTime to the last note's stop plus an offset before
 * hitting that note. The miss helper presses start, hits a key one pitch above the first note, and
 * waits a second of looper time for the reset.
 */
package app.weltavia.luci;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.songs.Note;
import game.luci.core.util.InfoDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SongsActivityTest {
    private SongsActivity activity;

    @Before
    public void setUp() {
        Device.prepare();
        activity = Robolectric.buildActivity(SongsActivity.class, new Intent().putExtra("songNumber", 1)).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    private Button key(int pitch) {
        Button[] keys = {activity.keyButton1, activity.keyButton2, activity.keyButton3, activity.keyButton4,
                activity.keyButton5, activity.keyButton6, activity.keyButton7, activity.keyButton8};
        // Pitch is one-based; 0 or 9 throws ArrayIndexOutOfBoundsException.
        return keys[pitch - 1];
    }

    private int stars() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("level_1", 0).getInt("stars", 0);
    }

    // Plays level 1 through, with the clock stopped before the last note at the given distance
    // from that note's perfect time.
    private void finishLevel(int offsetFromPerfect) throws InterruptedException {
        activity.startButtonCard.performClick();
        List<Note> notes = new ArrayList<>(activity.song.notes);
        for (int i = 0; i < notes.size() - 1; i++) {
            key(notes.get(i).pitch).performClick();
        }
        // Cancelling the clock keeps it from changing elapsedTime, which is set by hand below.
        activity.noteTimer.cancel();
        // A clock tick already under way when the timer is cancelled ends well within this wait.
        Thread.sleep(10);
        Note last = notes.get(notes.size() - 1);
        // The last note is judged against its stop time; for example, offset 250 sets elapsedTime
        // to last.stop + 250.
        activity.elapsedTime = last.stop + offsetFromPerfect;
        key(last.pitch).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void miss() {
        activity.startButtonCard.performClick();
        // Requires the first note's pitch to be below 8, since key accepts only 1 to 8.
        key(activity.song.notes.get(0).pitch + 1).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void demoPlaysTheLevelAndEndsWithACleanList() throws Exception {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Records every MediaPlayer the demo creates, in creation order, so each can be matched to
        // its note.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        List<Thread> tinting = new ArrayList<>();
        for (int pitch = 1; pitch <= 8; pitch++) {
            // The tint override records which thread tints each key, so the test can check that
            // all tinting runs on the main thread.
            key(pitch).setBackground(new ColorDrawable() {
                @Override
                public void setTintList(ColorStateList tint) {
                    tinting.add(Thread.currentThread());
                }
            });
        }
        activity.startSongCard.performClick();
        assertTrue(activity.isPlayingSong);
        int highlighted = -1;
        // Polls at most 400 times every 25 ms, about 10 seconds of real time, idling the looper
        // each round, and stops as soon as the demo ends.
        for (int i = 0; i < 400 && activity.isPlayingSong; i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
            // Keeps the largest index seen, because highlightedIndex is reset to -1 when the demo
            // ends.
            highlighted = Math.max(highlighted, activity.highlightedIndex);
        }
        assertTrue(highlighted > 0);
        assertFalse(activity.isPlayingSong);
        // One player per note, in note order, each loading piano_<pitch>.
        assertEquals(activity.song.notes.size(), players.size());
        for (int i = 0; i < players.size(); i++) {
            Note note = activity.song.notes.get(i);
            assertEquals(piano(note.pitch), players.get(i).getSourceResId());
            // The demo leaves no note marked as played.
            assertFalse(note.played);
        }
        assertEquals(-1, activity.highlightedIndex);
        assertTrue(activity.startButtonCard.isClickable());
        // Keys are tinted on the main thread, and every note's player is freed once it has played.
        assertFalse(tinting.isEmpty());
        assertTrue(tinting.stream().allMatch(thread -> thread == getMainLooper().getThread()));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(players.stream().allMatch(player -> player.getState() == ShadowMediaPlayer.State.END));
    }

    private int piano(int pitch) {
        // Resolves the raw resource piano_<pitch> by name, for example pitch 3 gives
        // R.raw.piano_3; getIdentifier returns 0 if there is none.
        return activity.getResources().getIdentifier("piano_" + pitch, "raw", activity.getPackageName());
    }

    @Test
    public void hittingEveryNoteSavesStarsAndOpensTheNextLevel() throws InterruptedException {
        finishLevel(0);
        // Offset 0 is the perfect time and earns three stars.
        assertEquals(3, stars());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("level_1", 0).getBoolean("completed", false));
        InfoDialog dialog = (InfoDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Siguiente", dialog.button.getText().toString());
        dialog.button.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SongsActivity.class.getName(), next.getComponent().getClassName());
        // Completing level 1 asks for song 2.
        assertEquals(2, next.getIntExtra("songNumber", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void starsFollowTheDistanceToThePerfectTime() throws InterruptedException {
        // Pairs of {offset in ms, expected stars}: from -100 to +100 gives 3, +101 to +250 and
        // -101 to -349 give 2, and -350 or below gives 1. The rounds replay the same activity in
        // order, and the drop from 3 to 2 shows that the latest run's stars overwrite earlier
        // ones.
        int[][] bands = {{0, 3}, {100, 3}, {-100, 3}, {101, 2}, {250, 2}, {-101, 2}, {-349, 2}, {-350, 1}, {-2000, 1}};
        for (int[] band : bands) {
            finishLevel(band[0]);
            assertEquals("offset " + band[0], band[1], stars());
        }
    }

    @Test
    public void aWrongKeyBlinksResetsTheAttemptAndCountsALoss() {
        activity.startButtonCard.performClick();
        key(activity.song.notes.get(0).pitch).performClick();
        assertTrue(activity.song.notes.get(0).played);
        // A wrong second key, one pitch above the expected one.
        key(activity.song.notes.get(1).pitch + 1).performClick();
        assertTrue(activity.noteAdapter.blinking);
        // The keys are disabled while the note list blinks.
        assertFalse(activity.keyButton1.isClickable());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(activity.noteAdapter.blinking);
        assertFalse(activity.isUserTrying);
        assertEquals(View.GONE, activity.keyboardLayout.getVisibility());
        // After a second the attempt resets: keyboard hidden, clock at 00:00, played flags cleared
        // and keys enabled again.
        assertEquals("00:00", activity.timeText.getText().toString());
        assertFalse(activity.song.notes.get(0).played);
        assertTrue(activity.keyButton1.isClickable());
        // Losses are stored as a string under "dead_n" in "stats", counting up from 1.
        assertEquals("1", RuntimeEnvironment.getApplication().getSharedPreferences("stats", 0).getString("dead_n", null));
        miss();
        assertEquals("2", RuntimeEnvironment.getApplication().getSharedPreferences("stats", 0).getString("dead_n", null));
    }

    @Test
    public void everyFifthMissShowsAnInterstitialAndComesBackToIdle() {
        for (int i = 0; i < 4; i++) {
            miss();
        }
        // Four misses show no interstitial yet.
        assertEquals(null, activity.interstitialAd);
        // Cleared so that the check below sees only the fifth miss's logs.
        ShadowLog.clear();
        miss();
        assertNotNull(activity.interstitialAd);
        // The miss counter starts over at 0 after the interstitial.
        assertEquals(0, activity.failCount);
        assertTrue(ShadowLog.getLogsForTag("Interstitial").stream().anyMatch(log -> log.msg.startsWith("shown")));
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        // After the ad, the progress bar is hidden and hiddenLayout is visible again.
        assertEquals(View.VISIBLE, activity.hiddenLayout.getVisibility());
    }

    @Test
    public void infoShowsTheLossesAndTheLastCompletion() throws InterruptedException {
        activity.infoImage.performClick();
        assertTrue(text(ShadowDialog.getLatestDialog(), R.id.tv_dialog_message).startsWith("¡Has perdido 0 veces!"));
        finishLevel(0);
        miss();
        activity.infoImage.performClick();
        String message = text(ShadowDialog.getLatestDialog(), R.id.tv_dialog_message);
        // The message gives the loss count, then the last completed level and its time; the
        // completion at offset 0 also adds the perfect-mark line.
        assertTrue(message, message.startsWith("¡Has perdido 1 veces!\n\nCompletado lvl 1\nTiempo: "));
        assertTrue(message, message.contains("¡Conseguiste la marca perfecta!"));
    }

    private static String text(Dialog dialog, int id) {
        // Assumes the view exists in the dialog and is a TextView.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
