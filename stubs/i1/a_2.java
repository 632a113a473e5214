// Stand-in for the engine's action (libGDX Action): run by its actor's act until b returns true.
package i1;

public abstract class a_2 {
    /** The actor this action runs on; null once the actor dropped it. */
    public b_2 a;

    /** Advances the action by delta seconds; true once finished. */
    public abstract boolean b(float delta);

    /** Sets the actor (composite actions pass it on to their parts). */
    public void c(b_2 actor) {
        a = actor;
    }
}
