// Stand-in for the engine's growable array (libGDX Array): public size g, get, add i, contains t.
package m1;

import java.util.Arrays;

public class c_2<T> {
    private Object[] a = new Object[8];
    /** Number of items. */
    public int g;

    @SuppressWarnings("unchecked")
    public T get(int index) {
        if (index >= g) throw new IndexOutOfBoundsException(index + " >= " + g);
        return (T) a[index];
    }

    /** Adds an item at the end. */
    public void i(T item) {
        if (g == a.length) a = Arrays.copyOf(a, g * 2);
        a[g++] = item;
    }

    /** Whether the array holds the value (by == when identity is set, else by equals). */
    public boolean t(Object value, boolean identity) {
        return u(value, identity, false);
    }

    /** Removes the first item equal to the value (by == when identity is set); false if none. */
    public boolean u(Object value, boolean identity) {
        return u(value, identity, true);
    }

    private boolean u(Object value, boolean identity, boolean remove) {
        for (int k = 0; k < g; k++) {
            if (identity ? a[k] == value : java.util.Objects.equals(a[k], value)) {
                if (remove) {
                    System.arraycopy(a, k + 1, a, k, --g - k);
                    a[g] = null;
                }
                return true;
            }
        }
        return false;
    }

    /** Removes every item. */
    public void k() {
        Arrays.fill(a, 0, g, null);
        g = 0;
    }

    /** A copy of the items, safe to iterate while the array changes. */
    public Object[] v() {
        return Arrays.copyOf(a, g);
    }
}
