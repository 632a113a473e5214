// Stand-in for the engine's move-to action (libGDX MoveToAction): moves the point at an alignment to a target.
package j1;

public class g_2 extends l_2 {
    private final float j, k;
    private final int m;
    private float n, o;

    g_2(float x, float y, int align, float duration, f1.e_2 interpolation) {
        super(duration, interpolation);
        j = x;
        k = y;
        m = align;
    }

    @Override
    void h() {
        n = a.K(m);
        o = a.M(m);
    }

    @Override
    void i(float p) {
        a.l0(n + (j - n) * p, o + (k - o) * p, m);
    }
}
