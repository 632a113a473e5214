package app.core;

import java.util.List;

/** The virtual screen: size, root layers, margins and shared colours. */
public class Screen {
    public static final float width = 1280;
    public static final float height = 720;
    /** The stage's root layers, acted in order; the last one is on top. */
    public static final List<i1.b_2> layers = i1.h_2.a().f;
    /** Padding of the corner buttons from the screen edge. */
    public static final float marginX = 20, marginY = 20;
    public static final b1.b_2 textColor = b1.b_2.e;
    /** Reward amounts. */
    public static final b1.b_2 highlightColor = new b1.b_2(0xFFD24AFF);
}
