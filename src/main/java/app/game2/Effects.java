package app.game2;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

/** Attention effects. */
public class Effects {
    public static float pulseScale = 1.2f;
    public static float pulseTime = 1f;

    /** Grows the actor to scale and back over duration; a null actor is ignored. */
    public static void pulse(Actor actor, float scale, float duration) {
        if (actor == null)
            return;
        actor.setOrigin(Align.center);
        actor.addAction(Actions.sequence(Actions.scaleTo(scale, scale, duration / 2), Actions.scaleTo(1, 1, duration / 2)));
    }
}
