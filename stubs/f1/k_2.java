// Stand-in for the engine's 2D vector (libGDX Vector2): x is f, y is g.
package f1;

public class k_2 {
    public float f, g;

    public k_2() {
    }

    public k_2(float x, float y) {
        b(x, y);
    }

    /** Sets both coordinates. */
    public k_2 b(float x, float y) {
        f = x;
        g = y;
        return this;
    }
}
