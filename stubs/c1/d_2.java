// Stand-in for the engine's nine-patch (libGDX NinePatch): a region with its stretchable borders.
package c1;

public class d_2 {
    /** The region, then the left, right, top and bottom border widths. */
    public final l_2 a;
    public final int b, c, d, e;

    public d_2(l_2 region, int left, int right, int top, int bottom) {
        a = region;
        b = left;
        c = right;
        d = top;
        e = bottom;
    }
}
