/*
 * Handles a tap on a skin card, using the skin and position captured at bind time. An unlocked
 * skin not already in use becomes the only skin in use, its id is saved as the selected skin, and
 * the main screen is restarted; tapping the skin already in use does nothing. A locked skin starts
 * a request whose SkinAdListener later performs the unlock.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;

import app.weltavia.luci.MainActivity;
import app.weltavia.luci.R;
import app.songs.Skin;

import c.b.b.a.f.a.am2;
import c.b.b.a.f.a.fh;

public class SkinClickListener implements View.OnClickListener {
    public final SkinsAdapter adapter;
    public final Skin skin;
    public final int position;
    public SkinClickListener(SkinsAdapter adapter, Skin skin, int position){
        this.adapter = adapter;
        this.skin = skin;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if(this.skin.unlocked){
            if(!skin.inUse){
                // Clears every flag first, so exactly one skin is in use afterwards.
                for(int i =0; i<adapter.skins.size(); i++){
                    adapter.skins.get(i).inUse = false;
                }
                adapter.skins.get(position).inUse = true;
                adapter.progressStore.saveValue(adapter.skins.get(position).id, "skin_selected", "skin");

                Intent intent = new Intent(adapter.activity, MainActivity.class );
                adapter.activity.startActivity(intent);
                adapter.activity.finish();
            }
        }else{
            // A locked skin is unlocked by watching a rewarded video
            c.b.b.a.a.a0.b_2 rewardedVideoAd = am2.f().b(adapter.activity);
            ((fh) rewardedVideoAd).b(new SkinAdListener(adapter, rewardedVideoAd, position));
            ((fh) rewardedVideoAd).a(adapter.activity.getResources().getString(R.string.AdMob_skin), new c.b.b.a.a.e.a_2().a());
        }
    }
}
