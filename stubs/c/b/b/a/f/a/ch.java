package c.b.b.a.f.a;

/**
 * Ad service stand-in: the reward handed over when a rewarded video has been watched.
 */
public class ch {
}
