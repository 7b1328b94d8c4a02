package game.luci.core;

import c.b.b.a.a.l;

import app.weltavia.luci.SongsActivity;

/**
 * Listener of the interstitial shown after every fifth miss: shows it once loaded, and brings the
 * screen back to idle either way.
 */
public class AdLoadedCallback extends c.b.b.a.a.c_2 {
    public final SongsActivity activity;

    public AdLoadedCallback(SongsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void f() {
        activity.interstitialAd.d();
        activity.showState("idle");
    }

    @Override
    public void c(l error) {
        // A failed load still resets the screen, so it never stays waiting for the ad.
        activity.showState("idle");
    }
}
