/*
 * Checks that a fresh start with saved gold and a daily reward claimed today lands on the lobby,
 * and that tapping the 5K room deals the whole deck across four seats.
 */
package vietnam.poker.tienlen.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cards.GameTable;
import app.game.MatchController;
import app.screen.LobbyScreen;
import app.screen.ScreenBase;
import app.util.TimeFormat;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
    /** From the start: the lobby shows the saved gold, six rooms and no task dot; a tap on 5K deals 13 cards to each seat. */
    @Test
    public void startShowsLobbyAndRoomTapDeals() {
        // The preferences are written before the launcher starts so that it reads them, and commit
        // writes them at once; alreadyGet with the current reward time keeps the daily reward
        // screen from covering the lobby.
        RuntimeEnvironment.getApplication().getSharedPreferences("game", Context.MODE_PRIVATE).edit()
                .putLong("money", 1234567).putBoolean("alreadyGet", true)
                .putLong("daily_reward_time", System.currentTimeMillis()).commit();
        GameDriver game = new GameDriver().start();

        assertTrue(LobbyScreen.instance.isVisible());
        assertEquals(TimeFormat.format(1234567), LobbyScreen.instance.goldLabel.getText().toString());
        for (int i = 0; i < 6; i++) assertTrue("room" + i, game.shows("room" + i));
        assertFalse(LobbyScreen.redDot.isVisible());

        game.tap("5K");
        // Four seconds of game time let the room open and the deal finish before the hands are
        // read.
        game.idle(4);
        assertFalse(LobbyScreen.instance.isVisible());
        assertEquals(5000, ScreenBase.currentBet);
        Set<String> dealt = new HashSet<>();
        for (int seat = 0; seat < 4; seat++) {
            assertEquals(13, MatchController.instance.players[seat].handCards.size());
            // Each seat is checked in both the controller's hand list and the table's hand, so the
            // two agree on the deal.
            assertEquals(13, GameTable.instance().player(seat).hand().size);
            dealt.addAll(MatchController.instance.players[seat].handCards);
        }
        // Thirteen cards in each of four seats are 52 in all, so a set of 52 proves that no card
        // went to two seats.
        assertEquals(52, dealt.size());
    }
}
