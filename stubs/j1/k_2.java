// Stand-in for the engine's rotate-to action (libGDX RotateToAction).
package j1;

public class k_2 extends l_2 {
    private final float j;
    private float k;

    k_2(float degrees, float duration) {
        super(duration, null);
        j = degrees;
    }

    @Override
    void h() {
        k = a.R();
    }

    @Override
    void i(float p) {
        a.v0(k + (j - k) * p);
    }
}
