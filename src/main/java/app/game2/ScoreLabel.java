package app.game2;

import app.core.Screen;
import app.util.TimeFormat;

public class ScoreLabel {
    public long value;
    public y0.b_2 label;

    public ScoreLabel(float x, float y, int size, i1.e_2 parent) {
        // Packed before positioning so alignment 1 uses the measured size.
        label = new y0.b_2("", "100K", Screen.textColor, 22);
        label.E0(true);
        label.I0();
        parent.B0(label);
        label.l0(x, y, 1);
    }

    public void addValue(long amount) {
        value += amount;
        // Clamped at zero. For example, a value of 30 with addValue(-50) gives 0. setValue does
        // not clamp.
        if (value < 0) {
            value = 0;
        }
        label.G0("" + TimeFormat.format(value));
    }

    public void setValue(long amount) {
        value = amount;
        label.G0("" + TimeFormat.format(value));
    }
}
