// Stand-in for the engine's timed action base (libGDX TemporalAction): reads its start on the first act,
// then moves from it over the duration, optionally through an interpolation.
package j1;

public abstract class l_2 extends i1.a_2 {
    private final float d;
    private final f1.e_2 f;
    private float e;
    private boolean g;

    l_2(float duration, f1.e_2 interpolation) {
        d = duration;
        f = interpolation;
    }

    @Override
    public boolean b(float delta) {
        if (!g) {
            g = true;
            h();
        }
        e += delta;
        boolean done = e >= d;
        float p = done ? 1 : e / d;
        i(f == null ? p : f.a(p));
        return done;
    }

    /** Reads the start values from the actor. */
    abstract void h();

    /** Applies the given progress (0 to 1). */
    abstract void i(float p);
}
