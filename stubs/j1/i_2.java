// Stand-in for the engine's parallel action (libGDX ParallelAction): acts its parts together until all finish.
package j1;

public class i_2 extends i1.a_2 {
    /** The parts, and which have finished. */
    final i1.a_2[] d;
    private final boolean[] e;

    i_2(i1.a_2... actions) {
        d = actions;
        e = new boolean[actions.length];
    }

    @Override
    public void c(i1.b_2 actor) {
        super.c(actor);
        for (i1.a_2 x : d) x.c(actor);
    }

    @Override
    public boolean b(float delta) {
        boolean all = true;
        for (int k = 0; k < d.length; k++) {
            if (!e[k]) e[k] = d[k].b(delta);
            if (a == null) return true;
            all &= e[k];
        }
        return all;
    }
}
