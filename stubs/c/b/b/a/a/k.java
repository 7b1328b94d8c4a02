package c.b.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Ad service stand-in: a full-screen ad. Loading sends nothing anywhere: the listener is told on
 * the main thread that the ad loaded, and showing it only opens it.
 */
public class k {
    public String adUnitId;
    public c_2 listener;

    public k(Context context) {
    }

    public void c(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(e request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.i("Interstitial", "loaded " + adUnitId);
                if (listener != null) {
                    listener.f();
                }
            }
        });
    }

    public void b(c_2 listener) {
        this.listener = listener;
    }

    // shows the loaded ad
    public void d() {
        Log.i("Interstitial", "shown " + adUnitId);
        if (listener != null) {
            listener.g();
        }
    }
}
