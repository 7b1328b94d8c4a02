package c.b.b.a.a;

/**
 * Ad service stand-in: a request for an ad, made by its builder a_2.
 */
public class e {
    public static class a_2 {
        public e a() {
            return new e();
        }
    }
}
