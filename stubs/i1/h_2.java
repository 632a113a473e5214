// Stand-in for the engine's stage (libGDX Stage): the one root holding the layers, acting them and
// dispatching keys and taps (stage coordinates 1280x720, origin bottom-left).
package i1;

import java.util.ArrayList;
import java.util.List;

public class h_2 {
    private static final h_2 a = new h_2();
    /** The root layers, acted in order and hit-tested from last to first. */
    public final List<b_2> f = new ArrayList<>();
    private final List<g_2> h = new ArrayList<>();
    /** The actor under the last touch down. */
    private b_2 i;

    public static h_2 a() {
        return a;
    }

    /** Empties the stage of its layers and key listeners, for a new game root. */
    public void i() {
        f.clear();
        h.clear();
    }

    /** Adds a key listener. */
    public void P(g_2 listener) {
        h.add(listener);
    }

    /** Removes a key listener. */
    public void k0(g_2 listener) {
        h.remove(listener);
    }

    /** Touch down at a stage point. */
    public void b(float x, float y) {
        i = g(x, y);
    }

    /**
     * Touch up at a stage point: every click listener of the pressed actor and of its ancestors that the
     * point is still over gets l, with the point in its actor's coordinates.
     */
    public void c(float x, float y) {
        b_2 up = g(x, y), down = i;
        i = null;
        f_2 event = new f_2();
        for (b_2 owner = down; owner != null; owner = owner.c) {
            b_2 over = up;
            while (over != null && over != owner) over = over.c;
            if (over == null) continue;
            for (g_2 l : owner.x.toArray(new g_2[0])) {
                if (l instanceof l1.d_2) {
                    f1.k_2 p = owner.z0(new f1.k_2(x, y));
                    ((l1.d_2) l).l(event, p.f, p.g);
                }
            }
        }
    }

    /** Key down, to every key listener; true if one handled it. */
    public boolean d(int keycode) {
        boolean handled = false;
        f_2 event = new f_2();
        for (g_2 l : h.toArray(new g_2[0])) handled |= l.d(event, keycode);
        return handled;
    }

    /** Acts every layer (layers added meanwhile wait for the next frame). */
    public void e(float delta) {
        for (b_2 layer : f.toArray(new b_2[0])) {
            if (f.contains(layer)) layer.j(delta);
        }
    }

    /** The topmost visible, touchable actor at a stage point, or null. */
    public b_2 g(float x, float y) {
        f1.k_2 p = new f1.k_2();
        for (int k = f.size() - 1; k >= 0; k--) {
            b_2 layer = f.get(k);
            layer.P0(p.b(x, y));
            b_2 hit = layer.O(p.f, p.g);
            if (hit != null) return hit;
        }
        return null;
    }
}
