/*
 * Keeps a running long total and shows it as bold text, formatted by TimeFormat.format, in a
 * TextLabel centred on a point inside a parent Group. addValue and setValue both update the field
 * and the label text together, so the two always match.
 */
package app.game2;

import app.core.Screen;
import app.util.TimeFormat;
import app.widget.TextLabel;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;

public class ScoreLabel {
    public long value;
    public TextLabel label;

    public ScoreLabel(float x, float y, int size, Group parent) {
        // Packed before positioning so centring uses the measured size.
        label = new TextLabel("", "100K", Screen.textColor, 22);
        label.setBold(true);
        label.pack();
        parent.addActor(label);
        label.setPosition(x, y, Align.center);
    }

    public void addValue(long amount) {
        value += amount;
        // The total is clamped at zero, so a value of 3 plus an amount of -5 shows 0 rather than
        // -2.
        if (value < 0) {
            value = 0;
        }
        label.setText("" + TimeFormat.format(value));
    }

    public void setValue(long amount) {
        value = amount;
        label.setText("" + TimeFormat.format(value));
    }
}
