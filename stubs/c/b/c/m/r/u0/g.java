package c.b.c.m.r.u0;

import c.b.c.m.r.k;
import c.b.c.m.r.o;

/**
 * Hosted database stand-in: a parsed database URL, its host and the path after it.
 */
public class g {
    public final o a;
    public final k b;

    public g(o repoInfo, k path) {
        this.a = repoInfo;
        this.b = path;
    }
}
