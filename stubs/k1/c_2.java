// Stand-in for the engine's table cell (libGDX Cell): only the spacing between rows.
package k1;

public class c_2 {
    private final p_2 a;

    c_2(p_2 table) {
        a = table;
    }

    /** Sets the space between the table's rows. */
    public c_2 f(float space) {
        a.a = space;
        return this;
    }
}
