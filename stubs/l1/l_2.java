// Stand-in for the engine's region drawable (libGDX TextureRegionDrawable).
package l1;

public class l_2 implements f_2 {
    private final c1.l_2 a;

    public l_2(c1.l_2 region) {
        a = region;
    }

    /** The region drawn. */
    public c1.l_2 q() {
        return a;
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
