package app.core;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

/**
 * A short effect shown at a point: the placeholder region named after the effect (its ".p"
 * suffix dropped) shows for {@link #LIFE} seconds, then hides, restarts ({@link #setWrap}) or
 * removes itself ({@link #setAutoHide}).
 */
public class FloatText extends Image {
    static final float LIFE = 1.5f;

    /** Whether the effect shows while it plays. */
    public boolean visible = true;
    private boolean autoHide, wrap;
    private float time;

    public FloatText(String effect, float x, float y, Group parent) {
        super(Assets.instance.getRegion(effect.endsWith(".p") ? effect.substring(0, effect.length() - 2) : effect));
        setOrigin(Align.center);
        setPosition(x, y, Align.center);
        parent.addActor(this);
    }

    /** The flag marks the centre-screen effects; the placeholders show them the same way. */
    public FloatText(String effect, float x, float y, boolean centred, Group parent) {
        this(effect, x, y, parent);
    }

    /** Plays again showing region at the given scale, keeping the centre. */
    public void setScale(float scale, TextureRegion region) {
        float x = getX(Align.center), y = getY(Align.center);
        setDrawable(new TextureRegionDrawable(region));
        setSize(region.getRegionWidth(), region.getRegionHeight());
        setPosition(x, y, Align.center);
        setScale(scale);
        time = 0;
    }

    public void setAutoHide(boolean autoHide) {
        this.autoHide = autoHide;
    }

    /** True plays the effect in a loop. */
    public void setWrap(boolean wrap) {
        this.wrap = wrap;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        time += delta;
        if (time >= LIFE) {
            if (autoHide) {
                remove();
                return;
            }
            if (wrap)
                time = 0;
        }
        setVisible(visible && time < LIFE);
    }
}
