/*
 * Plays scripted tricks through GameFlow on the singleton GameTable and checks turns, trick
 * clearing, finished seats and instant wins. play and pass assert that it is the seat's turn, act,
 * then hand GameFlow.runLater a callback that sets cleared[0]. The asserts show the flag turns
 * true only when a trick clears. Each deal resets the table around setTurn(0) so seat 0 opens.
 */
package logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.cards.GameTable;
import app.cards.GameTable.PlayerState;
import java.util.Arrays;
import org.junit.Test;

public class GameFlowTest {
    private final GameTable table = GameTable.instance();
    /**
     * A one-element array, so the lambdas in play and pass can set it.
     */
    private final boolean[] cleared = new boolean[1];

    /** A new game opened by seat 0: the turn set after a game without moves carries over. */
    private void deal(String... hands) {
        GameTable.reset();
        table.setTurn(0);
        GameTable.reset();
        for (int seat = 0; seat < 4; seat++) GameFlow.dealCards(seat, Arrays.asList(hands[seat].split(" ")));
    }

    private void play(int seat, String... names) {
        assertEquals(seat, table.getTurn());
        GameFlow.setPlayed(seat, GameFlow.pack(Arrays.asList(names)));
        // A seat that empties its hand is marked finished right away, as the game loop does.
        if (table.player(seat).hand().size == 0) GameFlow.markFinished(seat);
        GameFlow.runLater(() -> cleared[0] = true);
    }

    private void pass(int seat) {
        assertEquals(seat, table.getTurn());
        GameFlow.passSeat(seat);
        GameFlow.runLater(() -> cleared[0] = true);
    }

    @Test
    public void trickRunsUntilTheOthersPass() {
        deal("3s 4s 5s 9s", "3c 10c", "4c 6c 7c 8c", "4d 6d 7d 8d");
        assertEquals(0, table.getTurn());
        assertEquals("[3s, 4s, 5s, 9s]", GameFlow.toCards(table.player(0).hand()).toString());

        play(0, "3s");
        pass(1);
        play(2, "4c");
        play(3, "4d");
        // Seat 1 already passed this trick, so after 5s the turn skips from seat 1 to seat 2.
        play(0, "5s");
        assertEquals(2, table.getTurn());
        assertFalse(cleared[0]);
        pass(2);
        assertFalse(cleared[0]);
        // The trick stays open with 5s on top until every other seat still in it has passed.
        assertEquals(0, table.lastPlayer());
        assertEquals("[5s]", GameFlow.toCards(table.currentPlay()).toString());
        pass(3);
        assertTrue(cleared[0]);
        assertEquals(0, table.lastPlayer());
        assertEquals(0, table.getTurn());
        assertEquals(0, table.currentPlay().size);
        // Seat 0 lost the 3s and 5s it played, keeping 4s and 9s.
        assertEquals("[4s, 9s]", GameFlow.toCards(table.player(0).hand()).toString());

        // Seat 1 plays its last cards: once the trick ends the lead goes to seat 2.
        cleared[0] = false;
        play(0, "4s");
        // Seat 1 empties its hand, becomes WON and leaves three seats playing.
        play(1, "3c", "10c");
        assertEquals(PlayerState.WON, table.stateOf(1));
        assertEquals(3, table.playingCount());
        pass(2);
        pass(3);
        assertFalse(cleared[0]);
        // The trick clears only once seat 0 passes too; seat 1, the last to play, is out, so the
        // lead moves on to seat 2.
        pass(0);
        assertTrue(cleared[0]);
        assertEquals(2, table.lastPlayer());
        assertEquals(2, table.getTurn());

        // The last game's winner opens the next one.
        GameTable.reset();
        assertEquals(1, table.getTurn());
        // reset brings all four seats back into play.
        assertEquals(4, table.playingCount());
    }

    @Test
    public void lastCardsThatEndTheTrickHandTheLeadOn() {
        deal("3s 5s", "4s", "6c 7c", "6d 7d");
        play(0, "3s");
        play(1, "4s");
        pass(2);
        pass(3);
        cleared[0] = false;
        // Seat 0's last card answers seat 1's 4s. With seats 0 and 1 both out, the trick clears at
        // once and seat 2 leads.
        play(0, "5s");
        assertTrue(cleared[0]);
        assertEquals(2, table.lastPlayer());
        assertEquals(2, table.getTurn());

        // A burned seat that was to lead hands the lead on too.
        GameFlow.declareWin(2);
        assertEquals(PlayerState.DEAD, table.stateOf(2));
        assertEquals(3, table.getTurn());
        // With seats 0, 1 and 2 out, seat 3 is the only one still playing.
        assertEquals(1, table.playingCount());
    }

    @Test
    public void findsInstantWinners() {
        String plain = "3s 4c 5d 6h 7s 8c 9d 10h 11s 12c 13d 3c 4h";
        // Each case pairs a hand for one seat with the expected findInstantWinner result, and the
        // other seats get plain. Four 2s, a 3-to-ace run, six pairs and five consecutive pairs
        // win; four consecutive pairs don't. A -1 means nobody wins, and that case's hand still
        // goes to seat 0 through Math.max.
        String[][] cases = {
            {"2s 2c 2d 2h 3s 4s 5s 6s 7s 8s 9s 10s 11s", "2"},
            {"3s 4s 5s 6s 7s 8s 9s 10s 11s 12s 13s 1s 1c", "1"},
            {"3s 3c 5s 5c 7s 7c 9s 9c 11s 11c 1s 1c 2s", "3"},
            {"3s 3c 4s 4c 5s 5c 6s 6c 7s 7c 9s 11s 2s", "0"},
            {"3s 3c 4s 4c 5s 5c 6s 6c 8s 8c 10s 12s 2s", "-1"},
        };
        for (String[] c : cases) {
            int seat = Math.max(0, Integer.parseInt(c[1]));
            GameTable.reset();
            for (int s = 0; s < 4; s++) GameFlow.dealCards(s, Arrays.asList((s == seat ? c[0] : plain).split(" ")));
            assertEquals(c[0], Integer.parseInt(c[1]), GameFlow.findInstantWinner());
        }
    }
}
