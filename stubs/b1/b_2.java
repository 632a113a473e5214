// Stand-in for the engine's colour (libGDX Color): components r, g, b, a are the fields a, b, c, d.
package b1;

public class b_2 {
    public static final b_2 e = new b_2(0xFFFFFFFF), l = new b_2(0x0000FFFF), s = new b_2(0x00FF00FF),
            t = new b_2(0x7FFF00FF), A = new b_2(0xFFA500FF), E = new b_2(0xFF0000FF);
    public float a, b, c, d;

    /** A colour from an RGBA8888 value. */
    public b_2(int rgba) {
        a = (rgba >>> 24) / 255f;
        b = (rgba >>> 16 & 255) / 255f;
        c = (rgba >>> 8 & 255) / 255f;
        d = (rgba & 255) / 255f;
    }

    public b_2(b_2 o) {
        f(o);
    }

    /** Copies the components of another colour into this one. */
    public b_2 f(b_2 o) {
        a = o.a;
        b = o.b;
        c = o.c;
        d = o.d;
        return this;
    }
}
