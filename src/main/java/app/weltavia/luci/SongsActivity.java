/*
 * Runs one song level of a tap-the-notes game. In a demo, PlaySongTask plays the song's notes in
 * the background through playKey. In an attempt, the user taps eight key buttons whose listeners
 * call onNotePlayed. onNotePlayed judges each tap against the first unplayed note and the shared
 * elapsedTime clock, and noteTimer drives that clock once the first note is hit. A wrong or late
 * tap goes to flashKey, which blinks, resets the attempt and counts the miss. Finishing the last
 * note scores stars, writes them to per-level SharedPreferences and opens a dialog; both outcomes
 * rebuild song from songNumber.
 */
package app.weltavia.luci;

import a.g.b.f;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.NotesAdapter;
import app.songs.Note;
import app.songs.Song;
import app.game.core.util.Analytics;
import app.game.core.util.AppContext;
import game.luci.core.util.InfoDialog;
import game.luci.core.Key1ClickListener;
import game.luci.core.Key2ClickListener;
import game.luci.core.Key3ClickListener;
import game.luci.core.Key4ClickListener;
import game.luci.core.Key5ClickListener;
import game.luci.core.Key6ClickListener;
import game.luci.core.Key7ClickListener;
import game.luci.core.Key8ClickListener;
import game.luci.core.NoteEndTimer;
import game.luci.core.NextLevelListener;
import game.luci.core.NoteTimerTask;
import game.luci.core.AdLoadedCallback;
import game.luci.core.ProgressUpdateRunnable;

import c.b.b.a.a.e;
import c.b.b.a.a.k;
import c.b.b.a.a.l;

import com.google.android.gms.ads.AdView;

import java.util.Timer;

public class SongsActivity extends AppCompatActivity {

