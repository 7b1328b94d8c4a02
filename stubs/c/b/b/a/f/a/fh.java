package c.b.b.a.f.a;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import c.b.b.a.a.a0.b_2;
import c.b.b.a.a.a0.c_2;
import c.b.b.a.a.e;

/**
 * Ad service stand-in: a rewarded video. Loading sends nothing anywhere: the listener is told on
 * the main thread that the video loaded; showing plays it through to the reward and closes it.
 */
public class fh implements b_2 {
    public c_2 listener;

    public void b(c_2 listener) {
        this.listener = listener;
    }

    public void a(final String adUnitId, e request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.i("RewardedVideo", "loaded " + adUnitId);
                listener.r0();
            }
        });
    }

    // shows the loaded video
    public void c() {
        listener.m0();
        listener.D();
        listener.F();
        listener.s0(new ch());
        listener.k0();
    }
}
