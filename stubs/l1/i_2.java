// Stand-in for the engine's nine-patch drawable (libGDX NinePatchDrawable).
package l1;

public class i_2 implements f_2 {
    /** The nine-patch drawn. */
    public final c1.d_2 a;

    public i_2(c1.d_2 patch) {
        a = patch;
    }

    @Override
    public String toString() {
        return String.valueOf(a.a);
    }
}
