// Stand-in for the engine's input event (libGDX InputEvent): handed to listeners, carries nothing they read.
package i1;

public class f_2 {
}
