package effects;

/** The turn-timer ring: a drawable showing the region as an arc of the given angle. */
public class CircleProgress implements l1.f_2 {
    public final c1.l_2 region;
    public float angle = 360;
    public b1.b_2 color;

    public CircleProgress(c1.l_2 region) {
        this.region = region;
    }

    /** Degrees of the ring shown, 0..360. */
    public void setAngle(float degrees) {
        angle = degrees;
    }

    public void setColor(b1.b_2 color) {
        this.color = color;
    }
}
