package app.game2;

/** Attention effects. */
public class Effects {
    public static float pulseScale = 1.2f;
    public static float pulseTime = 1f;

    /** Grows the actor to scale and back over duration; a null actor is ignored. */
    public static void pulse(i1.b_2 actor, float scale, float duration) {
        if (actor == null)
            return;
        actor.i0(1);
        actor.k(j1.a_2.x(j1.a_2.v(scale, scale, duration / 2), j1.a_2.v(1, 1, duration / 2)));
    }
}
