/*
 * Shows the instrument picker and stores the chosen instrument before returning to MainActivity.
 * Each option writes its name under "instrument" in the "user" preferences, writes back the
 * existing "instrument_low" value, starts MainActivity and finishes this screen. The drum
 * ("bateria") option depends on unlockState, which onCreate reads once from the "skin"
 * preferences. updateLockState draws that option as locked or open. While the option is locked,
 * tapping it calls loadAd instead of selecting it. Pressing back also goes to MainActivity rather
 * than simply closing this screen.
 */
package app.weltavia.luci;

import androidx.appcompat.app.AppCompatActivity;
import a.g.b.f;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import music.game.core.RewardAdCallback;
import app.songs.Skin;
import app.game.core.util.Analytics;
import app.game.core.util.AppContext;

import c.b.b.a.a.e;
import c.b.b.a.f.a.am2;
import c.b.b.a.f.a.fh;

import com.google.android.gms.ads.AdView;

public class InstrumentActivity extends AppCompatActivity {

    public ImageView lockImage, batteryImage;
    public TextView batteryText;

    public LinearLayout bongoButton, polloButton, pianoButton, bateriaButton;

    public AdView adView;
    /**
     * Holds whether the drum option can be picked; in this file it is set only in onCreate and
     * read by the bateria click handler.
     */
    public Skin unlockState;
    public AppContext appContext;
    public AppContext appState;

    public Analytics analytics;
    public boolean unlocked = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instrument);


        batteryImage = findViewById(R.id.img_battery);
        batteryText = findViewById(R.id.tv_battery);
        lockImage = findViewById(R.id.img_cv);
        bongoButton = findViewById(R.id.lly_bongo);
        pianoButton = findViewById(R.id.lly_piano);
        bateriaButton = findViewById(R.id.lly_batery);
        polloButton = findViewById(R.id.lly_pollo);

        analytics = new Analytics(this);

        // loading context
        appContext = new AppContext(this);
        //initializing app skins
        appState = new AppContext(this);
        unlockState = new Skin("batery_unlocked", false);

        SharedPreferences skinSp = getSharedPreferences("skin", Context.MODE_PRIVATE);
        // This is a substring test on the whole stored string, so any value containing
        // "batery_unlocked" unlocks the drums. The default "skin_luci" does not contain it, so
        // when nothing is stored the option starts locked.
        if (skinSp.getString("skins_unlocked", "skin_luci").contains("batery_unlocked")) {
            unlockState.unlocked = true;
        }

        // The argument is inverted because updateLockState takes "should be locked". For example,
        // unlocked == false passes true and shows the locked look.
        updateLockState(!unlockState.unlocked);

        // The listener given here has an empty body, so nothing on this screen reacts to its
        // result.
        f.B(this, new c.b.b.a.a.w.c_2() {
            @Override
            public void a(c.b.b.a.a.w.b_2 initializationStatus) {
            }
        });
        adView = findViewById(R.id.adView);
        e adRequest = new e.a_2().a();
        adView.a(adRequest);

        bongoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences settings = getSharedPreferences("user", Context.MODE_PRIVATE);
                // "instrument_low" is read and then written back unchanged. After any tap the key
                // therefore exists: if it was missing, it becomes "keyboard".
                String initLowInstrument = settings.getString("instrument_low", "keyboard");

                SharedPreferences.Editor editor = getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                editor.putString("instrument", "bongo");
                editor.putString("instrument_low", initLowInstrument);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so MainActivity already sees the new "instrument" value when it
                // starts.
                editor.apply();

                Intent mainIn = new Intent(InstrumentActivity.this, MainActivity.class);
                startActivity(mainIn);
                // Finishing removes the picker from the back stack, so going back from
                // MainActivity does not return here.
                finish();
            }
        });

        polloButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences settings = getSharedPreferences("user", Context.MODE_PRIVATE);
                String initLowInstrument = settings.getString("instrument_low", "keyboard");

                SharedPreferences.Editor editor = getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                editor.putString("instrument", "pollo");
                editor.putString("instrument_low", initLowInstrument);
                editor.apply();

                Intent mainIn = new Intent(InstrumentActivity.this, MainActivity.class);
                startActivity(mainIn);
                finish();
            }
        });

        pianoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences settings = getSharedPreferences("user", Context.MODE_PRIVATE);
                String initLowInstrument = settings.getString("instrument_low", "keyboard");

                SharedPreferences.Editor editor = getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                editor.putString("instrument", "piano");
                editor.putString("instrument_low", initLowInstrument);
                editor.apply();

                Intent mainIn = new Intent(InstrumentActivity.this, MainActivity.class);
                startActivity(mainIn);
                finish();
            }
        });

        bateriaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag checked here is the one computed in onCreate, so an unlock saved to
                // preferences later is not seen until this activity is created again.
                if (unlockState.unlocked) {
                    SharedPreferences settings = getSharedPreferences("user", Context.MODE_PRIVATE);
                    String initLowInstrument = settings.getString("instrument_low", "keyboard");

                    SharedPreferences.Editor editor = getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                    editor.putString("instrument", "bateria");
                    editor.putString("instrument_low", initLowInstrument);
                    editor.apply();

                    Intent mainIn = new Intent(InstrumentActivity.this, MainActivity.class);
                    startActivity(mainIn);
                    finish();
                } else {
                    // A locked tap selects nothing and stays on this screen; it only calls loadAd.
                    loadAd();
                }

            }
        });
    }


    @Override
    public void onBackPressed() {
        // Back opens a new MainActivity and finishes this one, matching what a selection does,
        // rather than just popping the stack.
        Intent featureActivity = new Intent(InstrumentActivity.this, MainActivity.class);
        startActivity(featureActivity);
        finish();
    }


    /**
     * true shows the "DESBLOQUEAR" label, the unlock image and the lock overlay. false shows
     * "BATERÍA", the drum image, and sets the overlay to GONE so that it takes no layout space.
     */
    public final void updateLockState(boolean lock) {
        if (lock) {
            batteryText.setText("DESBLOQUEAR");
            Resources res = getResources();
            Drawable drawable = res.getDrawable(R.drawable.unlock_instrument);
            batteryImage.setImageDrawable(drawable);
            lockImage.setVisibility(View.VISIBLE);
        } else {
            batteryText.setText("BATERÍA");
            Resources res = getResources();
            Drawable drawable = res.getDrawable(R.drawable.bateria);
            batteryImage.setImageDrawable(drawable);
            lockImage.setVisibility(View.GONE);

        }
    }

    /**
     * Each call builds a fresh object from am2.f().b(this) and wraps it, together with this
     * activity, in a new RewardAdCallback. It passes that callback to the object's b method, then
     * calls a with the AdMob_skin string resource and a new request.
     */
    private void loadAd() {
        c.b.b.a.a.a0.b_2 rewardedAd = am2.f().b(this);
        RewardAdCallback adListener = new RewardAdCallback(this, rewardedAd);
        ((fh) rewardedAd).b(adListener);
        ((fh) rewardedAd).a(this.getResources().getString(R.string.AdMob_skin), new e.a_2().a());
    }
}
