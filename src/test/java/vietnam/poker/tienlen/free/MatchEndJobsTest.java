package vietnam.poker.tienlen.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cards.GameTable;
import app.game.MainGame;
import app.game.MatchController;
import app.game2.PlayerSeat;
import app.game2.TableScene;
import app.screen.ConfirmDialog;
import app.screen.LobbyScreen;
import app.screen.ResultScreen;
import app.util.TimeFormat;
import card.game.TurnHistory;

/** The end of a match from AndroidLauncher: ranks and scores, play again, instant win, leaving mid-match. */
@RunWith(RobolectricTestRunner.class)
public class MatchEndJobsTest {
    @Rule
    public final TestRule noBluff = GameDriver.noBluff();

    static final long START = 1000000, BET = 5000;
    /** The bots' cards are the rest in this seed's order (a match the bots play the same way each time). */
    static final int SEED = 54;
    /** No instant win; one 2 (the 2h, worth two bets); no quad or three consecutive pairs. */
    static final List<String> PLAIN = Arrays.asList("3s", "3c", "4s", "5s", "6s", "7s", "7c", "9s", "10s", "11s", "13s", "1s", "2h");
    /** As PLAIN, but with three consecutive pairs (worth two more bets). */
    static final List<String> PAIRS = Arrays.asList("3s", "3c", "4s", "4c", "5s", "5c", "7s", "9s", "10s", "11s", "13s", "1s", "2h");
    static final List<String> FOUR_TWOS = Arrays.asList("2s", "2c", "2d", "2h", "3s", "5s", "7s", "9s", "11s", "13s", "4c", "6c", "8c");

