// Stand-in for the engine's move-by action (libGDX MoveByAction): shifts the actor by an amount over time.
package j1;

public class h_2 extends l_2 {
    private final float j, k;
    private float m;

    h_2(float dx, float dy, float duration) {
        super(duration, null);
        j = dx;
        k = dy;
    }

    @Override
    void h() {
        m = 0;
    }

    @Override
    void i(float p) {
        a.k0(a.J() + j * (p - m), a.L() + k * (p - m));
        m = p;
    }
}
