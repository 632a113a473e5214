// Stand-in for the engine's sound handle (libGDX Sound). Headless: there is no audio device, so playing does nothing.
package a1;

public class b_2 {
    /** The sound's name (its asset path). */
    public final String a;

    public b_2(String name) {
        a = name;
    }

    /** Plays the sound: nothing to do without an audio device. */
    public void a() {
    }
}