    GameDriver game;

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("game", Context.MODE_PRIVATE);
    }

    /**
     * Starts the game with START gold, stacks the next deals so that the player gets the given
     * hands in turn, and taps the 5K room.
     */
    @SafeVarargs
    final void enterRoom(List<String>... playerHands) {
        prefs().edit().putLong("money", START).putBoolean("alreadyGet", true)
                .putLong("daily_reward_time", System.currentTimeMillis()).commit();
        game = new GameDriver().start();
        List<List<String>> decks = new ArrayList<>();
        for (List<String> hand : playerHands) {
            List<String> rest = new ArrayList<>();
            for (String suit : new String[] {"s", "c", "d", "h"})
                for (int rank = 1; rank <= 13; rank++)
                    if (!hand.contains(rank + suit)) rest.add(rank + suit);
            Collections.shuffle(rest, new Random(SEED));
            List<String> deck = new ArrayList<>();
            for (int i = 0; i < 52; i++) deck.add(i % 4 == 0 ? hand.get(i / 4) : rest.remove(0));
            decks.add(deck);
        }
        // The match hands its freshly shuffled deck list to the history just before dealing it
        // (card i to seat i % 4): the stacked order replaces the shuffle there.
        new TurnHistory() {
            @Override
            public void reset(List cards) {
                if (!decks.isEmpty()) {
                    cards.clear();
                    cards.addAll(decks.remove(0));
                }
                super.reset(cards);
            }
        };
        // Seat 0 opens, as after a fresh install (the table keeps the last winner as opener).
        GameTable.reset();
        GameTable.instance().setTurn(0);
        game.tap("5K");
    }

    /** Lets the match run, nobody tapping, until the result screen shows. */
    void playOut() {
        for (int i = 0; i < 40 && !ResultScreen.instance.isVisible(); i++) game.idle(30);
        assertTrue(ResultScreen.instance.isVisible());
    }

    static PlayerSeat seat(int i) {
        return MatchController.instance.players[i];
    }

    /** The region a seat's rank icon shows, or null when hidden. */
    static String icon(PlayerSeat seat) {
        return seat.rankIcon.isVisible() ? GameDriver.shown(seat.rankIcon) : null;
    }

    /** Nobody taps: the player's timer passes each turn, the bots play the match out, and it is scored and saved. */
    @Test
    public void botsFinishMatchOnTimerAndScoresAreSaved() {
        enterRoom(PAIRS);
        playOut();

        // The player never played: burned, it pays the deal bonus (4 bets, 2 for the 2h, 2 for
        // its three consecutive pairs) to the winner, and has no rank score.
        assertEquals(13, TableScene.instance.handCards.size());
        assertEquals("icon_chaybai", icon(TableScene.instance));
        assertEquals(-8 * BET, TableScene.instance.roundWinnings);
        List<PlayerSeat> ranked = new ArrayList<>(Arrays.asList(seat(0), seat(1), seat(2), seat(3)));
        ranked.sort(Comparator.comparingInt(s -> s.rank));
        PlayerSeat first = ranked.get(0), second = ranked.get(1), last = ranked.get(3);
        assertEquals("rank1", icon(first));
        assertEquals("rank2", icon(second));
        assertEquals(2 * BET + 8 * BET, first.roundWinnings);
        // The last bot, scored as rank 4, is left with its 2s (one bet) and 2d (two bets): the
        // two penalty, paid to the second.
        assertTrue(last.handCards.containsAll(Arrays.asList("2s", "2d")));
        assertEquals("icon_chayheo", icon(last));
        assertEquals(-2 * BET - 3 * BET, last.roundWinnings);
        assertEquals(BET + 3 * BET, second.roundWinnings);

        // The result rows in rank order: rank icon, avatar, name, money change.
        List<String> shown = new ArrayList<>();
        for (GameDriver.Shown s : game.look()) shown.add(s.text);
        List<String> rows = shown.subList(shown.indexOf("bg_middle_title") + 1, shown.size());
        for (int i = 0; i < 4; i++) {
            PlayerSeat s = ranked.get(i);
            assertEquals("rank" + s.rank, rows.get(4 * i));
            assertEquals((s.roundWinnings > 0 ? "+" : "") + TimeFormat.format(s.roundWinnings), rows.get(4 * i + 3));
        }
        assertEquals(Arrays.asList(1, 2, 4, 4), Arrays.asList(first.rank, second.rank, ranked.get(2).rank, last.rank));

        long money = START - 8 * BET;
        assertEquals(money, MainGame.money);
        assertEquals(money, prefs().getLong("money", 0));
        assertTrue(game.shows(TimeFormat.format(money)));
    }

    /** "CHƠI TIẾP" deals the next match, which is scored from its own hands only. */
    @Test
    public void playAgainDealsNextMatch() {
        enterRoom(PAIRS, PLAIN);
        playOut();

        game.tap("CHƠI TIẾP");
        // The deal starts 0.2 s on and is arranged 2 s later; the last winner leads a second after.
        game.idle(3.3);
        assertFalse(ResultScreen.instance.isVisible());
        assertTrue(MainGame.instance.isPlaying());
        assertEquals(null, icon(TableScene.instance));
        assertEquals(new HashSet<>(PLAIN), new HashSet<>(TableScene.instance.handCards));
        List<String> dealt = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            assertEquals(13, seat(i).handCards.size());
            dealt.addAll(seat(i).handCards);
        }
        assertEquals(52, new HashSet<>(dealt).size());

        // Burned again, the player pays this hand's deal bonus: 4 bets and 2 for the 2h, nothing
        // for the last hand's pairs.
        playOut();
        assertEquals(-6 * BET, TableScene.instance.roundWinnings);
        assertEquals(START - 8 * BET - 6 * BET, prefs().getLong("money", 0));
    }

    /** Four 2s dealt to the player win at once: six bets from the others, then the result. */
    @Test
    public void instantWinPaysSixBets() {
        enterRoom(FOUR_TWOS);
        game.idle(5);

        assertEquals("toitrang", icon(TableScene.instance));
        assertEquals(6 * BET, TableScene.instance.roundWinnings);
        for (int i = 1; i < 4; i++) assertEquals(-2 * BET, seat(i).roundWinnings);
        assertFalse(MainGame.instance.isPlaying());
        assertTrue(ResultScreen.instance.isVisible());
        assertTrue(game.shows("+" + TimeFormat.format(6 * BET)));
        assertEquals(START + 6 * BET, prefs().getLong("money", 0));
    }

    /** Back (the key, then the on-screen button) mid-match asks first; leaving costs four bets and clears the table. */
    @Test
    public void backMidMatchAsksThenChargesFourBets() {
        enterRoom(PLAIN);
        game.idle(5);
        assertTrue(MainGame.instance.isPlaying());

        game.key(4);
        String warning = "NẾU RỜI BÀN, BẠN SẼ BỊ PHẠT " + TimeFormat.format(4 * BET);
        assertTrue(game.shows(warning));
        game.tap("TIẾP TỤC");
        game.idle(1);
        assertFalse(ConfirmDialog.instance.isVisible());
        assertTrue(MainGame.instance.isPlaying());
        assertEquals(START, prefs().getLong("money", 0));

        game.tap("button_back");
        assertTrue(game.shows(warning));
        game.tap("THOÁT");
        game.idle(1);
        assertTrue(LobbyScreen.instance.isVisible());
        assertFalse(MainGame.instance.isPlaying());
        long money = START - 4 * BET;
        assertEquals(money, prefs().getLong("money", 0));
        assertEquals(TimeFormat.format(money), LobbyScreen.instance.goldLabel.getText().toString());
        for (PlayerSeat seat : MatchController.instance.players) assertFalse(seat.cardCountLabel.isVisible());
        // The lobby is on top now: its back key would end the program, so no key from here on.
    }
}
