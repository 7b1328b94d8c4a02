package c.b.c;

/**
 * Hosted database stand-in: the app that the database client hangs on. No configuration file
 * is bundled, so the default app has no database URL and a project id of its own; nothing is
 * contacted.
 */
public class c_2 {
    private static c_2 defaultApp;
    // options
    public final j c_4;
    // components
    public final d d_3;

    public c_2(j options, d components) {
        this.c_4 = options;
        this.d_3 = components;
    }

    public static synchronized c_2 b() {
        if (defaultApp == null) {
            d components = new d();
            components.b(c.b.c.m.i.class, new c.b.c.m.i());
            defaultApp = new c_2(new j(null, "luci-local"), components);
        }
        return defaultApp;
    }

    // checks that the app can be used
    public void a() {
        if (c_4 == null) {
            throw new IllegalStateException("The app has no options");
        }
    }
}
