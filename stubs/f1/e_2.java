// Stand-in for the engine's interpolation curves (libGDX Interpolation): maps progress 0..1 to 0..1.
package f1;

public interface e_2 {
    /** A smooth ease-in-out curve. */
    e_2 d = t -> t * t * (3 - 2 * t);

    /** The curve's value at progress t (0 gives 0, 1 gives 1). */
    float a(float t);
}
