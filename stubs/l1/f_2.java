// Stand-in for the engine's drawable (libGDX Drawable): anything an image can show.
package l1;

public interface f_2 {
}
