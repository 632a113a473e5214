package app.util;

import card.game.CardRank;
import cardutil.HandSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * Classifies a list of string cards ("3s", "10h", "1d") as one of the hand types a play can take.
 */
public class Hand {

    public enum Type { None, Single, Kind, Straight, DoubleStraight }

    public Type type = Type.None;
    /** CardRank.rank of the highest card (16 for a 2). */
    public int rank;
    /** Number of cards. */
    public int size;
    /** 2s in the hand, a black 2 counting 1 and a red 2 counting 2. */
    public int heoCount;
    /** Highest card, null when empty. */
    private String top;

    public Hand(List cards) {
        List sorted = new ArrayList(cards);
        HandSearch.sortCards(sorted);
        size = sorted.size();
        if (size == 0)
            return;
        top = (String) sorted.get(size - 1);
        rank = CardRank.rank(top);
        for (Object card : sorted) {
            if (CardRank.rank((String) card) == 16)
                heoCount += CardRank.suitValue((String) card) <= 1 ? 1 : 2;
        }
        if (size == 1)
            type = Type.Single;
        else if (size <= 4 && CardRank.rank((String) sorted.get(0)) == rank)
            type = Type.Kind;
        else if (size >= 3 && isRun(sorted, 1))
            type = Type.Straight;
        else if (size >= 6 && size % 2 == 0 && isRun(sorted, 2))
            type = Type.DoubleStraight;
    }

    /**
     * True when the sorted cards come in groups of width cards of one rank, each rank one above
     * the last. A 2 (rank 16) never fits, as no rank 15 exists.
     */
    private static boolean isRun(List sorted, int width) {
        int low = CardRank.rank((String) sorted.get(0));
        for (int i = 0; i < sorted.size(); i++) {
            if (CardRank.rank((String) sorted.get(i)) != low + i / width)
                return false;
        }
        return true;
    }

    /** True when a may be played on b: same type and size with a higher top card, or a cut. */
    public static boolean beats(Hand a, Hand b) {
        if (a.type == Type.None || b.type == Type.None)
            return false;
        if (a.type == b.type && a.size == b.size)
            return CardRank.beats(a.top, b.top);
        boolean quad = a.type == Type.Kind && a.size == 4;
        boolean fourPairs = a.type == Type.DoubleStraight && a.size >= 8;
        if (b.type == Type.Single && b.rank == 16)
            return quad || a.type == Type.DoubleStraight;
        if (b.type == Type.Kind && b.size == 2 && b.rank == 16)
            return quad || fourPairs;
        if (b.type == Type.Kind && b.size == 4)
            return fourPairs;
        if (b.type == Type.DoubleStraight && b.size == 6)
            return quad || fourPairs;
        return false;
    }
}
