package c.b.c.m.r.u0;

import java.net.URI;

import c.b.c.m.r.k;
import c.b.c.m.r.o;

/**
 * Hosted database stand-in: reads a database URL.
 */
public class m {
    public static g c(String url) {
        URI uri = URI.create(url);
        return new g(new o(uri.getHost()), new k(uri.getPath() == null ? "" : uri.getPath()));
    }
}
