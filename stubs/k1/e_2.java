// Stand-in for the engine's image (libGDX scene2d Image): an actor showing a drawable.
package k1;

public class e_2 extends i1.b_2 {
    private l1.f_2 a;

    /** An image of the region, sized to it. */
    public e_2(c1.l_2 region) {
        this(new l1.l_2(region));
    }

    /** An image of the drawable, sized to its region when it has one. */
    public e_2(l1.f_2 drawable) {
        a = drawable;
        if (drawable instanceof l1.l_2) p0(((l1.l_2) drawable).q().c(), ((l1.l_2) drawable).q().b());
    }

    /** Sets the drawable (the size stays). */
    public void E0(l1.f_2 drawable) {
        a = drawable;
    }

    public l1.f_2 D0() {
        return a;
    }

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
