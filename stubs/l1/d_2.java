// Stand-in for the engine's click listener (libGDX ClickListener): the stage calls l when a tap on the actor
// (or one of its children) is released over it.
package l1;

public class d_2 extends i1.g_2 {
    /** Clicked, at the point in the listening actor's coordinates. */
    public void l(i1.f_2 event, float x, float y) {
    }
}
