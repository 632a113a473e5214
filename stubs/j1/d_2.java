// Stand-in for the engine's delay action (libGDX DelayAction): finishes once its time has passed.
package j1;

public class d_2 extends i1.a_2 {
    private final float d;
    private float e;

    d_2(float duration) {
        d = duration;
    }

    @Override
    public boolean b(float delta) {
        e += delta;
        return e >= d;
    }
}
