package c.b.b.a.f.a;

import android.content.Context;

/**
 * Ad service stand-in: gives out rewarded video ads.
 */
public class am2 {
    private static final am2 INSTANCE = new am2();

    public static am2 f() {
        return INSTANCE;
    }

    public fh b(Context context) {
        return new fh();
    }
}
