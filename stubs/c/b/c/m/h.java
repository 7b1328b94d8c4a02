package c.b.c.m;

import c.b.c.m.r.f;
import c.b.c.m.r.o;
import c.b.c.m.r.q;

/**
 * Hosted database stand-in: one database, with its connection made on first use.
 */
public class h {
    public final o a;
    public final f b;
    public q c;

    public h(o repoInfo, f config) {
        this.a = repoInfo;
        this.b = config;
    }
}
