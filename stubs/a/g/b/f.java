package a.g.b;

import android.content.Context;

/**
 * Ad service stand-in: starting the ad service. Nothing goes over the network; the listener is
 * told at once that the service is ready.
 */
public class f {
    public static void B(Context context, c.b.b.a.a.w.c_2 listener) {
        listener.a(new c.b.b.a.a.w.b_2());
    }
}
