package vietnam.poker.tienlen.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.ads.MobileAds;

import app.audio.Sound;
import app.game.MainGame;
import app.screen.ConfirmDialog;
import app.screen.DailyRewardScreen;
import app.screen.GameRoomScreen;
import app.screen.LobbyScreen;
import app.screen.TaskScreen;
import app.util.TimeFormat;

/** The lobby's jobs from the start: rooms and money, mute, tasks, avatar, daily reward, saving, the ad offer. */
@RunWith(RobolectricTestRunner.class)
public class LobbyJobsTest {
    static final long DAY = 24 * 60 * 60 * 1000L;

    @After
    public void reset() {
        MobileAds.fill = false;
        Sound.muted = false;
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("game", Context.MODE_PRIVATE);
    }

    /** Saved money and a daily reward already claimed today, so that the lobby is uncovered. */
    static SharedPreferences.Editor saved(long money) {
        return prefs().edit().putLong("money", money).putBoolean("alreadyGet", true)
                .putLong("daily_reward_time", System.currentTimeMillis());
    }

    /** Taps the topmost (last drawn) thing that shows this text. */
    static String at(GameDriver game, float x, float y, String prefix) {
        String found = null;
        for (GameDriver.Shown s : game.look())
            if (Math.abs(s.x - x) < 2 && Math.abs(s.y - y) < 2 && s.text.startsWith(prefix)) found = s.text;
        return found;
    }

    static GameDriver restart(GameDriver game) {
        game.controller.pause().stop().destroy();
        return new GameDriver().start();
    }

    /** Too little money for a room: the message shows, no offer, the lobby stays and no money moves. */
    @Test
    public void roomWithoutEnoughMoneyShowsMessage() {
        saved(4000).commit();
        GameDriver game = new GameDriver().start();

        game.tap("5K");
        game.idle(1);
        assertTrue(ConfirmDialog.instance.isVisible());
        assertTrue(game.shows("Bạn không đủ số tiền cược"));
        assertFalse(game.shows("XEM VIDEO"));
        assertTrue(LobbyScreen.instance.isVisible());
        assertEquals(4000, MainGame.money);
    }

    /** With a filled rewarded ad the offer is ten times the bet, and watching it pays that. */
    @Test
    public void filledAdOffersTenTimesTheBet() {
        MobileAds.fill = true;
        saved(4000).commit();
        GameDriver game = new GameDriver().start();

        game.tap("20K");
        game.idle(1);
        assertTrue(game.shows("Bạn có muốn xem quảng cáo để nhận " + TimeFormat.format(200000) + " không?"));
        game.tap("XEM VIDEO");
        game.idle(1);
        assertEquals(204000, MainGame.money);
        assertEquals(204000, prefs().getLong("money", 0));
        assertEquals(TimeFormat.format(204000), LobbyScreen.instance.goldLabel.getText().toString());
    }

    /** The lobby's sound button swaps both icons to off and saves the choice. */
    @Test
    public void muteSwapsBothIconsAndIsSaved() {
        saved(500000).commit();
        GameDriver game = new GameDriver().start();
        assertEquals("button_sound_on", at(game, 1215, 665, "button_sound"));

        game.tap(1215, 665);
        assertTrue(Sound.muted);
        assertTrue(prefs().getBoolean("muted", false));
        assertEquals("button_sound_off", GameDriver.shown(LobbyScreen.instance.soundButton));
        assertEquals("button_sound_off", GameDriver.shown(GameRoomScreen.instance.soundButton));
        assertFalse(game.shows("button_sound_on"));
    }

    /**
     * Two claimable tasks show the dots; a claim with a rewarded ad ready asks over the task list and
     * its video pays double, the other claim pays its reward; the dots go with the last.
     */
    @Test
    public void claimingTasksPaysAndClearsRedDot() {
        MobileAds.fill = true;
        saved(100000).putLong("gameCount", 10).putLong("chat_heo", 3).commit();
        GameDriver game = new GameDriver().start();
        assertTrue(LobbyScreen.redDot.isVisible());
        assertTrue(GameRoomScreen.redDot.isVisible());
        assertTrue(game.shows("reddot"));

        game.tap(1105, 665);
        game.idle(1);
        game.tap("(10/10)\nNhận thưởng");
        game.idle(1);
        assertTrue(game.shows("BẠN NHẬN ĐƯỢC " + TimeFormat.format(20000) + ", XEM VIDEO ĐỂ X2 TIỀN THƯỞNG"));
        List<GameDriver.Shown> shown = game.look();
        assertEquals("XEM VIDEO", shown.get(shown.size() - 1).text); // drawn last: over the task list
        assertTrue(TaskScreen.instance.isVisible());
        MobileAds.fill = false; // the ad that loads after this one finds no fill: the other claim has no offer
        game.tap("XEM VIDEO");
        game.idle(1);
        assertEquals(140000, MainGame.money);
        assertTrue(LobbyScreen.redDot.isVisible());

        game.tap("(3/3)\nNhận thưởng");
        game.idle(1);
        assertEquals(170000, MainGame.money);
        assertEquals(170000, prefs().getLong("money", 0));
        assertFalse(LobbyScreen.redDot.isVisible());
        assertFalse(GameRoomScreen.redDot.isVisible());
        assertTrue(prefs().getBoolean("task_1", false));
        assertTrue(prefs().getBoolean("task_3", false));
    }

    /** An avatar chosen on the player info screen is saved and shown in the header and on the seat. */
    @Test
    public void chosenAvatarIsSavedAndShown() {
        saved(500000).commit();
        GameDriver game = new GameDriver().start();

        game.tap(65, 670);
        game.idle(1);
        game.tap(880, 400);
        game.idle(1);
        assertEquals(5, prefs().getInt("avatar_index", 0));
        assertEquals("avatar5", at(game, 65, 670, "avatar"));
        assertEquals("avatar5", at(game, 84, 84, "avatar"));
    }

    /** A day-old claim shows the daily reward; its button pays once (a double tap too); a restart the same day shows nothing. */
    @Test
    public void dailyRewardShowsAndPaysOncePerDay() {
        saved(100000).putLong("daily_reward_time", System.currentTimeMillis() - DAY - 1000).commit();
        GameDriver game = new GameDriver().start();
        assertTrue(DailyRewardScreen.instance.isVisible());

        game.tap("NHẬN");
        game.tap("NHẬN"); // a second tap while the screen fades out
        game.idle(1);
        assertFalse(DailyRewardScreen.instance.isVisible());
        assertEquals(150000, MainGame.money);

        game = restart(game);
        assertFalse(DailyRewardScreen.instance.isVisible());
        assertFalse(game.shows("NHẬN"));
        assertEquals(150000, MainGame.money);
    }

    /** Money spent in a room (the penalty for leaving mid-match, or the match's result) is saved and shown after a restart. */
    @Test
    public void moneySurvivesRestart() {
        saved(300000).commit();
        GameDriver game = new GameDriver().start();

        game.tap("5K");
        game.idle(5);
        if (game.shows("button_back")) { // else an instant win ("tới trắng") already ended the match
            game.tap("button_back");
            game.tap("THOÁT");
            game.idle(1);
            assertEquals(280000, MainGame.money);
        }
        long money = MainGame.money;
        assertNotEquals(300000, money);

        game = restart(game);
        assertEquals(money, MainGame.money);
        assertEquals(TimeFormat.format(money), LobbyScreen.instance.goldLabel.getText().toString());
    }
}
