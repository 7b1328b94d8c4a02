package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import c.b.b.a.a.c_2;
import c.b.b.a.a.e;

/**
 * Ad service stand-in: the banner view that layouts hold. Loading sends nothing anywhere: the
 * banner counts as loaded on the main thread, after the screen has set its listener.
 */
public class AdView extends View {
    public c_2 listener;

    /**
     * Here a View; the library's AdView is a ViewGroup.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(e request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.i("AdView", "banner loaded");
                if (listener != null) {
                    listener.f();
                }
            }
        });
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }
}
