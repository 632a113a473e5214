// Stand-in for the engine's scale-to action (libGDX ScaleToAction).
package j1;

public class m_2 extends l_2 {
    private final float j, k;
    private float m, n;

    m_2(float scaleX, float scaleY, float duration, f1.e_2 interpolation) {
        super(duration, interpolation);
        j = scaleX;
        k = scaleY;
    }

    @Override
    void h() {
        m = a.T();
        n = a.U();
    }

    @Override
    void i(float p) {
        a.m0(m + (j - m) * p, n + (k - n) * p);
    }
}
