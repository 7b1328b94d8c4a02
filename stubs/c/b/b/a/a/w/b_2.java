package c.b.b.a.a.w;

/**
 * Ad service stand-in: the status handed over once the ad service has started.
 */
public class b_2 {
}
