// Stand-in for the engine's alpha action (libGDX AlphaAction): fades the actor's colour alpha to a target.
package j1;

public class b_2 extends l_2 {
    private final float j;
    private float k;

    b_2(float alpha, float duration) {
        super(duration, null);
        j = alpha;
    }

    @Override
    void h() {
        k = a.w().d;
    }

    @Override
    void i(float p) {
        a.w().d = k + (j - k) * p;
    }
}
