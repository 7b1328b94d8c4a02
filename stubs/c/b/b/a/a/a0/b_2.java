package c.b.b.a.a.a0;

/**
 * Ad service stand-in: a rewarded video ad.
 */
public interface b_2 {
}
