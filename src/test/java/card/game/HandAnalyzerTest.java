/*
 * Checks HandAnalyzer. setHand sorts a hand by rank, then suit, with 2s last; buckets the cards by
 * rank, with the 2 at index 16; and collects three-card straights and pair straights. findHint
 * grows a selection into a group containing it that, against a pile, also beats it. isValid says
 * whether any answer exists, and collectAll lists each card once, combinations first.
 */
package card.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class HandAnalyzerTest {

    private static HandAnalyzer analyze(String... cards) {
        HandAnalyzer analyzer = new HandAnalyzer();
        analyzer.setHand(new ArrayList(List.of(cards)), true);
        return analyzer;
    }

    @Test
    public void setHandBuildsGroupsAndRuns() {
        HandAnalyzer a = analyze("5h", "3d", "2s", "4h", "9c", "3s", "5s", "7d", "4c");
        assertEquals(List.of("3s", "3d", "4c", "4h", "5s", "5h", "7d", "9c", "2s"), a.hand);
        assertEquals(List.of("3s", "3d"), a.cardsByRank[3]);
        assertEquals(List.of("2s"), a.cardsByRank[16]);
        // Only 3 4 5 forms a run here; 7 and 9 are not adjacent, and the 2 can't join a run.
        assertEquals(List.of(List.of("3s", "4c", "5s")), a.straights);
        assertEquals(List.of(List.of("3s", "3d", "4c", "4h", "5s", "5h")), a.doubleStraights);
    }

    @Test
    public void findHintExpandsSelection() {
        HandAnalyzer a = analyze("7s", "7d", "7h", "3s", "4d", "5c", "10h");
        List none = new ArrayList();
        assertEquals(List.of("7s", "7d", "7h"), a.findHint(List.of("7s", "7h"), none));
        assertEquals(List.of("3s", "4d", "5c"), a.findHint(List.of("3s", "4d"), none));
        // A lone 10 with nothing to grow into and no pile gives null.
        assertNull(a.findHint(List.of("10h"), none));
        // Against a pile only a group of its shape that beats it is offered.
        assertEquals(List.of("7s", "7d"), a.findHint(List.of("7d"), List.of("5s", "5c")));
        assertNull(a.findHint(List.of("10h"), List.of("2h")));
        // An empty selection against a straight offers the hand's own 3 4 5, whose 5c tops the
        // pile's 5s.
        assertEquals(List.of("3s", "4d", "5c"), a.findHint(new ArrayList(), List.of("3c", "4s", "5s")));
        // A single 2 is cut by four of a kind.
        HandAnalyzer quad = analyze("9s", "9c", "9d", "9h", "3s");
        assertEquals(List.of("9s", "9c", "9d", "9h"), quad.findHint(List.of("9d"), List.of("2s")));
    }

    @Test
    public void isValidFindsAnAnswer() {
        HandAnalyzer a = analyze("7s", "7d", "3s", "4d", "5c");
        assertTrue(a.isValid(new ArrayList()));
        assertTrue(a.isValid(List.of("6s", "6h")));
        // The only pair, 7s 7d, is below 8s 8c, so there is no answer.
        assertFalse(a.isValid(List.of("8s", "8c")));
        assertFalse(a.isValid(List.of("2s")));
        assertTrue(analyze("9s", "9c", "9d", "9h").isValid(List.of("2s")));
    }

    @Test
    public void collectAllListsEveryCardOnceCombinationsFirst() {
        HandAnalyzer a = analyze("3s", "4d", "5c", "5h", "6s", "9c", "9d", "9h", "13s", "2d");
        // The 3-to-6 run and the triple 9 come first, then the leftovers 5h, 13s and 2d in rank
        // order.
        assertEquals(List.of("3s", "4d", "5c", "6s", "9c", "9d", "9h", "5h", "13s", "2d"), a.collectAll());
    }
}
