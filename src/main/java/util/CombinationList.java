package util;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * An ordered list of key and value pairs that can also be searched by key. Keys may repeat.
 */
public class CombinationList<K, V> {
    /** Number of pairs; read only. */
    public int size;
    private final List<K> keys = new ArrayList<>();
    private final List<V> values = new ArrayList<>();

    /** The key at index. */
    public K get(int index) {
        return keys.get(index);
    }

    /** The value of the first pair whose key equals key, or null. */
    public V get(K key) {
        int index = indexOf(key);
        return index < 0 ? null : values.get(index);
    }

    /** The value at index. */
    public V value(int index) {
        return values.get(index);
    }

    /** Appends a pair. */
    public void add(K key, V value) {
        keys.add(key);
        values.add(value);
        size++;
    }

    /** Replaces the value of the first pair whose key equals key, or appends a pair. */
    public void put(K key, V value) {
        int index = indexOf(key);
        if (index < 0) add(key, value);
        else values.set(index, value);
    }

    public boolean containsKey(K key) {
        return indexOf(key) >= 0;
    }

    /** Index of the first pair whose key equals key, or -1. */
    public int indexOf(K key) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(keys.get(i), key)) return i;
        }
        return -1;
    }

    /** Removes the first pair whose key equals key. */
    public boolean remove(K key) {
        int index = indexOf(key);
        if (index < 0) return false;
        removeAt(index);
        return true;
    }

    public void removeAt(int index) {
        keys.remove(index);
        values.remove(index);
        size--;
    }

    public void clear() {
        keys.clear();
        values.clear();
        size = 0;
    }
}
