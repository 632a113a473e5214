// Stand-in for the engine's input listener (libGDX InputListener): key events from the stage.
package i1;

public class g_2 {
    /** A key was pressed; true when handled. */
    public boolean d(f_2 event, int keycode) {
        return false;
    }
}
