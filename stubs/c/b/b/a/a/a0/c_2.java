package c.b.b.a.a.a0;

import c.b.b.a.f.a.ch;

/**
 * Ad service stand-in: the listener of a rewarded video. r0() loaded, m0() opened, D() started,
 * F() completed, s0(ch) rewarded, k0() closed, l0() left the app, f0(int) failed to load.
 */
public interface c_2 {
    void r0();

    void m0();

    void D();

    void F();

    void s0(ch rewardItem);

    void k0();

    void l0();

    void f0(int errorCode);
}
