// Stand-in for the engine's table (libGDX scene2d Table): stacks its rows top to bottom.
package k1;

public class p_2 extends i1.e_2 {
    /** Space between rows. */
    float a;

    /** The defaults of the next row. */
    public c_2 q1() {
        return new c_2(this);
    }

    /** Adds a row at the bottom: the rows above move up, the table grows. */
    public c_2 Z0(i1.b_2 actor) {
        float h = actor.y() + (N0().g > 0 ? a : 0);
        for (Object o : N0().v()) ((i1.b_2) o).k0(0, ((i1.b_2) o).L() + h);
        B0(actor);
        actor.k0(0, 0);
        p0(Math.max(I(), actor.I()), y() + h);
        return new c_2(this);
    }
}
