package app.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** A label in the default font at a size, sized to its text; it can be bold and outlined. */
public class TextLabel extends Label {
    private static BitmapFont font;
    private final Color drawColor = new Color();
    private boolean bold;
    private Color outlineColor;
    private int outlineWidth;

    /** A label (style key, text, colour, font size) sized to its text. */
    public TextLabel(String style, String text, Color color, int size) {
        super(text, new LabelStyle(font(), null));
        setColor(color);
        setFontScale(size / font.getLineHeight());
        pack();
    }

    private static BitmapFont font() {
        if (font == null)
            font = new BitmapFont();
        return font;
    }

    /** Bold: the text is drawn twice, one pixel apart. */
    public void setBold(boolean bold) {
        this.bold = bold;
    }

    /** An outline of the colour, the given pixels wide, drawn around the text. */
    public void setOutline(Color color, int width) {
        outlineColor = color;
        outlineWidth = width;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        validate();
        BitmapFontCache cache = getBitmapFontCache();
        if (outlineColor != null) {
            cache.tint(drawColor.set(outlineColor).mul(1, 1, 1, getColor().a * parentAlpha));
            for (int dx = -1; dx <= 1; dx++) {
                for (int dy = -1; dy <= 1; dy++) {
                    cache.setPosition(getX() + dx * outlineWidth, getY() + dy * outlineWidth);
                    cache.draw(batch);
                }
            }
        }
        super.draw(batch, parentAlpha);
        if (bold) {
            cache.setPosition(getX() + 1, getY());
            cache.draw(batch);
        }
    }
}
