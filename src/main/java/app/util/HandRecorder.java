package app.util;

import cardutil.HandSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * Remembers the pile the player last checked a selection against, and puts a hand back in plain
 * order.
 */
public class HandRecorder {

    private static final List recorded = new ArrayList();

    /** Keeps a copy of cards. */
    public static void record(List cards) {
        recorded.clear();
        recorded.addAll(cards);
    }

    /** Forgets the recorded cards once cards are played. */
    public static void reset(List cards) {
        recorded.clear();
    }

    /** Puts hand back in ascending order. */
    public static void restore(List hand) {
        HandSearch.sortCards(hand);
    }
}
