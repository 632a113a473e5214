// Stand-in for the engine's texture region (libGDX TextureRegion): headless, only its size.
package c1;

public class l_2 {
    private final int a, b;

    /** A standalone image of the given size. */
    public l_2(int width, int height) {
        a = width;
        b = height;
    }

    /** The region's height. */
    public float b() {
        return b;
    }

    /** The region's width. */
    public float c() {
        return a;
    }

    @Override
    public String toString() {
        return "image " + a + "x" + b;
    }
}
