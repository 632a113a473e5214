// Stand-in for the engine's button (libGDX scene2d Button): a group that takes taps for its children.
package k1;

public class a_2 extends i1.e_2 {
}