    /**
     * Index of the note onNotePlayed examined last. flashKey passes it to the adapter as the
     * position to blink.
     */
    public int currentNoteIndex = -1;
    /**
     * Index of the last correctly played note, or -1 when none is. refreshNoteList uses it to pick
     * the scroll position.
     */
    public int highlightedIndex = -1;
    public boolean isPlayingSong = false;
    /**
     * True from the start-button tap until the attempt ends by a miss or by completion. While it
     * is true the demo card ignores taps.
     */
    public boolean isUserTrying = false;
    /**
     * Misses counted since the last reset. flashKey resets it to zero on the fifth miss.
     */
    public int failCount = 0;
    /**
     * elapsedTime is compared with each note's end and the last note's stop. It is zeroed on a
     * miss, on completion and when the first note of an attempt is hit. The three image fields
     * hold the drawables for the current skin and stay 0 if the stored skin matches no case.
     */
    public int songNumber, unusedCounter = 0, elapsedTime = 0, leftImageRes = 0, idleImageRes = 0, rightImageRes = 0;
    public static final int DEFAULT_VALUE = 0;
    public TextView timeText, levelText, nameText;
    public ImageView luciImage, instrumentImage, infoImage;
    public RecyclerView dotList;
    public Vibrator vibrator;
    public Button keyButton1, keyButton2, keyButton3, keyButton4, keyButton5, keyButton6, keyButton7, keyButton8;
    public CardView startButtonCard, startSongCard;
    public NotesAdapter noteAdapter;
    public ProgressBar progressBar;
    public LinearLayout hiddenLayout, keyboardLayout;
    public RelativeLayout luciContainer;
    public AppContext statsStore;
    public Song song;
    /**
     * Replaced by a new Timer when an attempt's first note is hit, because a Timer cannot be
     * rescheduled once cancelled.
     */
    public Timer noteTimer;
    public AdView adView;
    /**
     * Created anew on each fifth miss and given AdLoadedCallback.
     */
    public k interstitialAd;
    public Analytics analytics;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_songs);
        dotList = findViewById(R.id.rv_listDots);
        analytics = new Analytics(this);
        // Falls back to level 1 when the launching intent carries no songNumber.
        songNumber = getIntent().getIntExtra("songNumber", 1);
        song = new Song(songNumber);
        adView = findViewById(R.id.adView);
        startButtonCard = findViewById(R.id.btn_start);
        keyboardLayout = findViewById(R.id.lly_keyboard);
        luciImage = findViewById(R.id.img_luci);
        infoImage = findViewById(R.id.img_info);
        ImageView fondoImage = findViewById(R.id.img_fondo);
        levelText = findViewById(R.id.tv_song_lvl);
        luciContainer = findViewById(R.id.Rly_luci_container);
        nameText = findViewById(R.id.tv_song_name);
        timeText = findViewById(R.id.tv_song_time);
        startSongCard = findViewById(R.id.img_startSong);
        instrumentImage = findViewById(R.id.img_instrument);
        keyButton1 = findViewById(R.id.btn_keyboard_1);
        keyButton2 = findViewById(R.id.btn_keyboard_2);
        keyButton3 = findViewById(R.id.btn_keyboard_3);
        keyButton4 = findViewById(R.id.btn_keyboard_4);
        keyButton5 = findViewById(R.id.btn_keyboard_5);
        keyButton6 = findViewById(R.id.btn_keyboard_6);
        keyButton7 = findViewById(R.id.btn_keyboard_7);
        keyButton8 = findViewById(R.id.btn_keyboard_8);
        keyButton1.getSolidColor();
        getResources().getColor(R.color.red);
        progressBar = findViewById(R.id.pb);
        hiddenLayout = findViewById(R.id.lly_hide);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        statsStore = new AppContext(this);
        keyboardLayout.setVisibility(View.GONE);
        // The stored skin name picks the left, idle and right drawables used by setLuciPose. The
        // default "skin_luci" applies when nothing has been saved yet.
        switch (statsStore.context.getSharedPreferences("skin", Context.MODE_PRIVATE).getString("skin_selected", "skin_luci")) {
            case "skin_simpsons":
                leftImageRes = R.drawable.luci_left_simpsons;
                idleImageRes = R.drawable.luci_idle_simpsons;
                rightImageRes = R.drawable.luci_right_simpsons;
                analytics.logEvent("skin_simpsons", "skin_selected", "User_info_level");
                break;
            case "skin_meowth":
                leftImageRes = R.drawable.luci_meowth_left;
                idleImageRes = R.drawable.luci_meowth_idle;
                rightImageRes = R.drawable.luci_meowth_right;
                analytics.logEvent("skin_meowth", "skin_selected", "User_info");
                break;
            case "skin_aang":
                leftImageRes = R.drawable.luci_left_aang;
                idleImageRes = R.drawable.luci_idle_aang;
                rightImageRes = R.drawable.luci_right_aang;
                analytics.logEvent("skin_aang", "skin_selected", "User_info_level");
                break;
            case "skin_luci":
                leftImageRes = R.drawable.luci_left;
                idleImageRes = R.drawable.luci_idle;
                rightImageRes = R.drawable.luci_right;
                analytics.logEvent("skin_luci", "skin_selected", "User_info_level");
                break;
        }
        // Must come after the switch, since the idle drawable is only known once the skin has been
        // read.
        setLuciPose("idle");
        noteTimer = new Timer();
        f.B(this, new c.b.b.a.a.w.c_2() {
            @Override
            public void a(c.b.b.a.a.w.b_2 status) {
            }
        });
        adView = findViewById(R.id.adView);
        e adRequest = new e.a_2().a();
        adView.a(adRequest);

        infoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "dead_n" holds the miss count as a string, with the literal "null" as the
                // default when it is absent, so a missing count shows as 0. "longest_level" holds
                // the last completion message saved by onNotePlayed.
                String message = (!statsStore.context.getSharedPreferences("stats", Context.MODE_PRIVATE).getString("dead_n", "null").equals("null") ? "¡Has perdido " + statsStore.context.getSharedPreferences("stats", Context.MODE_PRIVATE).getString("dead_n", "null") : "¡Has perdido 0") + " " + "veces!\n\n" + statsStore.context.getSharedPreferences("stats", Context.MODE_PRIVATE).getString("longest_level", "");
                // Gets 0 where the completion dialog passes its star count.
                InfoDialog dialog = new InfoDialog(SongsActivity.this, "Información general", message, 0, "Volver", null, true);
                dialog.show();
                dialog.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
        // Each callback only logs; ad load results change nothing on screen.
        adView.setAdListener(new c.b.b.a.a.c_2() {
            @Override
            public void f() {
                Log.d("SongsActivity", "AdLoaded");
            }

            @Override
            public void c(l error) {
                Log.w("SongsActivity", "AdFailedToLoad", new Throwable(error.toString()));
            }

            @Override
            public void g() {
                Log.d("SongsActivity", "AdOpened");
            }

            @Override
            public void k() {
                Log.d("SongsActivity", "AdOClicked");
            }
        });
        levelText.setText(song.id);
        nameText.setText(song.title);
        startSongCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A demo cannot start while the user is playing. isUserTrying is cleared after a
                // miss blink, in flashKey, and when the level is completed.
                if (!isUserTrying) {
                    new PlaySongTask().execute("");
                }
            }
        });
        // Enters an attempt. Both cards are dimmed and disabled and the keyboard is shown. The
        // clock does not start here but on the first correct note.
        startButtonCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSongCard.setClickable(false);
                startSongCard.setAlpha(0.2f);
                startButtonCard.setClickable(false);
                startButtonCard.setAlpha(0.2f);
                keyboardLayout.setVisibility(View.VISIBLE);
                isUserTrying = true;
                Log.e("SongsActivity", "User trying");
            }
        });
        // Builds the dot list before any note is played, so it starts at position 0.
        refreshNoteList();
        instrumentImage.setImageResource(R.drawable.instrumento_keyboard);
        keyButton1.setOnClickListener(new Key1ClickListener(this));
        keyButton2.setOnClickListener(new Key2ClickListener(this));
        keyButton3.setOnClickListener(new Key3ClickListener(this));
        keyButton4.setOnClickListener(new Key4ClickListener(this));
        keyButton5.setOnClickListener(new Key5ClickListener(this));
        keyButton6.setOnClickListener(new Key6ClickListener(this));
        keyButton7.setOnClickListener(new Key7ClickListener(this));
        keyButton8.setOnClickListener(new Key8ClickListener(this));
        showState("idle");
    }

    /**
     * Rebuilds the adapter from the current song.notes on every call, so a new Song or changed
     * played flags show up. Scrolling to highlightedIndex + 10 keeps the list ahead of the last
     * hit note, for example index 4 scrolls to position 14.
     */
    public void refreshNoteList() {
        dotList.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        dotList.setLayoutManager(mLayoutManager);
        noteAdapter = new NotesAdapter(song.notes, this);
        dotList.setAdapter(noteAdapter);
        if (highlightedIndex != -1)
            dotList.scrollToPosition(highlightedIndex + 10);
        else
            dotList.scrollToPosition(0);
    }

    /**
     * Returns 0 when a tap was judged, whether right or wrong. Returns -1 when every note is
     * already played. Only the first note whose played flag is false is judged.
     */
    public static int onNotePlayed(SongsActivity context, int key) {
        int noNote = -1;
        Log.e("SongsActivity", "Played note: " + key);
        for (int i = 0; i < context.song.notes.size(); i++) {
            Note note = context.song.notes.get(i);
            // Set before the played check, so after the loop it holds the index of the judged
            // note.
            context.currentNoteIndex = i;
            // Only the first note not yet played is judged
            if (!note.played) {
                if (note.pitch == key) {
                    // A tap with the right pitch still counts as a miss if the clock has passed
                    // that note's end.
                    if (context.elapsedTime <= context.song.notes.get(i).end) {
                        context.song.notes.get(i).played = true;
                        context.highlightedIndex = i;
                        context.refreshNoteList();
                        // At index 0, get(i - 1) throws. That path zeroes the clock and starts a
                        // fresh timer ticking every 50 ms, so the attempt's clock begins with the
                        // first correct note.
                        try {
                            Log.d("SongsActivity", "last note: " + context.song.notes.get(i - 1).pitch);
                        } catch (Exception e) {
                            context.unusedCounter = 0;
                            context.elapsedTime = 0;
                            context.noteTimer = new Timer();
                            context.noteTimer.scheduleAtFixedRate(new NoteTimerTask(context), 0, 50);
                        }
                        // Only at the last note does get(i + 1) throw. That path is the
                        // level-completed handling.
                        try {
                            Log.d("SongsActivity", "next note: " + context.song.notes.get(i + 1).pitch);
                        } catch (Exception e) {
                            context.startSongCard.setClickable(true);
                            context.startSongCard.setAlpha(1f);
                            context.startButtonCard.setClickable(true);
                            context.startButtonCard.setAlpha(1f);
                            context.keyboardLayout.setVisibility(View.GONE);
                            context.isUserTrying = false;
                            // The song is rebuilt here, so the level id and lastNote() read below
                            // come from a fresh Song for the same songNumber.
                            context.song = new Song(context.songNumber);
                            context.highlightedIndex = noNote;
                            context.refreshNoteList();
                            // Stopping the timer before reading timeText and elapsedTime freezes
                            // the finish time used for the message and the stars.
                            context.noteTimer.cancel();
                            String messageLevelCompleted = "Completado lvl " + context.song.id + "\n";
                            Animation lvlCompletedAnim = AnimationUtils.loadAnimation(context, R.anim.blink);
                            context.timeText.startAnimation(lvlCompletedAnim);
                            messageLevelCompleted = messageLevelCompleted + "Tiempo: " + context.timeText.getText().toString() + "\n";
                            // Stars depend on how far the finish time is from the last note's perfect time
                            int stars;
                            // The stars come from diff = elapsedTime minus the last note's stop.
                            // Diff in (100, 350) gives 2, diff of 350 or more gives 1, and
                            // anything else starts at 0. The checks below then give 3 for diff in
                            // [-100, 100], 2 for (-350, -100) and 1 for -350 or less. For example,
                            // diff 200 gives 2, diff 100 gives 3 and diff -400 gives 1.
                            if (context.elapsedTime - context.song.lastNote().stop > 100 && context.elapsedTime - context.song.lastNote().stop < 350) {
                                messageLevelCompleted = messageLevelCompleted + "¡Estuviste muy cerca de la marca perfecta!\n";
                                stars = 2;
                            } else if (context.elapsedTime - context.song.lastNote().stop >= 350) {
                                messageLevelCompleted = messageLevelCompleted + "¡te pasaste de la marca perfecta!\n";
                                stars = 1;
                            } else
                                stars = 0;
                            if (context.elapsedTime - context.song.lastNote().stop >= -100 && context.elapsedTime - context.song.lastNote().stop <= 100) {
                                messageLevelCompleted = messageLevelCompleted + "¡Conseguiste la marca perfecta!\n";
                                messageLevelCompleted = messageLevelCompleted + "¡Felicidades!\n";
                                stars = 3;
                            }
                            if (context.elapsedTime - context.song.lastNote().stop < -100 && context.elapsedTime - context.song.lastNote().stop > -350) {
                                messageLevelCompleted = messageLevelCompleted + "¡Estuviste muy cerca de la marca perfecta!\n";
                                stars = 2;
                            } else if (context.elapsedTime - context.song.lastNote().stop <= -350) {
                                messageLevelCompleted = messageLevelCompleted + "¡Falto mucho para la marca perfecta!\n";
                                stars = 1;
                            }
                            // Overwrites the message the info dialog shows, so it always holds the
                            // most recent completion rather than a running best.
                            context.statsStore.saveValue(messageLevelCompleted, "longest_level", "stats");
                            // Each level keeps its own preferences file named "level_" plus
                            // songNumber. A replay overwrites the stars, even with a lower count.
                            SharedPreferences.Editor starsEditor = context.statsStore.context.getSharedPreferences("level_" + context.songNumber, Context.MODE_PRIVATE).edit();
                            starsEditor.putInt("stars", stars);
                            starsEditor.apply();
                            SharedPreferences.Editor completedEditor = context.statsStore.context.getSharedPreferences("level_" + context.songNumber, Context.MODE_PRIVATE).edit();
                            completedEditor.putBoolean("completed", true);
                            completedEditor.apply();
                            InfoDialog lvlCompletedDialog = new InfoDialog(context, "¡Completaste el nivel " + context.songNumber + "!", messageLevelCompleted, stars, "Siguiente", "Reintentar", true);
                            lvlCompletedDialog.show();
                            lvlCompletedDialog.button.setOnClickListener(new NextLevelListener(context));
                            // Reset only after the stars are worked out, since the comparisons
                            // above read it.
                            context.elapsedTime = 0;
                            context.analytics.logEvent(messageLevelCompleted, "lvl " + context.song.id + " completed", "User_info_level");
                        }
                    } else
                        context.flashKey(key);
                } else
                    context.flashKey(key);
                // Returning here stops the loop, so later notes are never judged by this tap.
                return 0;
            }
        }
        return noNote;
    }

    /**
     * Ends the attempt as a miss. Keys 1 to 7 map to their buttons and any other value blinks the
     * eighth. The reset waits for the blink animation to finish, and the keys stay unclickable
     * until then, so extra taps during the blink do nothing.
     */
    public void flashKey(int key) {
        Button keyToFlash;
        switch (key) {
            case 1:
                keyToFlash = keyButton1;
                break;
            case 2:
                keyToFlash = keyButton2;
                break;
            case 3:
                keyToFlash = keyButton3;
                break;
            case 4:
                keyToFlash = keyButton4;
                break;
            case 5:
                keyToFlash = keyButton5;
                break;
            case 6:
                keyToFlash = keyButton6;
                break;
            case 7:
                keyToFlash = keyButton7;
                break;
            default:
                keyToFlash = keyButton8;
        }
        // The adapter blinks the dot at currentNoteIndex, the note that was missed.
        noteAdapter.blinking = true;
        noteAdapter.selectedPosition = currentNoteIndex;
        noteAdapter.notifyDataSetChanged();
        // Stops the clock right away; elapsedTime is zeroed before the animation ends.
        noteTimer.cancel();
        elapsedTime = 0;
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.blink);
        keyToFlash.startAnimation(anim);
        timeText.startAnimation(anim);
        luciContainer.startAnimation(anim);
        setKeysClickable(false);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Undoes the attempt: clears the adapter blink, restores both cards, hides the
                // keyboard, clears the time and rebuilds the song so all played flags are false
                // again.
                noteAdapter.blinking = false;
                noteAdapter.selectedPosition = -1;
                noteAdapter.notifyDataSetChanged();
                startSongCard.setClickable(true);
                startSongCard.setAlpha(1f);
                startButtonCard.setClickable(true);
                startButtonCard.setAlpha(1f);
                keyboardLayout.setVisibility(View.GONE);
                isUserTrying = false;
                timeText.setText("00:00");
                song = new Song(songNumber);
                highlightedIndex = -1;
                refreshNoteList();
                failCount++;
                Log.d("SongsActivity", "failed: " + failCount);
                // Only every fifth miss reaches this branch, because failCount goes back to 0
                // here. It switches the screen to the loading state and starts the ad load.
                if (failCount == 5) {
                    Log.d("SongsActivity", "5 fails");
                    analytics.logEvent("lost 5 times", "publicity", "User_info_level");
                    showState("loading");
                    failCount = 0;
                    interstitialAd = new k(SongsActivity.this);
                    interstitialAd.c(getResources().getString(R.string.AdMob_3));
                    e adRequest = new e.a_2().a();
                    interstitialAd.a(adRequest);
                    interstitialAd.b(new AdLoadedCallback(SongsActivity.this));
                }
                setKeysClickable(true);
                // The stored count is a string, with the literal "null" standing for none yet. The
                // first miss saves "1" and later misses parse the value and add one, for example
                // "7" becomes "8".
                if (statsStore.context.getSharedPreferences("stats", Context.MODE_PRIVATE).getString("dead_n", "null").equals("null"))
                    statsStore.saveValue("1", "dead_n", "stats");
                else
                    statsStore.saveValue(String.valueOf(Integer.valueOf(statsStore.context.getSharedPreferences("stats", Context.MODE_PRIVATE).getString("dead_n", "null")) + 1), "dead_n", "stats");
                // Matches the exact count only, so the toast appears once, on the miss that
                // reaches it.
                if (Integer.valueOf(statsStore.context.getSharedPreferences("stats", Context.MODE_PRIVATE).getString("dead_n", "null")) == 420) {
                    analytics.logEvent("A user failed 420 times" + "420", "Easter_eggs", "User_info_level");
                    Toast.makeText(SongsActivity.this, "Has perdido 420 veces, date uno!!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Opens the level map and finishes this screen, rather than returning to whatever activity
        // is below it on the stack.
        Intent intent = new Intent(SongsActivity.this, LevelMapActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The attempt's clock would otherwise keep running after the screen is left mid-attempt.
        if (noteTimer != null)
            noteTimer.cancel();
        super.onDestroy();
    }

    /**
     * Switches all eight keys together; flashKey turns them off during the miss blink.
     */
    public void setKeysClickable(boolean value) {
        keyButton1.setClickable(value);
        keyButton2.setClickable(value);
        keyButton3.setClickable(value);
        keyButton4.setClickable(value);
        keyButton5.setClickable(value);
        keyButton6.setClickable(value);
        keyButton7.setClickable(value);
        keyButton8.setClickable(value);
    }

    /**
     * Any pose string other than "idle", "right" or "left", including the empty string playKey may
     * pass, leaves the current image unchanged.
     */
    public void setLuciPose(String pose) {
        switch (pose) {
            case "idle":
                luciImage.setImageResource(idleImageRes);
                break;
            case "right":
                luciImage.setImageResource(rightImageRes);
                break;
            case "left":
                luciImage.setImageResource(leftImageRes);
                break;
        }
    }

    /**
     * "loading" hides the main layout and the info icon behind the progress bar, and "idle"
     * restores them. Any other state changes nothing.
     */
    public void showState(String state) {
        switch (state) {
            case "idle":
                progressBar.setVisibility(View.GONE);
                hiddenLayout.setVisibility(LinearLayout.VISIBLE);
                infoImage.setVisibility(LinearLayout.VISIBLE);
                break;
            case "loading":
                progressBar.setVisibility(View.VISIBLE);
                hiddenLayout.setVisibility(LinearLayout.GONE);
                infoImage.setVisibility(LinearLayout.GONE);
                break;
        }
    }

    /**
     * Plays one key's sound, tints the key and moves the figure. It serves both the demo thread
     * and the UI. For the keyboard instrument the pose defaults to "right", keys 1 to 4 switch it
     * to "left", and an unknown key clears it and leaves pressedKey null, so no key is tinted.
     */
    public void playKey(String instrument, String key) {
        int sound = 0;
        String pose = "";
        Button pressedKey = null;
        if ("keyboard".equals(instrument)) {
            pose = "right";
            switch (key) {
                case "keyboard_key_1":
                    pressedKey = keyButton1;
                    sound = R.raw.piano_1;
                    pose = "left";
                    break;
                case "keyboard_key_2":
                    pressedKey = keyButton2;
                    sound = R.raw.piano_2;
                    pose = "left";
                    break;
                case "keyboard_key_3":
                    pressedKey = keyButton3;
                    sound = R.raw.piano_3;
                    pose = "left";
                    break;
                case "keyboard_key_4":
                    pressedKey = keyButton4;
                    sound = R.raw.piano_4;
                    pose = "left";
                    break;
                case "keyboard_key_5":
                    pressedKey = keyButton5;
                    sound = R.raw.piano_5;
                    break;
                case "keyboard_key_6":
                    pressedKey = keyButton6;
                    sound = R.raw.piano_6;
                    break;
                case "keyboard_key_7":
                    pressedKey = keyButton7;
                    sound = R.raw.piano_7;
                    break;
                case "keyboard_key_8":
                    pressedKey = keyButton8;
                    sound = R.raw.piano_8;
                    break;
                default:
                    pose = "";
                    break;
            }
        }
        MediaPlayer notePlayer = MediaPlayer.create(this, sound);
        // Each tap or demo note gets its own MediaPlayer, which releases itself when its sound
        // completes.
        notePlayer.setOnCompletionListener(MediaPlayer::release);
        notePlayer.start();
        final String finalPose = pose;
        final Button finalKey = pressedKey;
        // The key tint, note-end timer, pose and vibration are posted to the UI thread because
        // this method is also called from PlaySongTask's background thread.
        runOnUiThread(new Runnable() {
                          @Override
                          public void run() {
                              if (finalKey != null)
                                  finalKey.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.browser_actions_bg_grey)));
                              // A new NoteEndTimer is started for every key played, with the
                              // arguments 100 and 50.
                              new NoteEndTimer(SongsActivity.this, 100, 50).start();
                              setLuciPose(finalPose);
                              vibrator.vibrate(20);
                          }
                      }
        );
    }

    /**
     * Plays the current song as a demo, one note at a time, on a background thread. It disables
     * both cards while playing and rebuilds the song when done.
     */
    public class PlaySongTask extends AsyncTask<String, Integer, String> {
        public final SongsActivity activity = SongsActivity.this;

        @Override
        protected String doInBackground(String... strings) {
            int publishCount;
            // publishCount advances together with i, so the progress value always equals the
            // note's index, including skipped played notes.
            for (int i = publishCount = 0; i < song.notes.size(); i++, publishCount++) {
                Note note = song.notes.get(i);
                Log.e("playAnySong", "Playing note " + note.toString());
                // Notes already marked played are skipped without a sound or a wait.
                if (!note.played) {
                    long timeDiff = 0;
                    try {
                        // The wait is the gap between this note's start and the next note's start,
                        // used as milliseconds by Thread.sleep. On the last note get(i + 1)
                        // throws, so the wait stays 0 and the loop ends. For example, starts 0 and
                        // 500 give a 500 ms pause after the first note.
                        timeDiff = song.notes.get(i + 1).start - note.start;
                        Log.e("playAnySong", "Time to wait " + timeDiff);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    playKey("keyboard", "keyboard_key_" + note.pitch);
                    publishProgress(publishCount);
                    try {
                        Thread.sleep(timeDiff);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return "End";
        }

        @Override
        protected void onPreExecute() {
            startSongCard.setClickable(false);
            startSongCard.setAlpha(0.2f);
            startButtonCard.setClickable(false);
            startButtonCard.setAlpha(0.2f);
            isPlayingSong = true;
            Log.e("playAnySong", "Start");
            analytics.logEvent(song.title, "playing_song", "User_info_level");
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            Log.e("playAnySong", "Note played: " + values[0]);
            // Passes the task and the note index to ProgressUpdateRunnable to update the screen
            // for the note just played.
            runOnUiThread(new ProgressUpdateRunnable(PlaySongTask.this, values));
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String s) {
            Log.e("playAnySong", "End");
            startSongCard.setClickable(true);
            startSongCard.setAlpha(1f);
            startButtonCard.setClickable(true);
            startButtonCard.setAlpha(1f);
            isPlayingSong = false;
            // A fresh Song and a cleared highlight put the dot list back at the start for the next
            // demo or attempt.
            song = new Song(songNumber);
            highlightedIndex = -1;
            refreshNoteList();
            super.onPostExecute(s);
        }
    }
}
