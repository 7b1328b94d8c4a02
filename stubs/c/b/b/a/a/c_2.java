package c.b.b.a.a;

/**
 * Ad service stand-in: the listener of a banner or an interstitial. Each callback does nothing
 * unless overridden: f() loaded, c(l) failed to load, g() opened, k() clicked.
 */
public abstract class c_2 {
    public void f() {
    }

    public void c(l error) {
    }

    public void g() {
    }

    public void k() {
    }
}
