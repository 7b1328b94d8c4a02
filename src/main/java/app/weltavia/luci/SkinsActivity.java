/*
 * Skin picker screen. It rebuilds the same four skins as MainActivity from the "skin"
 * SharedPreferences, marking which are unlocked and which one is in use, and shows them in a
 * vertical RecyclerView through SkinsAdapter. A banner ad is requested, and Back is redirected to
 * MainActivity.
 */
package app.weltavia.luci;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.SkinsAdapter;
import app.songs.Skin;
import app.game.core.util.AppContext;

import c.b.b.a.a.e;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class SkinsActivity extends AppCompatActivity {
    public AppContext preferences;
    public ArrayList<Skin> skins = new ArrayList<>();
    public SkinsAdapter adapter;
    public RecyclerView skinsList;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skins);
        preferences = new AppContext(SkinsActivity.this);

        Skin skin0= new Skin("skin_luci", true);
        Skin skin1= new Skin("skin_simpsons", false);
        Skin skin2= new Skin("skin_aang", false);
        Skin skin3= new Skin("skin_meowth", false);
        // Same substring unlock test as MainActivity, so any stored string containing a skin name
        // unlocks that skin.
        String skinUnlocked =getSharedPreferences("skin", Context.MODE_PRIVATE)
                .getString("skins_unlocked","skin_luci");
        String skinSelected =preferences.context.getSharedPreferences("skin", Context.MODE_PRIVATE)
                .getString("skin_selected","skin_luci");
        if(skinUnlocked.contains("skin_simpsons")){
            skin1.unlocked = true;
        }
        if(skinUnlocked.contains("skin_aang")){
            skin2.unlocked = true;
        }
        if(skinUnlocked.contains("skin_meowth")){
            skin3.unlocked = true;
        }
        // At most one skin is marked in use; an unknown name leaves all four unmarked.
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
            default:
                break;
        }
        skins.add(skin0);
        skins.add(skin1);
        skins.add(skin2);
        skins.add(skin3);
        // Initialisation callback is empty; the ad request follows at once.
        a.g.b.f.B(SkinsActivity.this, new c.b.b.a.a.w.c_2() {
            @Override
            public void a(c.b.b.a.a.w.b_2 initializationStatus) {
            }
        });
        adView = findViewById(R.id.adView);
        c.b.b.a.a.e adRequest = new e.a_2().a();
        adView.a(adRequest);
        skinsList = findViewById(R.id.rv_listSkins);
        // The list's own size does not depend on the adapter's contents, and items run top to
        // bottom.
        skinsList.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayout.VERTICAL, false);
        skinsList.setLayoutManager(layoutManager);
        // The adapter gets this list, in luci, simpsons, aang, meowth order, together with this
        // activity.
        adapter = new SkinsAdapter(skins,SkinsActivity.this);
        skinsList.setAdapter(adapter);
    }
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(SkinsActivity.this, MainActivity.class);

        startActivity(intent);
        finish();
    }
}
