package c.b.b.a.a;

/**
 * Ad service stand-in: why an ad failed to load.
 */
public class l {
    public final int a;
    public final String b;

    public l(int code, String message) {
        this.a = code;
        this.b = message;
    }

    @Override
    public String toString() {
        return "Ad load error " + a + ": " + b;
    }
}
