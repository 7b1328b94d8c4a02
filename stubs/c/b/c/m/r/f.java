package c.b.c.m.r;

/**
 * Hosted database stand-in: a database's settings; the stand-in has none to set.
 */
public class f {
}
