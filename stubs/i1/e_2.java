// Stand-in for the engine's group (libGDX scene2d Group): an actor holding ordered children, acted and hit with it.
package i1;

public class e_2 extends b_2 {
    /** Children, last drawn (and first hit) at the end. */
    final m1.c_2<b_2> a = new m1.c_2<>();

    /** Adds an actor at the top, taking it from its old parent; its actions keep running. */
    public void B0(b_2 actor) {
        actor.a0();
        a.i(actor);
        actor.c = this;
    }

    /** Removes a child; false if it is not one. */
    public boolean C0(b_2 actor) {
        if (!a.u(actor, true)) return false;
        actor.c = null;
        return true;
    }

    public m1.c_2<b_2> N0() {
        return a;
    }

    /** Removes every child. */
    public void G0() {
        for (Object o : a.v()) ((b_2) o).c = null;
        a.k();
    }

    @Override
    public void j(float delta) {
        super.j(delta);
        for (Object o : a.v()) {
            if (((b_2) o).c == this) ((b_2) o).j(delta);
        }
    }

    @Override
    b_2 O(float x, float y) {
        if (!t || u == i_2.disabled) return null;
        Object[] kids = a.v();
        f1.k_2 p = new f1.k_2();
        for (int k = kids.length - 1; k >= 0; k--) {
            b_2 child = (b_2) kids[k];
            child.P0(p.b(x, y));
            b_2 hit = child.O(p.f, p.g);
            if (hit != null) return hit;
        }
        return super.O(x, y);
    }
}
