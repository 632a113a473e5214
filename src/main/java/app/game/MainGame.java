/*
 * Holds the global money balance and wires the game together at startup. Every balance change goes
 * through addMoney or setMoney, which update the lobby display, save under the key "money" and
 * push to cloud sync; collectMoney also refreshes the table and shows a popup. Reward offers
 * depend on whether a rewarded ad is ready. The constructor creates singletons in an order that
 * later steps rely on.
 */
package app.game;

import app.analytics.Tracker;

import app.core.GameUtil;
import app.core.Screen;

import app.analytics.Callbacks;

import app.util.Analytics2;
import app.util.TimeFormat;
import app.util.Timing;

import h5.CloudSync;

import app.screen.ConfirmDialog;
import app.screen.DailyRewardScreen;
import app.screen.GameRoomScreen;
import app.screen.LobbyScreen;
import app.screen.MenuScreen;
import app.screen.HelpScreen;
import app.screen.PlayerInfoScreen;
import app.screen.ResultScreen;
import app.screen.TaskScreen;
import app.screen.Combo;

import j5.Leaderboard;

import app.game2.Reward;
import app.game2.TableScene;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

public class MainGame
{

	public static MainGame	instance;
	/**
	 * Default used when nothing is saved: 500000.
	 */
	public static long	money	= 500 * 1000L;
	public float			scale		= 0;
	public static void addMoney(long dif)
	{
		// Clamped at zero: 300 plus -500 gives 0, not -200.
		money += dif;
		if (money < 0)
			money = 0;
		LobbyScreen.instance.setGold(money);
		GameUtil.saveLong("money", money);
		CloudSync.instance.pushMoney(money);
	}
	public static void showRewardOffer(long amount)
	{
		// With no ad ready, no dialog is shown and nothing is paid.
		boolean ready = Tracker.instance.isAdReady();
		if (!ready)
			return;
		String text = TimeFormat.format(amount);
		ConfirmDialog.instance.showConfirm("Bạn có muốn xem quảng cáo để nhận " + text + " không?",
			null,
			() -> showRewardAd(amount),
			"KHÔNG",
			"XEM VIDEO");
	}
	public static void setMoney(long amount)
	{
		// Unlike addMoney, there is no clamp to zero.
		long value = amount;
		money = value;
		LobbyScreen.instance.setGold(money);
		GameUtil.saveLong("money", money);
		CloudSync.instance.pushMoney(money);
	}
	private static void onRewardWatched(long amount, Boolean b)
	{
		// Pays the amount as given, not doubled; the Boolean result is not read.
		MainGame.collectMoney(amount);
		Tracker.instance.logEvent("VideoReward_X2Money");
	}
	private static void showRewardAd(long amount)
	{
		Tracker.instance.showRewardedAd(res->onRewardWatched(amount, (Boolean) res));
	}
	public static void setPlayerProfile(Drawable sender, String type)
	{
		LobbyScreen.instance.setPlayerInfo(sender,type);
		TableScene.instance.setPlayerInfo(sender,type);
	}
	/**
	 * With no ad ready, amount is paid at once. Otherwise declining pays amount and watching
	 * pays double. The callback always hears the paid amount before collectMoney runs.
	 */
	public static void askDoubleMoney(long amount, Callbacks.Callback callback)
	{
		if(Tracker.instance.isAdReady())
		{
			String formatted = TimeFormat.format(amount);
			// The first action runs on decline and pays the base amount; the DoubleRewardRunnable
			// runs on accept and pays double through DoubleRewardCallback.
			ConfirmDialog.instance.showConfirm("B" +"ẠN"+ " NHẬN ĐƯỢC " + formatted + ", XEM VIDEO ĐỂ X2 TIỀN THƯỞNG",
				new Runnable()
				{
					@Override
					public void run()
					{
						if (callback != null)
							callback.onResult(amount);
						MainGame.collectMoney(amount);
					}
				},
				new DoubleRewardRunnable(callback, amount),
				"KHÔNG",
				"XEM VIDEO");
		}
		else
		{
			if (callback != null)
				callback.onResult(amount);
			MainGame.collectMoney(amount);
		}
	}

	/**
	 * setMoney receives the new total after the amount has been added.
	 */
	public static void collectMoney(long amount)
	{
		addMoney(amount);
		TableScene.instance.setMoney(money);
		Reward.show("+" + TimeFormat.format(amount) + "$", Screen.width / 2, Screen.height / 2, Align.center, 0);
		LobbyScreen.instance.onEnter();
	}
	public GameState state		= GameState.None;

	public MainGame()
	{
		instance = this;



		Timing.init();
		new CloudSync();
		scale=Screen.width/Screen.height;
		// Screens must exist before loadMoney and the final onEnter, which use
		// LobbyScreen.instance; CloudSync is created earlier for the same reason, since setMoney
		// pushes to it.
		initModules();
		new MatchController();
		new HandLayout();
		Analytics2.init();
		new Leaderboard();
		Analytics2.start();
		showDailyRewardIfDue();
		// Runs before loadMoney, so the first-run bonus written to storage is the value loadMoney
		// reads.
		grantFirstBonus();
		loadMoney();
		LobbyScreen.instance.onEnter();
	}

	public final void initModules()
	{
		new GameRoomScreen();
		new LobbyScreen().init();
		new PlayerInfoScreen();
		new DailyRewardScreen();
		new ResultScreen();
		new MenuScreen();
		new TaskScreen();
		new Combo();
		new ConfirmDialog();
		new HelpScreen();

	}
	public boolean isPlaying()
	{
		return state == GameState.Playing;
	}
	public final void loadMoney()
	{
		long savedMoney = GameUtil.loadLong("money", money);
		setMoney(savedMoney);
	}
	public void grantFirstBonus()
	{
		boolean alreadyGet = GameUtil.loadBoolean("alreadyGet", false);
		if (alreadyGet)
			return;
		long gold = 0;
		try
		{
			// Score_0 times 10000; with nothing saved, 50 gives 500000. If reading it as an int
			// throws, it is read again as a long.
			gold = GameUtil.loadInt("Score_0", 50) * 10000L;
		}
		catch (Exception e)
		{
			gold = GameUtil.loadLong("Score_0", 50L) * 10000;
		}
		// Overwrites any saved money, but only on the first run, because alreadyGet is set right
		// after.
		GameUtil.saveLong("money", gold);
		GameUtil.saveBoolean("alreadyGet", true);
	}
	public final void showDailyRewardIfDue()
	{
		DailyRewardScreen.instance.claimIfReady();
	}

	// === Trạng thái game ===
	public enum GameState
	{None, Playing};

	public void stopGame()
	{
		state = GameState.None;
		GameRoomScreen.instance.hideActionButtons();
	}

	public void startGame()
	{
		state = GameState.Playing;
	}
	public void startMatch()
	{
		startGame();
		MatchController.instance.offerAdReward();
	}
	public void update()
	{
		MatchController.instance.updateCountdown();
	}
}
