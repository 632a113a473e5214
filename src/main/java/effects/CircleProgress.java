package effects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;

/** The turn-timer ring: a drawable showing the region as an arc of the given angle. */
public class CircleProgress extends BaseDrawable {
    public final TextureRegion region;
    public float angle = 360;
    public Color color;

    public CircleProgress(TextureRegion region) {
        this.region = region;
    }

    /** Degrees of the ring shown, 0..360. */
    public void setAngle(float degrees) {
        angle = degrees;
    }

    public void setColor(Color color) {
        this.color = color;
    }
}
