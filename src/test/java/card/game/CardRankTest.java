/*
 * Pins CardRank's two numberings of card names. rank puts the ace at 14 and the 2 at 16. sortKey
 * counts from the 3 at 0, so 10 is 7, the king 10, the ace 11 and the 2 12. beats compares rank
 * first, then suit with c below d below h, and a card never beats itself.
 */
package card.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CardRankTest {

    @Test
    public void ranksAndSortKeys() {
        assertEquals(14, CardRank.rank("1s"));
        assertEquals(16, CardRank.rank("2h"));
        assertEquals(10, CardRank.rank("10d"));
        assertEquals(13, CardRank.rank("13c"));
        assertEquals(11, CardRank.sortKey("1s"));
        assertEquals(12, CardRank.sortKey("2h"));
        assertEquals(7, CardRank.sortKey("10d"));
        assertEquals(10, CardRank.sortKey("13c"));
    }

    @Test
    public void beatsByRankThenSuit() {
        assertTrue(CardRank.beats("2s", "1h"));
        assertFalse(CardRank.beats("13h", "1s"));
        assertTrue(CardRank.beats("5h", "5d"));
        assertFalse(CardRank.beats("5c", "5d"));
        assertFalse(CardRank.beats("5d", "5d"));
    }
}
