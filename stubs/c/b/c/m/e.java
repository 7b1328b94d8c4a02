package c.b.c.m;

import c.b.c.m.r.k;
import c.b.c.m.r.q;

/**
 * Hosted database stand-in: a reference to one path of the database.
 */
public class e {
    public final q a;
    public final k b;

    public e(q connection, k path) {
        this.a = connection;
        this.b = path;
    }

    public e a(String child) {
        return new e(a, b.a(child));
    }

    public void c(Object value) {
        a.a(b, value);
    }
}
