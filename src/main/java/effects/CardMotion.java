package effects;

import app.game2.Item;

/** Card tweens. */
public class CardMotion {
    /** Moves the card to (x, y) by align, then runs after (may be null). */
    public static void moveCard(Item card, float x, float y, int align, float duration, f1.e_2 interp,
            i1.a_2 after) {
        i1.a_2 move = j1.a_2.n(x, y, align, duration, interp);
        card.k(after == null ? move : j1.a_2.x(move, after));
    }

    /**
     * Flashes the card: it grows by a fifth and settles at scaleX, scaleY over duration, then runs
     * after (may be null).
     */
    public static void flashCard(Item card, float scaleX, float scaleY, float duration, f1.e_2 interp,
            i1.a_2 after) {
        i1.a_2 flash = j1.a_2.x(j1.a_2.w(scaleX * 1.2f, scaleY * 1.2f, duration / 2, interp),
                j1.a_2.w(scaleX, scaleY, duration / 2, interp));
        card.k(after == null ? flash : j1.a_2.x(flash, after));
    }
}
