package c.b.c.m.r;

import c.b.c.m.h;

/**
 * Hosted database stand-in: makes a database's connection.
 */
public class x {
    public static q a(f config, o repoInfo, h database) {
        return new q(repoInfo);
    }
}
