package app.game2;

import app.core.Screen;
import app.util.TimeFormat;
import app.widget.TextLabel;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** Floating money text on a layer above every screen: appears after a delay, rises and fades. */
public class Reward {
    /** "+5K" in the highlight colour, or "-5K" in red. */
    public static void show(long amount, float x, float y, int align, float delay) {
        show(amount >= 0 ? "+" + TimeFormat.format(amount) : TimeFormat.format(amount),
                amount >= 0 ? Screen.highlightColor : Color.RED, x, y, align, delay);
    }

    public static void show(String text, float x, float y, int align, float delay) {
        show(text, Screen.highlightColor, x, y, align, delay);
    }

    private static void show(String text, Color color, float x, float y, int align, float delay) {
        final TextLabel label = new TextLabel("", text, new Color(color), 40);
        label.setBold(true);
        label.setPosition(x, y, align);
        label.getColor().a = 0;
        Screen.layers.add(label);
        label.addAction(Actions.sequence(Actions.delay(delay), Actions.fadeIn(0.2f),
                Actions.parallel(Actions.moveBy(0, 60, 1.2f), Actions.fadeOut(1.2f)),
                Actions.run(() -> Screen.layers.remove(label))));
    }
}
