package app.cards;

/** Where the seats sit, and the shown state of the pass marker once a trick is cleared. */
public final class Status {
    /** Seat index is the ordinal: seat 0 is the local player at the bottom. */
    public enum Direction { down, right, up, left }

    public static final boolean passVisible = false;

    private Status() {
    }
}
