/*
 * Rewarded-video listener for the instrument screen: most callbacks only log, r0() also calls c()
 * on the ad, F() sets a pending flag and k0() turns that flag into an unlock. The unlock needs F()
 * to run before k0(); if F() never runs, closing grants nothing.
 */
package music.game.core;

import android.content.Context;
import android.util.Log;

import c.b.b.a.f.a.ch;
import c.b.b.a.f.a.fh;

import app.weltavia.luci.InstrumentActivity;

/**
 * Handles the rewarded video of the drum kit, unlocking it after the video is watched and closed.
 */
public class RewardAdCallback implements c.b.b.a.a.a0.c_2 {
    public final InstrumentActivity activity;
    public final c.b.b.a.a.a0.b_2 rewardedAd;
    /**
     * Shared between F() and k0(): set by the first, read and cleared by the second.
     */
    public boolean rewardPend = false;

    public RewardAdCallback(InstrumentActivity activity, c.b.b.a.a.a0.b_2 rewardedAd) {
        this.activity = activity;
        this.rewardedAd = rewardedAd;
    }

    @Override
    public void r0() {
        Log.d("Instrument", "onRewardedVideoAdLoaded: ");
        ((fh) this.rewardedAd).c();
    }

    @Override
    public void m0() {
        Log.d("Instrument", "onRewardedVideoAdOpened: ");
    }

    @Override
    public void D() {
        Log.d("Instrument", "onRewardedVideoStarted: ");
    }

    @Override
    public void F() {
        Log.d("Instrument", "onRewardedVideoCompleted: ");
        this.rewardPend = true;
    }

    @Override
    public void s0(ch rewardItem) {
        Log.d("Instrument", "onRewarded: ");
    }

    @Override
    public void k0() {
        Log.d("Instrument", "onRewardedVideoAdClosed: ");
        if (this.rewardPend) {
            // When no list is stored yet the default is used, so the first unlock saves
            // "skin_luci;batery_unlocked".
            String skins_unlocked = this.activity.getSharedPreferences("skin", Context.MODE_PRIVATE).getString("skins_unlocked", "skin_luci");
            this.activity.appContext.saveValue(skins_unlocked + ";batery_unlocked", "skins_unlocked", "skin");
            // Cleared before recreate, so a later close without a new F() call unlocks nothing
            // again.
            this.rewardPend = false;
            // The unlock is read only in onCreate, so the screen is created again to show it.
            this.activity.recreate();
        }
    }

    @Override
    public void l0() {
        Log.d("Instrument", "onRewardedVideoAdLeftApplication: ");
    }

    @Override
    public void f0(int i) {
        Log.d("Instrument", "onRewardedVideoAdFailedToLoad: ");
    }
}
