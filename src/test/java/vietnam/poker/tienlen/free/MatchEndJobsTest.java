package vietnam.poker.tienlen.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
    static final long START = 1000000, BET = 5000;
    /** No dragon, fewer than six pairs, no double straight, one 2 (the 2h, worth twice the bet). */
    static final List<String> PLAIN = Arrays.asList("3s", "3c", "4s", "5s", "6s", "7s", "7c", "9s", "10s", "11s", "13s", "1s", "2h");
    static final List<String> FOUR_TWOS = Arrays.asList("2s", "2c", "2d", "2h", "3s", "5s", "7s", "9s", "11s", "13s", "4c", "6c", "8c");

    GameDriver game;

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("game", Context.MODE_PRIVATE);
    }

    /**
     * Starts the game with START gold, stacks the next deal so that the player gets seat0 (the
     * bots the rest, in a fixed order), and taps the 5K room.
     */
    void enterRoom(List<String> seat0) {
        prefs().edit().putLong("money", START).putBoolean("alreadyGet", true)
                .putLong("daily_reward_time", System.currentTimeMillis()).commit();
        game = new GameDriver().start();
        List<String> rest = new ArrayList<>();
        for (String suit : new String[] {"s", "c", "d", "h"})
            for (int rank = 1; rank <= 13; rank++)
                if (!seat0.contains(rank + suit)) rest.add(rank + suit);
        Collections.shuffle(rest, new Random(3));
        List<String> deck = new ArrayList<>();
        for (int i = 0; i < 52; i++) deck.add(i % 4 == 0 ? seat0.get(i / 4) : rest.remove(0));
        // The match hands its fresh deck list to the history before dealing it (card i to seat i % 4).
        new TurnHistory() {
            boolean stacked;

            @Override
            public void reset(List cards) {
                if (!stacked) {
                    stacked = true;
                    cards.clear();
                    cards.addAll(deck);
                }
                super.reset(cards);
            }
        };
        game.tap("5K");
    }

    PlayerSeat seat(int i) {
        return MatchController.instance.players[i];
    }

    /** The match runs to its end with nobody tapping: the player's timer passes each turn, the bots play. */
    @Test
    public void botsFinishMatchOnTimerAndScoresAreSaved() {
        enterRoom(PLAIN);
        for (int i = 0; i < 40 && !ResultScreen.instance.Q(); i++) game.idle(30);
        assertTrue(ResultScreen.instance.Q());

        // The player never played: burned, it pays the deal bonus (4 bets and 2 for its 2h) and no rank score.
        assertEquals(13, TableScene.instance.handCards.size());
        assertEquals("icon_chaybai", TableScene.instance.rankIcon.toString());
        assertEquals(-6 * BET, TableScene.instance.elapsedTime);
        PlayerSeat first = null, second = null, last = null;
        for (int i = 1; i < 4; i++) {
            PlayerSeat s = seat(i);
            if (s.rank == 1) first = s;
            else if (s.rank == 2) second = s;
            else last = s;
        }
        assertEquals("rank1", first.rankIcon.toString());
        assertEquals("rank2", second.rankIcon.toString());
        // The winner takes 2 bets and the burned deal bonus; the last bot, scored as rank 4, pays
        // 2 bets and its two penalty and hang bonus to the second.
        assertEquals(8 * BET, first.elapsedTime);
        assertEquals(-BET, second.elapsedTime + last.elapsedTime);
        assertTrue(last.elapsedTime <= -2 * BET);

        // The result rows in rank order, with each seat's money change.
        List<String> shown = new ArrayList<>();
        for (GameDriver.Shown s : game.look()) shown.add(s.text);
        List<String> rows = shown.subList(shown.indexOf("bg_middle_title"), shown.size());
        assertEquals(Arrays.asList("rank1", "rank2", "rank4", "rank4"), Arrays.asList(rows.get(1), rows.get(5), rows.get(9), rows.get(13)));
        assertEquals("+" + TimeFormat.format(8 * BET), rows.get(4));
        assertTrue(rows.contains(TimeFormat.format(-6 * BET)));

        long money = START - 6 * BET;
        assertEquals(money, MainGame.money);
        assertEquals(money, prefs().getLong("money", 0));
        assertTrue(game.shows(TimeFormat.format(money)));
    }

    /** "CHƠI TIẾP" on the result screen deals the next match. */
    @Test
    public void playAgainDealsNextMatch() {
        enterRoom(FOUR_TWOS);
        game.idle(5);
        assertTrue(game.shows("CHƠI TIẾP"));

        game.tap("CHƠI TIẾP");
        game.idle(4);
        assertFalse(ResultScreen.instance.Q());
        assertTrue(MainGame.instance.isPlaying());
        assertFalse(TableScene.instance.rankIcon.Q());
        List<String> dealt = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            assertEquals(13, seat(i).handCards.size());
            dealt.addAll(seat(i).handCards);
        }
        assertEquals(52, new java.util.HashSet<>(dealt).size());
        assertNotEquals(FOUR_TWOS.size(), TableScene.instance.handCards.stream().filter(FOUR_TWOS::contains).count());
    }

    /** Four 2s dealt to the player win at once: six bets from the others, then the result. */
    @Test
    public void instantWinPaysSixBets() {
        enterRoom(FOUR_TWOS);
        game.idle(5);

        assertEquals("toitrang", TableScene.instance.rankIcon.toString());
        assertTrue(TableScene.instance.rankIcon.Q());
        assertEquals(6 * BET, TableScene.instance.elapsedTime);
        for (int i = 1; i < 4; i++) assertEquals(-2 * BET, seat(i).elapsedTime);
        assertFalse(MainGame.instance.isPlaying());
        assertTrue(ResultScreen.instance.Q());
        assertTrue(game.shows("+" + TimeFormat.format(6 * BET)));
        assertEquals(START + 6 * BET, prefs().getLong("money", 0));
    }

    /** Back (the key, then the on-screen button) mid-match asks first; leaving costs four bets. */
    @Test
    public void backMidMatchAsksThenChargesFourBets() {
        enterRoom(PLAIN);
        game.idle(5);
        assertTrue(MainGame.instance.isPlaying());

        game.key(4);
        assertTrue(ConfirmDialog.instance.Q());
        String warning = "NẾU RỜI BÀN, BẠN SẼ BỊ PHẠT " + TimeFormat.format(4 * BET);
        assertTrue(game.shows(warning));
        game.tap("TIẾP TỤC");
        game.idle(1);
        assertFalse(ConfirmDialog.instance.Q());
        assertTrue(MainGame.instance.isPlaying());
        assertEquals(START, prefs().getLong("money", 0));

        game.tap("button_back");
        assertTrue(game.shows(warning));
        game.tap("THOÁT");
        game.idle(1);
        assertTrue(LobbyScreen.instance.Q());
        assertFalse(MainGame.instance.isPlaying());
        long money = START - 4 * BET;
        assertEquals(money, prefs().getLong("money", 0));
        assertEquals(TimeFormat.format(money), LobbyScreen.instance.goldLabel.toString());
        // The lobby is on top now: its back key would end the program, so no key from here on.
    }
}
