// Stand-in for the game engine's text label: headless, it measures its text as characters x size/2 wide and
// lines x size high.
package y0;

public class b_2 extends i1.b_2 {
    private final float a;
    private String b;
    private boolean c, d;
    private b1.b_2 e;

    /** A label (style key, text, colour, font size) sized to its text. */
    public b_2(String style, String text, b1.b_2 color, int size) {
        a = size;
        b = text;
        f0(color);
        I0();
    }

    /** Bold. */
    public void E0(boolean bold) {
        c = bold;
    }

    /** Outline colour and width. */
    public void F0(b1.b_2 color, int width) {
        e = color;
    }

    /** Sets the text (the size stays until I0). */
    public void G0(String text) {
        b = text;
    }

    /** Wrap lines at the width. */
    public void H0(boolean wrap) {
        d = wrap;
    }

    /** Sizes to the text; when wrapping, keeps the width and takes the height of the wrapped lines. */
    public void I0() {
        int perLine = Math.max(1, (int) (I() / (a / 2))), lines = 0, longest = 0;
        for (String line : b.split("\n", -1)) {
            lines += d ? Math.max(1, (line.length() + perLine - 1) / perLine) : 1;
            longest = Math.max(longest, line.length());
        }
        p0(d ? I() : longest * a / 2, lines * a);
    }

    @Override
    public String toString() {
        return b;
    }
}
