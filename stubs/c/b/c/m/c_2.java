package c.b.c.m;

/**
 * Hosted database stand-in: a database error.
 */
public class c_2 extends RuntimeException {
    public c_2(String message) {
        super(message);
    }
}
