package app.game2;

import app.core.Screen;
import app.util.TimeFormat;

/** Floating money text on a layer above every screen: appears after a delay, rises and fades. */
public class Reward {
    /** "+5K" in the highlight colour, or "-5K" in red. */
    public static void show(long amount, float x, float y, int align, float delay) {
        show(amount >= 0 ? "+" + TimeFormat.format(amount) : TimeFormat.format(amount),
                amount >= 0 ? Screen.highlightColor : b1.b_2.E, x, y, align, delay);
    }

    public static void show(String text, float x, float y, int align, float delay) {
        show(text, Screen.highlightColor, x, y, align, delay);
    }

    private static void show(String text, b1.b_2 color, float x, float y, int align, float delay) {
        final y0.b_2 label = new y0.b_2("", text, new b1.b_2(color), 40);
        label.E0(true);
        label.l0(x, y, align);
        label.w().d = 0;
        Screen.layers.add(label);
        label.k(j1.a_2.z(j1.a_2.e(delay), j1.a_2.g(0.2f),
                j1.a_2.o(j1.a_2.i(0, 60, 1.2f), j1.a_2.h(1.2f)),
                j1.a_2.t(() -> Screen.layers.remove(label))));
    }
}
