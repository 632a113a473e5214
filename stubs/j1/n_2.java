// Stand-in for the engine's sequence action (libGDX SequenceAction): acts its parts one after another,
// the next starting on the act after the previous finished.
package j1;

public class n_2 extends i_2 {
    private int f;

    n_2(i1.a_2... actions) {
        super(actions);
    }

    @Override
    public boolean b(float delta) {
        if (f < d.length && d[f].b(delta)) {
            if (a == null) return true;
            f++;
        }
        return f >= d.length;
    }
}
