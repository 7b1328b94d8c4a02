/*
 * Main play screen. onCreate finds the default Firebase Realtime Database and sends device and
 * session details to it, keyed by the stage-suffixed "users" name and the device id. It rebuilds
 * the skin list from the "skin" SharedPreferences, picks the character drawables for the selected
 * skin, and wires the banner ad, the navigation buttons and the note buttons. Each note tap ends
 * in playNote. playNote chooses a sound and a left or right pose for the current instrument, plays
 * the sound on a fresh MediaPlayer, vibrates, and swaps the character image through setLuciState.
 * setKeyboardVisible switches between the two-button layout and the eight-key layout, and onStop
 * stops and releases the most recent player.
 */
package app.weltavia.luci;

import androidx.appcompat.app.AppCompatActivity;
import a.g.b.f;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.game.core.Keyboard1ClickListener;
import app.game.core.Keyboard2ClickListener;
import app.game.core.Keyboard3ClickListener;
import app.game.core.Keyboard4ClickListener;
import app.game.core.Keyboard5ClickListener;
import app.game.core.Keyboard6ClickListener;
import app.game.core.Keyboard7ClickListener;
import app.game.core.Keyboard8ClickListener;
import app.game.core.NoteTimer;
import app.game.core.model.InstrumentInfo;
import app.songs.Skin;
import app.game.core.util.Analytics;
import app.game.core.util.AppContext;

import c.b.b.a.a.l;
import c.b.c.m.i;
import c.b.c.m.r.k;
import c.b.c.m.r.u0.g;
import c.b.c.m.r.u0.m;
import c.b.c.m.r.x;

