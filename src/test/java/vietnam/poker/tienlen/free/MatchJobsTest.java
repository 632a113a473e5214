package vietnam.poker.tienlen.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cards.GameTable;
import app.game.HandLayout;
import app.game.MatchController;
import app.game2.Board;
import app.game2.Item;
import app.game2.PlayerSeat;
import app.game2.TableScene;
import logic.GameFlow;
import app.core.Screen;

/** A match in the 5K room, from the player's seat: selecting, playing, passing, sorting, power hands. */
@RunWith(RobolectricTestRunner.class)
public class MatchJobsTest {
    @Rule
    public final TestRule noBluff = GameDriver.noBluff();

    /** The player's hand, ascending: 3, a 5-6-7 straight, four 9s, a pair of jacks, K, A and a 2. */
    static final List<String> HAND = List.of("3s", "5c", "6d", "7h", "9s", "9c", "9d", "9h", "11s", "11h", "13d", "1c", "2s");

    GameDriver game;

    /** On a straight, a tap on one card of a higher straight raises it whole and shows "Đánh bài"; a lone K hides it. */
    @Test
    public void tapSelectsGroupAndPlayShowsOnlyWhenItBeats() {
        enterMatch();
        pile("3c", "4s", "5s");
        assertFalse(game.shows("Đánh bài"));

        tapCard("13d");
        assertEquals(List.of("13d"), TableScene.instance.playedCards);
        assertFalse(game.shows("Đánh bài"));
        tapCard("13d");
        assertFalse(Board.findCard("13d").selected);

        float restY = Board.findCard("7h").getY(1);
        tapCard("6d");
        for (String id : List.of("5c", "6d", "7h")) assertTrue(id, Board.findCard(id).selected);
        assertEquals(restY + 50, Board.findCard("7h").getY(1), 0.5f);
        assertTrue(game.shows("Đánh bài"));
    }

    /** A play hands the turn to seat 1; a pass on a pile shows the marker and skips the seat until the trick ends. */
    @Test
    public void playAndPassHandTheTurnOn() {
        enterMatch();
        tapCard("3s");
        game.tap("Đánh bài");
        assertEquals(1, GameTable.instance().getTurn());
        assertEquals(1, MatchController.instance.currentTurn);
        assertTrue(seat(1).hoverFrame.isVisible());
        assertFalse(TableScene.instance.handCards.contains("3s"));
        assertEquals(List.of("3s"), HandLayout.tableCards);

        // The bots play until the player's turn comes back with one of their cards on the table.
        waitFor(() -> MatchController.instance.isPlayerTurn(), 20);
        assertNotEquals(0, GameTable.instance().lastPlayer());
        assertFalse(TableScene.instance.passButton.isVisible());
        game.tap("Bỏ Lượt");
        assertNotEquals(0, GameTable.instance().getTurn());
        assertTrue(TableScene.instance.passButton.isVisible() && game.shows("passL"));

        // Skipped while the marker shows: the bots play on past the seat (3 to 1 on the same trick),
        // and the turn reaches the player only after the trick ends.
        boolean skipped = false;
        for (int i = 0, last = 1; i < 400 && !MatchController.instance.isPlayerTurn(); i++) {
            game.idle(0.05);
            int turn = GameTable.instance().getTurn();
            skipped |= last == 3 && turn == 1 && GameTable.instance().currentPlay().size > 0;
            last = turn;
        }
        assertTrue(skipped);
        assertTrue(MatchController.instance.isPlayerTurn());
        assertFalse(TableScene.instance.passButton.isVisible());
    }

    /** "Xếp Bài" lays the hand out combinations first: the straight, then the same-rank groups, then the rest. */
    @Test
    public void sortButtonPutsCombinationsFirst() {
        enterMatch();
        assertEquals(HAND, TableScene.instance.handCards);
        game.tap("Xếp Bài");
        game.idle(0.5);
        List<String> best = List.of("5c", "6d", "7h", "9s", "9c", "9d", "9h", "11s", "11h", "3s", "13d", "1c", "2s");
        assertEquals(best, TableScene.instance.handCards);
        for (int i = 1; i < best.size(); i++)
            assertTrue(best.get(i), Board.findCard(best.get(i - 1)).getX(1) < Board.findCard(best.get(i)).getX(1));
    }

    /** One tap on a 9 answers a 2 with four 9s; playing them shows the four-of-a-kind effect, then the chop. */
    @Test
    public void fourOfAKindShowsItsEffect() {
        enterMatch();
        pile("2h");
        tapCard("9s");
        assertEquals(4, TableScene.instance.playedCards.size());
        assertFalse(game.shows("tuquy"));
        game.tap("Đánh bài");
        assertTrue(game.shows("tuquy"));
        game.idle(1);
        assertTrue(game.shows("chatheo"));
    }

    /** Seat 3 plays these cards and the turn is the player's. */
    private void pile(String... cards) {
        List<String> played = new ArrayList<>(List.of(cards));
        GameFlow.setPlayed(3, GameFlow.pack(played));
        seat(3).onPlayedCards(played);
        MatchController.instance.runTurn();
        game.idle(0.5);
    }

    /** Starts, enters the 5K room with the player to lead, and deals HAND to the player through the deal. */
    private void enterMatch() {
        RuntimeEnvironment.getApplication().getSharedPreferences("game", Context.MODE_PRIVATE).edit()
                .putLong("money", 1000000).putBoolean("alreadyGet", true)
                .putLong("daily_reward_time", System.currentTimeMillis()).commit();
        game = new GameDriver().start();
        GameTable.reset();
        GameTable.instance().setTurn(0);
        game.tap("5K");
        // The seats take their dealt hands; before the player's hand is laid out, it becomes HAND.
        waitFor(() -> GameTable.instance().player(3).hand().size == 13, 5);
        List<String> rest = new ArrayList<>();
        for (String s : new String[] {"s", "c", "d", "h"})
            for (int r = 1; r <= 13; r++)
                if (!HAND.contains(r + s)) rest.add(r + s);
        Collections.shuffle(rest, new Random(3));
        List<String> piles = List.of("3c", "4s", "5s", "2h");
        rest.removeAll(piles);
        rest.addAll(piles);
        for (int s = 0; s < 4; s++) {
            List<String> cards = s == 0 ? HAND : rest.subList(13 * s - 13, 13 * s);
            seat(s).handCards.clear();
            seat(s).handCards.addAll(cards);
            GameFlow.dealCards(s, cards);
        }
        assertEquals(-1, GameFlow.findInstantWinner());
        waitFor(() -> MatchController.instance.ready, 5);
        game.idle(0.5);
    }

    private PlayerSeat seat(int s) {
        return MatchController.instance.players[s];
    }

    /** Taps the card where it shows (not covered by its neighbours). */
    private void tapCard(String id) {
        Item card = Board.findCard(id);
        float y = card.getY(1);
        for (float dx = 0; dx < 60; dx += 2) {
            for (float x : new float[] {card.getX(1) + dx, card.getX(1) - dx}) {
                if (Screen.stage.hit(x, y, true) == card) {
                    game.tap(x, y);
                    game.idle(0.3);
                    return;
                }
            }
        }
        fail("card not showing: " + id);
    }

    private void waitFor(java.util.function.BooleanSupplier done, double seconds) {
        for (int i = 0; i < seconds * 20 && !done.getAsBoolean(); i++) game.idle(0.05);
        assertTrue(done.getAsBoolean());
    }
}
