package c.b.b.a.b;

/**
 * Library code under a short name: checks that a value is present.
 */
public class a_2 {
    public static <T> T m(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
