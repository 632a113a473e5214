/*
 * Pins HandSolver's hand classification and beating rules on card lists packed from names by
 * GameFlow.pack. Ranks run 3 up to 13, then 1 as the ace and 2 on top. A hand beats another only
 * if it has the same type and size and a higher top card; the pair cases show d below h. Bombs
 * (consecutive pairs, four of a kind) cut 2s under the limits the last test lists.
 */
package app.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.cards.Combination.HandType;
import java.util.Arrays;
import logic.GameFlow;
import org.junit.Test;
import util.CardList;

public class HandSolverTest {
    private static CardList<Card> cards(String... names) {
        return GameFlow.pack(Arrays.asList(names));
    }

    private static boolean beats(String a, String b) {
        return HandSolver.canBeat(cards(a.split(" ")), cards(b.split(" ")));
    }

    @Test
    public void classifiesHands() {
        assertEquals(HandType.SINGLE, HandSolver.classifyHand(cards("2h")));
        assertEquals(HandType.PAIR, HandSolver.classifyHand(cards("7s", "7d")));
        assertEquals(HandType.NULL, HandSolver.classifyHand(cards("7s", "8d")));
        assertEquals(HandType.THREE_OF_KIND, HandSolver.classifyHand(cards("9s", "9c", "9h")));
        assertEquals(HandType.FOUR_OF_KIND, HandSolver.classifyHand(cards("1s", "1c", "1d", "1h")));
        // A straight may end on the ace but not run through the 2, so Q K A is a straight and K A
        // 2 is NULL.
        assertEquals(HandType.STRAINGHT, HandSolver.classifyHand(cards("12s", "13c", "1d")));
        assertEquals(HandType.NULL, HandSolver.classifyHand(cards("13c", "1d", "2s")));
        assertEquals(HandType.NULL, HandSolver.classifyHand(cards("3s", "4c", "6d")));
        assertEquals(HandType.PAIR_STRAINGHT, HandSolver.classifyHand(cards("3s", "3c", "4d", "4h", "5s", "5c")));
        // Pairs of kings, aces and 2s are no pair straight, because 2 can't sit in a run.
        assertEquals(HandType.NULL, HandSolver.classifyHand(cards("13s", "13c", "1d", "1h", "2s", "2c")));
        assertTrue(HandSolver.containsTwo(cards("3s", "2c")));
        assertFalse(HandSolver.containsTwo(cards("3s", "1c")));
    }

    @Test
    public void sameTypeAndSizeBeatsByHighestCard() {
        assertTrue(beats("7s 7h", "7c 7d"));
        assertFalse(beats("7s 7d", "7c 7h"));
        assertTrue(beats("4s 5s 6h", "4c 5d 6d"));
        // Sizes must match: a four-card run loses to a higher three-card one.
        assertFalse(beats("4s 5s 6s 7s", "8c 9d 10d"));
        // Types must match too: a pair doesn't beat a lone 3.
        assertFalse(beats("9s 9c", "3h"));
        assertTrue(beats("2s", "1h"));
    }

    @Test
    public void bombsCutTwos() {
        String threePairs = "3s 3c 4d 4h 5s 5c", fourPairs = "6s 6c 7d 7h 8s 8c 9s 9h", quad = "10s 10c 10d 10h";
        assertTrue(beats(threePairs, "2h"));
        assertTrue(beats(quad, "2h"));
        assertFalse(beats("3s 3c", "2s"));
        assertTrue(beats(fourPairs, "2d 2h"));
        assertTrue(beats(quad, "2d 2h"));
        // Three pairs cut a single 2 but not a pair of 2s; four pairs and a quad cut both.
        assertFalse(beats(threePairs, "2d 2h"));
        assertTrue(beats(quad, threePairs));
        assertTrue(beats(fourPairs, quad));
        // A quad cuts only 2s; a pair of aces is not cut.
        assertFalse(beats(quad, "1d 1h"));
    }
}
