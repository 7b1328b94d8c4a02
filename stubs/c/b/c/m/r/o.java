package c.b.c.m.r;

/**
 * Hosted database stand-in: which database a URL names, by its host.
 */
public class o {
    public final String a;

    public o(String host) {
        this.a = host;
    }
}
