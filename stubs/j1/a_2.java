// Stand-in for the engine's action factories (libGDX Actions).
package j1;

public class a_2 {
    /** Delay. */
    public static d_2 e(float duration) {
        return new d_2(duration);
    }

    /** Fade in (alpha to 1). */
    public static b_2 g(float duration) {
        return new b_2(1, duration);
    }

    /** Fade out (alpha to 0). */
    public static b_2 h(float duration) {
        return new b_2(0, duration);
    }

    /** Move by. */
    public static h_2 i(float dx, float dy, float duration) {
        return new h_2(dx, dy, duration);
    }

    /** Move the point at an alignment to (x, y). */
    public static g_2 m(float x, float y, int align, float duration) {
        return new g_2(x, y, align, duration, null);
    }

    public static g_2 n(float x, float y, int align, float duration, f1.e_2 interpolation) {
        return new g_2(x, y, align, duration, interpolation);
    }

    /** Parallel. */
    public static i_2 o(i1.a_2 a, i1.a_2 b) {
        return new i_2(a, b);
    }

    public static i_2 p(i1.a_2 a, i1.a_2 b, i1.a_2 c) {
        return new i_2(a, b, c);
    }

    /** Rotate to (degrees). */
    public static k_2 r(float degrees, float duration) {
        return new k_2(degrees, duration);
    }

    /** Run. */
    public static j_2 t(Runnable runnable) {
        return new j_2(runnable);
    }

    /** Scale to. */
    public static m_2 v(float scaleX, float scaleY, float duration) {
        return new m_2(scaleX, scaleY, duration, null);
    }

    public static m_2 w(float scaleX, float scaleY, float duration, f1.e_2 interpolation) {
        return new m_2(scaleX, scaleY, duration, interpolation);
    }

    /** Sequence. */
    public static n_2 x(i1.a_2 a, i1.a_2 b) {
        return new n_2(a, b);
    }

    public static n_2 y(i1.a_2 a, i1.a_2 b, i1.a_2 c) {
        return new n_2(a, b, c);
    }

    public static n_2 z(i1.a_2 a, i1.a_2 b, i1.a_2 c, i1.a_2 d) {
        return new n_2(a, b, c, d);
    }
}