import com.google.android.gms.ads.AdView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MainActivity extends AppCompatActivity {
    /**
     * Drawable ids for the left, idle and right poses. They are set in onCreate from the selected
     * skin and read by setLuciState, and stay 0 when the stored skin name matches no case.
     */
    public int leftLuci = 0;
    public int leftLuciIdle = 0;
    public int rightLuci = 0;
    public Button leftButton;
    public Button rightButton;
    public Button keyboard1Button, keyboard2Button, keyboard3Button,keyboard4Button,keyboard5Button,keyboard6Button,keyboard7Button,keyboard8Button;
    public ImageView instrumentImage;
    public ImageView lucyImage;
    /**
     * Holds an unprepared player until the first note, so onStop always has an object to act on
     * even if nothing was played.
     */
    public MediaPlayer player = new MediaPlayer();
    public AppContext preferences;
    public c.b.c.m.e database;
    public Vibrator vibrator;
    public Analytics analytics;
    public ArrayList<Skin> skins = new ArrayList<>();
    public InstrumentInfo instrumentInfo;
    /**
     * Names of the unlocked skins joined with " | ", built in onCreate in the fixed order luci,
     * simpsons, aang, meowth, with skin_luci always first.
     */
    public String skinsOwned = "";
    public AdView adView;
    public LinearLayout mainLayout;
    public LinearLayout keyboardLayout;
    private static final String LOG_TAG = "MainActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Resolve the root reference of the default Firebase database
        c.b.c.c_2 firebaseApp = c.b.c.c_2.b();
        firebaseApp.a();
        String databaseUrl = firebaseApp.c_4.c_4;
        if (databaseUrl == null) {
            firebaseApp.a();
            if (firebaseApp.c_4.g_3 == null) {
                throw new c.b.c.m.c_2("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
            }
            StringBuilder builder = new StringBuilder().append("https://");
            firebaseApp.a();
            databaseUrl = builder.append(firebaseApp.c_4.g_3).append("-default-rtdb.firebaseio.com").toString();
        }
        c.b.c.m.h firebaseDatabase;
        // The lookup runs under the class lock, and an empty URL is rejected before anything is
        // fetched.
        synchronized (c.b.c.m.h.class) {
            if (TextUtils.isEmpty(databaseUrl)) {
                throw new c.b.c.m.c_2("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
            }
            c.b.b.a.b.a_2.m(firebaseApp, "Provided FirebaseApp must not be null.");
            firebaseApp.a();
            i component = firebaseApp.d_3.a(i.class);
            c.b.b.a.b.a_2.m(component, "Firebase Database component is not present.");
            g parsedUrl = m.c(databaseUrl);
            if (!parsedUrl.b.isEmpty()) {
                throw new c.b.c.m.c_2("Specified Database URL '" + databaseUrl
                        + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                        + parsedUrl.b.toString());
            }
            firebaseDatabase = component.a(parsedUrl.a);
        }
        // Field c is filled only while it is null, under the instance lock, so concurrent callers
        // end up sharing the first value built.
        synchronized (firebaseDatabase) {
            if (firebaseDatabase.c == null) {
                firebaseDatabase.c = x.a(firebaseDatabase.b, firebaseDatabase.a, firebaseDatabase);
            }
        }
        // Every later write in this method goes through this field, so it must be set before the
        // first-session check below.
        database = new c.b.c.m.e(firebaseDatabase.c, k.f);
        preferences = new AppContext(MainActivity.this);
        // stage is appended to "users" in every key below, which keeps each stage's entries apart.
        String stage = getString(R.string.stage);
        instrumentInfo = new InstrumentInfo();

        // ANDROID_ID is the per-device key for every write below.
        @SuppressLint("HardwareIds") String androidId = Settings.Secure.getString(MainActivity.this.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // Pattern is day/month/year then 24-hour time, formatted in the default locale and time
        // zone.
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        String lastSession = df.format(new Date());
        String brand = Build.BRAND;
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String sdk = Build.VERSION.SDK;
        // firstSession is written only while the stored first-time flag is true. Clearing the flag
        // right after keeps later launches from overwriting the first timestamp.
        boolean firstTime = instrumentInfo.getFirstTime(MainActivity.this);
        if(firstTime){
            DateFormat df2 = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            String firstSession = df2.format(new Date());
            database.a("users"+stage ).a(androidId).a("firstSession").c(firstSession);
            instrumentInfo.setFirstTime(MainActivity.this,false);
        }


        // skin_luci is built unlocked and always heads skinsOwned; the other three start locked.
        Skin skin0= new Skin("skin_luci", true);
        skinsOwned += "skin_luci";
        skinsOwned += " | ";
        Skin skin1 = new Skin("skin_simpsons", false);
        Skin skin2 = new Skin("skin_aang", false);
        Skin skin3 = new Skin("skin_meowth", false);
        String skinUnlocked =preferences.context.getSharedPreferences("skin", Context.MODE_PRIVATE)
                .getString("skins_unlocked","skin_luci");
        String skinSelected =preferences.context.getSharedPreferences("skin", Context.MODE_PRIVATE)
                .getString("skin_selected","skin_luci");
        // Unlock checks are substring tests on the stored string. With skins_unlocked "skin_luci
        // skin_aang" only skin2 unlocks, and skinsOwned becomes "skin_luci | skin_aang | ". The
        // default "skin_luci" unlocks none of the others.
        if(skinUnlocked.contains("skin_simpsons")){
            skin1.unlocked = true;
            skinsOwned += "skin_simpsons";
            skinsOwned += " | ";
        }
        if(skinUnlocked.contains("skin_aang")){
            skin2.unlocked = true;
            skinsOwned += "skin_aang";
            skinsOwned += " | ";
        }
        if(skinUnlocked.contains("skin_meowth")){
            skin3.unlocked = true;
            skinsOwned += "skin_meowth";
        }
        // Marks at most one skin as in use; an unknown stored name matches no case and leaves all
        // four unmarked.
        switch (skinSelected){
            case "skin_luci":
                skin0.inUse =true;
                break;
            case "skin_simpsons":
                skin1.inUse = true;
                break;
            case "skin_aang":
                skin2.inUse=true;
                break;
            case "skin_meowth":
                skin3.inUse=true;
                break;
        }
        // List order is skin0 to skin3, the same order as skinsOwned.
        skins.add(skin0);
        skins.add(skin1);
        skins.add(skin2);
        skins.add(skin3);


        // Must run before instrument is read here and before the keyboard and image choices
        // further down.
        instrumentInfo.loadInstrument(MainActivity.this);
        String instrument =instrumentInfo.instrument;

        // Each detail goes under its own field name beside the same device key. Unlike
        // firstSession, these writes repeat on every onCreate.
        if (lastSession != null) {
            database.a("users"+stage ).a(androidId).a("lastSession").c(lastSession);
        }
        if (manufacturer != null) {
            database.a("users"+stage).a(androidId).a("Manufacture").c(manufacturer);
        }
        if (brand != null) {
            database.a("users"+stage ).a(androidId).a("brand").c(brand);
        }
        if (model != null) {
            database.a("users"+stage).a(androidId).a("MODEL").c(model);
        }
        if (instrument != null) {
            database.a("users"+stage).a(androidId).a("instrument").c(instrument);
        }
        if (sdk != null) {
            database.a("users"+stage).a(androidId).a("SDK").c(sdk);
        }
        if (androidId != null) {
            database.a("users"+stage).a(androidId).a("ID").c(androidId);
        }
        database.a("users"+stage).a(androidId).a("skinSelected").c(skinSelected);
        if(skinsOwned != null){
            database.a("users"+stage).a(androidId).a("skinsOwned").c(skinsOwned);
        }
        analytics = new Analytics(MainActivity.this);
        // The initialisation callback is empty, and the ad request below is made without waiting
        // for it.
        f.B(MainActivity.this, new c.b.b.a.a.w.c_2() {
            @Override
            public void a(c.b.b.a.a.w.b_2 initializationStatus) {
            }
        });
        vibrator = (Vibrator) MainActivity.this.getSystemService(VIBRATOR_SERVICE);
        adView = findViewById(R.id.adView);
        mainLayout = findViewById(R.id.lly_main);
        keyboardLayout = findViewById(R.id.lly_keyboard);
        // A default request is built and handed to the banner found above.
        c.b.b.a.a.e adRequest = new c.b.b.a.a.e.a_2().a();
        adView.a(adRequest);
        String skinUsed =preferences.context.getSharedPreferences("skin", Context.MODE_PRIVATE)
                .getString("skin_selected","skin_luci");
        // Chooses the three pose drawables from the stored skin; for example "skin_meowth" selects
        // luci_meowth_left, luci_meowth_idle and luci_meowth_right.
        switch (skinUsed){
            case "skin_luci":
                leftLuci = R.drawable.luci_left;
                leftLuciIdle = R.drawable.luci_idle;
                rightLuci = R.drawable.luci_right;
                break;
            case "skin_simpsons":
                leftLuci = R.drawable.luci_left_simpsons;
                leftLuciIdle = R.drawable.luci_idle_simpsons;
                rightLuci = R.drawable.luci_right_simpsons;
                break;
            case "skin_aang":
                leftLuci = R.drawable.luci_left_aang;
                leftLuciIdle = R.drawable.luci_idle_aang;
                rightLuci = R.drawable.luci_right_aang;
                break;
            case "skin_meowth":
                leftLuci = R.drawable.luci_meowth_left;
                leftLuciIdle = R.drawable.luci_meowth_idle;
                rightLuci = R.drawable.luci_meowth_right;
                break;
        }
        // Each callback only logs; a failed load is logged as a warning with the error text
        // wrapped in a Throwable.
        adView.setAdListener(new c.b.b.a.a.c_2() {
            @Override
            public void f() {
                Log.d(LOG_TAG, "AdLoaded");
            }

            @Override
            public void c(l loadAdError) {
                Log.w(LOG_TAG, "AdFailedToLoad", new Throwable(
                        loadAdError.toString()));
            }

            @Override
            public void g() {
                Log.d(LOG_TAG, "AdOpened");
            }

            @Override
            public void k() {
                Log.d(LOG_TAG, "AdOClicked");
            }
        });
        // The levels, skins and types buttons each start their screen and finish this one. A later
        // return therefore runs onCreate again, repeating the database writes.
        ImageView levelsButton = findViewById(R.id.btn_levels);
        levelsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, LevelMapActivity.class);
                startActivity(intent);
                finish();
            }
        });
        leftButton = findViewById(R.id.btn_left);
        lucyImage = findViewById(R.id.img_luci);
        rightButton = findViewById(R.id.btn_right);
        ImageView typesButton = findViewById(R.id.btn_types);
        ImageView skinsButton = findViewById(R.id.btn_skins);
        ImageView genericImage = findViewById(R.id.img_fondo);
        keyboard1Button = findViewById(R.id.btn_keyboard_1);
        keyboard2Button = findViewById(R.id.btn_keyboard_2);
        keyboard3Button = findViewById(R.id.btn_keyboard_3);
        keyboard4Button = findViewById(R.id.btn_keyboard_4);
        keyboard5Button = findViewById(R.id.btn_keyboard_5);
        keyboard6Button = findViewById(R.id.btn_keyboard_6);
        keyboard7Button = findViewById(R.id.btn_keyboard_7);
        keyboard8Button = findViewById(R.id.btn_keyboard_8);
        // The eight-key layout is used when the instrument name contains neither "bongo" nor
        // "pollo", as with piano and bateria; bongo and pollo use the left and right buttons.
        boolean showKeyboard = !instrumentInfo.instrument.contains("bongo") &&
                !instrumentInfo.instrument.contains("pollo");
        instrumentImage = findViewById(R.id.img_instrument);
        // Depends on mainLayout and keyboardLayout, which were looked up earlier in this method.
        setKeyboardVisible(showKeyboard);

        // Each keyboard listener receives this activity.
        keyboard1Button.setOnClickListener(new Keyboard1ClickListener(this));
        keyboard2Button.setOnClickListener(new Keyboard2ClickListener(this));
        keyboard3Button.setOnClickListener(new Keyboard3ClickListener(this));
        keyboard4Button.setOnClickListener(new Keyboard4ClickListener(this));
        keyboard5Button.setOnClickListener(new Keyboard5ClickListener(this));
        keyboard6Button.setOnClickListener(new Keyboard6ClickListener(this));
        keyboard7Button.setOnClickListener(new Keyboard7ClickListener(this));
        keyboard8Button.setOnClickListener(new Keyboard8ClickListener(this));


        skinsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SkinsActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Sets the instrument image and logs the selection once per onCreate. An instrument
        // outside these four keeps the layout's image and logs nothing.
        String typeSong = instrumentInfo.instrument;
        switch (typeSong){
            case "piano":
                instrumentImage.setImageResource(R.drawable.instrumento_keyboard);
                analytics.logEvent("piano","Instrument_selected","User_info");
                break;
            case "pollo":
                instrumentImage.setImageResource(R.drawable.instrumento_pollo);
                analytics.logEvent("pollo","Instrument_selected","User_info");
                break;
            case "bongo":
                instrumentImage.setImageResource(R.drawable.instrumento_bongo);
                analytics.logEvent("bongo","Instrument_selected","User_info");
                break;
            case "bateria":
                instrumentImage.setImageResource(R.drawable.instrumento_bateria);
                analytics.logEvent("bateria","Instrument_selected","User_info");
                break;
        }
        // Uses leftLuciIdle, so the skin switch above must already have run.
        setLuciState("idle");
        typesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, InstrumentActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // Both side buttons pass "L" or "R", the notes that pollo and bongo recognise in playNote.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playNote(instrumentInfo.instrument,"L");
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        playNote(instrumentInfo.instrument,"R");
                    }
                });

    }
    /**
     * Math.random() lies in [0,1), so n is 1 to 6. For example, 0.5 gives 0.5*6+1 = 4.0, cast to
     * 4, which selects pollo_4. n = 1 falls through to the default and gives pollo_1.
     */
    public int randomPolloSound(){
        int n = (int) (Math.random()*(6)+1);
        int sound;
        switch (n) {
            case 2:
                sound = R.raw.pollo_2;
                break;
            case 3:
                sound = R.raw.pollo_3;
                break;
            case 4:
                sound = R.raw.pollo_4;
                break;
            case 5:
                sound = R.raw.pollo_5;
                break;
            case 6:
                sound = R.raw.pollo_6;
                break;
            default:
                sound = R.raw.pollo_1;
        }
        return sound;
    }

    /**
     * note is "keyboard_key_1" to "keyboard_key_8" for piano and bateria, or "L" or "R" for pollo
     * and bongo. Each instrument case also resets the layout and the instrument image to match,
     * whatever onCreate set.
     */
    public void playNote(String instrument,String note){
        int sound;
        String state = "";
        switch (instrument){
            case "piano": {
                setKeyboardVisible(true);
                instrumentImage.setImageResource(R.drawable.instrumento_keyboard);
                // Keys 1 to 4 give the left pose and keys 5 to 8 the right pose; any other note
                // leaves sound at 0 and the state empty.
                switch (note) {
                    case "keyboard_key_1":
                        sound = R.raw.piano_1;
                        state = "left";
                        break;
                    case "keyboard_key_2":
                        sound = R.raw.piano_2;
                        state = "left";
                        break;
                    case "keyboard_key_3":
                        sound = R.raw.piano_3;
                        state = "left";
                        break;
                    case "keyboard_key_4":
                        sound = R.raw.piano_4;
                        state = "left";
                        break;
                    case "keyboard_key_5":
                        sound = R.raw.piano_5;
                        state = "right";
                        break;
                    case "keyboard_key_6":
                        sound = R.raw.piano_6;
                        state = "right";
                        break;
                    case "keyboard_key_7":
                        sound = R.raw.piano_7;
                        state = "right";
                        break;
                    case "keyboard_key_8":
                        sound = R.raw.piano_8;
                        state = "right";
                        break;
                    default:
                        sound = 0;
                        break;
                }
                break;
            }
            case "pollo":
                setKeyboardVisible(false);
                instrumentImage.setImageResource(R.drawable.instrumento_pollo);
            // Either side plays a random clip from randomPolloSound; only the pose differs between
            // "L" and "R".
            if(note.equals("L")){
                state = "left";
                sound = randomPolloSound();
            }
            else if(note.equals("R")){
                state = "right";
                sound = randomPolloSound();
            }
            else{
                sound = 0;
            }
            break;
            case "bongo":
                setKeyboardVisible(false);
                instrumentImage.setImageResource(R.drawable.instrumento_bongo);
                // "L" plays the low bongo clip and "R" the mid one.
                if(note.equals("L")){
                    state = "left";
                    sound = R.raw.low_bongo;
                }
                else if(note.equals("R")){
                    state = "right";
                    sound = R.raw.mid_bongo;
                }
                else{
                    sound = 0;
                }
                break;
            case "bateria":
                setKeyboardVisible(true);
                instrumentImage.setImageResource(R.drawable.instrumento_bateria);
                // Keys 2 and 3 reuse the bongo clips; the other keys use the drum clips. The
                // left/right split is the same as for piano.
                switch (note) {
                    case "keyboard_key_1":
                        sound = R.raw.batery_1;
                        state = "left";
                        break;
                    case "keyboard_key_2":
                        sound = R.raw.low_bongo;
                        state = "left";
                        break;
                    case "keyboard_key_3":
                        sound = R.raw.mid_bongo;
                        state = "left";
                        break;
                    case "keyboard_key_4":
                        sound = R.raw.batery_4;
                        state = "left";
                        break;
                    case "keyboard_key_5":
                        sound = R.raw.battery_5;
                        state = "right";
                        break;
                    case "keyboard_key_6":
                        sound = R.raw.batery_6;
                        state = "right";
                        break;
                    case "keyboard_key_7":
                        sound = R.raw.batery_7;
                        state = "right";
                        break;
                    case "keyboard_key_8":
                        sound = R.raw.batery_8;
                        state = "right";
                        break;
                    default:
                        sound = 0;
                        break;
                }
                break;
            // An unknown instrument leaves sound at 0 and state empty.
            default:
                sound = 0;
        }
        // The field is replaced with a new player on every tap. Each player releases itself once
        // its note has played; onStop acts only on the last one.
        player =MediaPlayer.create(MainActivity.this,sound);
        player.setOnCompletionListener(MediaPlayer::release);
        // The same volume goes to the left and right channels.
        float volume = 0.97f;
        player.setVolume(volume,volume);
        player.start();
        // The timer is built with this activity and the values 100 and 50, and started before the
        // pose changes.
        final NoteTimer idleTimer = new NoteTimer(MainActivity.this, 100,50);
        idleTimer.start();
        // An empty state matches no case in setLuciState, so the current image stays.
        setLuciState(state);
        // Vibrates for 40 milliseconds on each note.
        vibrator.vibrate(40);
    }
    @Override
    public void onStop() {
        // stop() can throw if the player is not in a playable state. The catch keeps the exception
        // from escaping onStop, so super.onStop() still runs, and the player is released either way.
        try{
            player.stop();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            player.release();
        }
        super.onStop();
    }
    /**
     * "left", "right" and "idle" map to the drawables chosen in onCreate; any other string leaves
     * the image as it is.
     */
    public void setLuciState(String state){
        switch (state){
            case "left":
                lucyImage.setImageResource(leftLuci);
                break;
            case "right":
                lucyImage.setImageResource(rightLuci);
                break;
            case "idle":
                lucyImage.setImageResource(leftLuciIdle);
                break;
        }
    }

    /**
     * Exactly one of the two layouts is shown. GONE also removes the hidden one from layout, so it
     * takes no space.
     */
    public void setKeyboardVisible(boolean isKeyboard){
        if(isKeyboard){
            mainLayout.setVisibility(View.GONE);
            keyboardLayout.setVisibility(View.VISIBLE);
        }
        else{
            mainLayout.setVisibility(View.VISIBLE);
            keyboardLayout.setVisibility(View.GONE);
        }
    }
}
