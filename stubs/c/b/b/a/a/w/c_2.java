package c.b.b.a.a.w;

/**
 * Ad service stand-in: told when the ad service has started.
 */
public interface c_2 {
    void a(b_2 status);
}
