package util;

import java.util.Arrays;
import java.util.Comparator;

/**
 * An ordered list of cards, or of whatever the card code groups in it (combinations, names).
 */
public class CardList<T> {
    /** Number of items; read only. */
    public int size;
    private Object[] items;

    public CardList() {
        items = new Object[16];
    }

    /** A copy holding the same items. */
    public CardList(CardList<? extends T> src) {
        items = Arrays.copyOf(src.items, Math.max(16, src.size));
        size = src.size;
    }

    /** The item at index; throws when index is not below size. */
    @SuppressWarnings("unchecked")
    public T get(int index) {
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException(index + " of " + size);
        return (T) items[index];
    }

    public void add(T value) {
        addAt(size, value);
    }

    /** Inserts value at index, moving the later items up. */
    public void addAt(int index, T value) {
        if (index < 0 || index > size) throw new IndexOutOfBoundsException(index + " of " + size);
        if (size == items.length) items = Arrays.copyOf(items, size * 2);
        System.arraycopy(items, index, items, index + 1, size - index);
        items[index] = value;
        size++;
    }

    /** Removes the first item that is value (identity) or equals it; false when none is found. */
    public boolean removeCard(Object value, boolean identity) {
        for (int i = 0; i < size; i++) {
            if (identity ? items[i] == value : java.util.Objects.equals(items[i], value)) {
                removeAt(i);
                return true;
            }
        }
        return false;
    }

    /** Same as {@link #removeCard}. */
    public boolean remove(Object value, boolean identity) {
        return removeCard(value, identity);
    }

    public T removeAt(int index) {
        T value = get(index);
        System.arraycopy(items, index + 1, items, index, size - index - 1);
        items[--size] = null;
        return value;
    }

    public T removeLast() {
        return removeAt(size - 1);
    }

    public T first() {
        return get(0);
    }

    public T last() {
        return get(size - 1);
    }

    /** Sorts in place. */
    @SuppressWarnings("unchecked")
    public void sort(Comparator<? super T> comparator) {
        Arrays.sort((T[]) items, 0, size, comparator);
    }

    public void clear() {
        Arrays.fill(items, 0, size, null);
        size = 0;
    }
}
