/*
 * Receives the callbacks for one rewarded video shown to unlock a skin, and unlocks that skin in
 * the adapter, analytics and preferences. Most callbacks only log. F raises the adapter's
 * rewardPend flag and k0 consumes it, so the unlock happens only if F ran before k0. The adapter
 * and position are captured at construction for that later unlock.
 */
package app.ui.list;

import android.content.Context;
import android.util.Log;

import c.b.b.a.f.a.ch;
import c.b.b.a.f.a.fh;

public class SkinAdListener implements c.b.b.a.a.a0.c_2 {

    public final c.b.b.a.a.a0.b_2 rewardedAd;
    public final SkinsAdapter adapter;
    public final int position;
    public SkinAdListener(SkinsAdapter skinsAdapter, c.b.b.a.a.a0.b_2 r, int position){
        this.adapter = skinsAdapter;
        this.rewardedAd = r;
        this.position = position;
    }

    @Override
    public void r0() {
        Log.d("Skins", "onRewardedVideoAdLoaded: ");
        ((fh) this.rewardedAd).c();
    }

    @Override
    public void m0() {
        Log.d("Skins", "onRewardedVideoAdOpened: ");
    }

    @Override
    public void D() {
        Log.d("Skins", "onRewardedVideoStarted: ");
    }

    @Override
    public void F() {
        Log.d("Skins", "onRewardedVideoCompleted: ");
        this.adapter.rewardPend = true;
    }

    @Override
    public void s0(ch rewardItem) {
        Log.d("Skins", "onRewarded: ");
    }

    @Override
    public void k0() {
        Log.d("Skins", "onRewardedVideoAdClosed: ");
        // Unlock the skin only when the video was watched to the end
        if(this.adapter.rewardPend){
            this.adapter.skins.get(this.position).unlocked = true;
            this.adapter.analytics.logEvent(this.adapter.skins.get(this.position).id, "Skin_unlocked", "User_info_skin");
            // Unlocked skin ids are kept as one semicolon-joined string in the "skin" preferences,
            // starting from "skin_luci" when nothing is saved; unlocking "skin_aang" from that
            // default stores "skin_luci;skin_aang".
            String skins_unlocked = this.adapter.progressStore.context.getSharedPreferences("skin", Context.MODE_PRIVATE).getString("skins_unlocked", "skin_luci");
            this.adapter.progressStore.saveValue(skins_unlocked+";"+this.adapter.skins.get(this.position).id,"skins_unlocked", "skin");
            // Cleared before the refresh, so a later k0 without a fresh F unlocks nothing.
            this.adapter.rewardPend = false;
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void l0() {
        Log.d("Skins", "onRewardedVideoAdLeftApplication: ");
    }

    @Override
    public void f0(int i) {
        Log.d("Skins", "onRewardedVideoAdFailedToLoad: ");
    }
}
