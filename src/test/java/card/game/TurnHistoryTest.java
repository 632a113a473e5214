/*
 * Replays a recorded game through TurnHistory with fromFile on: resetting with an empty list and
 * adding one turn yields a 52-card deal order and a series of turns. The test steps through
 * currentTurn, currentPlayed and nextTurn until isFinished. fromFile is static, so the @After hook
 * turns it off for other tests.
 */
package card.game;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vietnam.poker.tienlen.free.AndroidLauncher;

@RunWith(RobolectricTestRunner.class)
public class TurnHistoryTest {

    @After
    public void liveAgain() {
        TurnHistory.fromFile = false;
    }

    @Test
    public void replaysTurnsFromFile() {
        // The activity is only built, not created, so onCreate doesn't run and no game or ads
        // start; the static field just holds a context.
        AndroidLauncher.instance = Robolectric.buildActivity(AndroidLauncher.class).get();
        TurnHistory.fromFile = true;
        TurnHistory history = new TurnHistory();
        history.reset(new ArrayList());
        history.addTurn(3, List.of("3s"));
        List deal = history.dealOrder;
        assertEquals(52, deal.size());

        List turns = new ArrayList();
        List last = null;
        while (!history.isFinished()) {
            int turn = history.currentTurn();
            turns.add(turn);
            last = history.currentPlayed();
            // Card i of the deal goes to seat i % 4, so each play comes from its seat's hand.
            for (Object card : last)
                assertEquals(turn, deal.indexOf(card) % 4);
            history.nextTurn();
        }
        // The -1 step plays no cards, since no card's deal index mod 4 can be -1. The others
        // follow seat order 0 to 3 and round again.
        assertEquals(List.of(0, 1, 2, 3, 0, 1, -1, 2), turns);
        assertEquals(List.of("3c"), last);
    }
}
