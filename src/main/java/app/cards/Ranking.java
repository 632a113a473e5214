package app.cards;

/** Ranking of the plays. Nothing reads any state of it, so there is nothing to reset. */
public final class Ranking {
    private Ranking() {
    }

    /** Called on every play of the local player; it must leave the finish order alone. */
    public static void reset() {
    }
}
