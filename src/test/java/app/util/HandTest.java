/*
 * Checks Hand, which parses card names into a type and a top rank, and Hand.beats, which compares
 * two hands. The ace ranks above the king and the 2 ranks 16, on top, so K A 2 is no straight and
 * four cards over two ranks are None. The cuts cases set the bomb order: four pairs over a quad
 * over three pairs. A quad cuts one or two 2s, three pairs only a single 2, and none cuts an ace.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class HandTest {

    private static Hand h(String... cards) {
        return new Hand(List.of(cards));
    }

    @Test
    public void classifies() {
        assertEquals(Hand.Type.Straight, h("5d", "3s", "4c").type);
        assertEquals(Hand.Type.None, h("13s", "1d", "2c").type);
        assertEquals(Hand.Type.None, h("5s", "5c", "5d", "6s").type);
        Hand twos = h("2h", "2s");
        assertEquals(Hand.Type.Kind, twos.type);
        assertEquals(16, twos.rank);
        assertEquals(3, twos.heoCount);
    }

    @Test
    public void beatsSameShapeWithHigherTop() {
        assertTrue(Hand.beats(h("5h", "5d"), h("5s", "5c")));
        assertFalse(Hand.beats(h("5s", "5c"), h("5h", "5d")));
        // A triple never beats a pair: the shapes must match.
        assertFalse(Hand.beats(h("9s", "9c", "9d"), h("5s", "5c")));
        // A longer straight doesn't beat a shorter one, however high it runs.
        assertFalse(Hand.beats(h("6s", "7s", "8s", "9s"), h("3s", "4s", "5s")));
    }

    @Test
    public void cuts() {
        Hand quad = h("6s", "6c", "6d", "6h");
        Hand threePairs = h("3s", "3c", "4s", "4c", "5s", "5c");
        Hand fourPairs = h("7s", "7c", "8s", "8c", "9s", "9c", "10s", "10c");
        Hand two = h("2s");
        Hand twoPair = h("2s", "2c");
        assertTrue(Hand.beats(quad, two));
        assertTrue(Hand.beats(threePairs, two));
        assertFalse(Hand.beats(quad, h("1h")));
        assertTrue(Hand.beats(quad, twoPair));
        assertTrue(Hand.beats(fourPairs, twoPair));
        assertFalse(Hand.beats(threePairs, twoPair));
        assertTrue(Hand.beats(fourPairs, quad));
        assertFalse(Hand.beats(threePairs, quad));
        assertTrue(Hand.beats(quad, threePairs));
        assertTrue(Hand.beats(fourPairs, threePairs));
    }
}
