package effects;

import app.game2.Item;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** Card tweens. */
public class CardMotion {
    /** Moves the card to (x, y) by align, then runs after (may be null). */
    public static void moveCard(Item card, float x, float y, int align, float duration, Interpolation interp,
            Action after) {
        Action move = Actions.moveToAligned(x, y, align, duration, interp);
        card.addAction(after == null ? move : Actions.sequence(move, after));
    }

    /**
     * Flashes the card: it grows by a fifth and settles at scaleX, scaleY over duration, then runs
     * after (may be null).
     */
    public static void flashCard(Item card, float scaleX, float scaleY, float duration, Interpolation interp,
            Action after) {
        Action flash = Actions.sequence(Actions.scaleTo(scaleX * 1.2f, scaleY * 1.2f, duration / 2, interp),
                Actions.scaleTo(scaleX, scaleY, duration / 2, interp));
        card.addAction(after == null ? flash : Actions.sequence(flash, after));
    }
}
