package app.core;

/** Empty groups used as rows. */
public class Sprites {
    /** A w x h group placed at (x, y) by align inside parent. */
    public static i1.e_2 create(float x, float y, int align, float w, float h, i1.e_2 parent) {
        i1.e_2 group = new i1.e_2();
        group.p0(w, h);
        group.l0(x, y, align);
        parent.B0(group);
        return group;
    }
}
