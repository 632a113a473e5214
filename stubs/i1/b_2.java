// Stand-in for the engine's actor (libGDX scene2d Actor), headless: position and size by alignment, scale,
// rotation, origin, live colour, visibility, touchability, actions run by act, listeners.
// Alignment bits: 1 centre, 2 top, 4 bottom, 8 left, 16 right.
package i1;

import java.util.ArrayList;

public class b_2 {
    /** Parent group, or null. */
    e_2 c;
    /** Position (bottom-left), size, origin, scale and rotation in degrees. */
    float d, e, f, g, h, i, n = 1, q = 1, r;
    /** The live colour (alpha in its d). */
    final b1.b_2 s = new b1.b_2(0xFFFFFFFF);
    boolean t = true;
    i_2 u = i_2.enabled;
    /** Running actions and listeners. */
    final ArrayList<a_2> v = new ArrayList<>();
    final ArrayList<g_2> x = new ArrayList<>();

    private static float ax(int align, float w) {
        return (align & 16) != 0 ? w : (align & 8) != 0 ? 0 : w / 2;
    }

    private static float ay(int align, float h) {
        return (align & 2) != 0 ? h : (align & 4) != 0 ? 0 : h / 2;
    }

    /** X of the point at the given alignment. */
    public float K(int align) {
        return d + ax(align, f);
    }

    /** Y of the point at the given alignment. */
    public float M(int align) {
        return e + ay(align, g);
    }

    public float J() {
        return d;
    }

    public float L() {
        return e;
    }

    public float I() {
        return f;
    }

    public float y() {
        return g;
    }

    public void k0(float x, float y) {
        d = x;
        e = y;
    }

    /** Places the point at the given alignment at (x, y). */
    public void l0(float x, float y, int align) {
        k0(x - ax(align, f), y - ay(align, g));
    }

    /** Places the point at the given alignment at height y. */
    public void w0(float y, int align) {
        e = y - ay(align, g);
    }

    public void p0(float width, float height) {
        f = width;
        g = height;
    }

    public void t0(float width) {
        f = width;
    }

    public void h0(float height) {
        g = height;
    }

    public void s0(boolean visible) {
        t = visible;
    }

    public boolean Q() {
        return t;
    }

    /** Sets the origin (the centre of scale and rotation) to the point at the given alignment. */
    public void i0(int align) {
        h = ax(align, f);
        i = ay(align, g);
    }

    public void n0(float scale) {
        m0(scale, scale);
    }

    public void m0(float scaleX, float scaleY) {
        n = scaleX;
        q = scaleY;
    }

    public float T() {
        return n;
    }

    public float U() {
        return q;
    }

    /** Sets the rotation in degrees. */
    public void v0(float degrees) {
        r = degrees;
    }

    public float R() {
        return r;
    }

    public void r0(i_2 touchable) {
        u = touchable;
    }

    /** Copies the colour into this actor's colour. */
    public void f0(b1.b_2 color) {
        s.f(color);
    }

    /** The live colour object: writes to it change the actor. */
    public b1.b_2 w() {
        return s;
    }

    /** Adds an action, run from the next act on. */
    public void k(a_2 action) {
        action.c(this);
        v.add(action);
    }

    /** Drops every action. */
    public void o() {
        for (a_2 a : v) a.c(null);
        v.clear();
    }

    public boolean m(g_2 listener) {
        return x.add(listener);
    }

    public void p() {
        x.clear();
    }

    /** Removes this actor from its parent (or from the stage's layers). */
    public boolean a0() {
        return c != null ? c.C0(this) : h_2.a().f.remove(this);
    }

    /** Moves this actor above its siblings. */
    public void A0() {
        if (c != null) {
            c.a.u(this, true);
            c.a.i(this);
        } else if (h_2.a().f.remove(this)) {
            h_2.a().f.add(this);
        }
    }

    /** The one stage. */
    public h_2 G() {
        return h_2.a();
    }

    /** Turns a stage point into this actor's coordinates, through its parents. */
    public f1.k_2 z0(f1.k_2 point) {
        if (c != null) c.z0(point);
        P0(point);
        return point;
    }

    /** Turns a point in the parent's coordinates into this actor's, undoing position, rotation and scale. */
    void P0(f1.k_2 p) {
        double rad = Math.toRadians(r);
        float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
        float tx = p.f - d - h, ty = p.g - e - i;
        p.b((tx * cos + ty * sin) / n + h, (-tx * sin + ty * cos) / q + i);
    }

    /** The actor hit at a point in its own coordinates, or null. */
    b_2 O(float x, float y) {
        return t && u == i_2.enabled && x >= 0 && x < f && y >= 0 && y < g ? this : null;
    }

    /** Acts: advances the actions (those added meanwhile wait for the next act; those dropped meanwhile stop). */
    public void j(float delta) {
        for (a_2 a : v.toArray(new a_2[0])) {
            if (a.a == this && a.b(delta)) {
                v.remove(a);
                if (a.a == this) a.c(null);
            }
        }
    }
}
