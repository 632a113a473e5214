package app.core;

/**
 * A short effect shown at a point: the placeholder region named after the effect (its ".p"
 * suffix dropped) shows for {@link #LIFE} seconds, then hides, restarts ({@link #setWrap}) or
 * removes itself ({@link #setAutoHide}).
 */
public class FloatText extends k1.e_2 {
    static final float LIFE = 1.5f;

    /** Whether the effect shows while it plays. */
    public boolean visible = true;
    private boolean autoHide, wrap;
    private float time;

    public FloatText(String effect, float x, float y, i1.e_2 parent) {
        super(Assets.instance.getRegion(effect.endsWith(".p") ? effect.substring(0, effect.length() - 2) : effect));
        i0(1);
        l0(x, y, 1);
        parent.B0(this);
    }

    /** The flag marks the centre-screen effects; the placeholders show them the same way. */
    public FloatText(String effect, float x, float y, boolean centred, i1.e_2 parent) {
        this(effect, x, y, parent);
    }

    public void setScale(float scale) {
        n0(scale);
    }

    /** Plays again showing region at the given scale, keeping the centre. */
    public void setScale(float scale, c1.l_2 region) {
        float x = K(1), y = M(1);
        E0(new l1.l_2(region));
        p0(region.c(), region.b());
        l0(x, y, 1);
        n0(scale);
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
    public void j(float delta) {
        super.j(delta);
        time += delta;
        if (time >= LIFE) {
            if (autoHide) {
                a0();
                return;
            }
            if (wrap)
                time = 0;
        }
        s0(visible && time < LIFE);
    }
}
