/*
 * Builds the lobby: a background, a header with avatar, gold and sound/task buttons, and six room
 * buttons, each tied to a fixed bet. Picking a room with enough money sets ScreenBase.currentBet,
 * hides the lobby and starts a match on GameRoomScreen. With too little money, it offers a reward
 * ad when one is ready and otherwise shows a message. show and hide keep the back-key listener and
 * the inLobby flag in step. show also refreshes the task red dots on both screens, so
 * GameRoomScreen must already exist by then.
 */
package app.screen;

import app.ads.AdsManager;
import app.analytics.Tracker;
import app.audio.Sound;
import app.core.Assets;
import app.core.GameUtil;
import app.core.Screen;
import app.core.UiFactory;
import app.game.MainGame;
import app.game.MatchController;
import app.game2.Effects;
import app.tasks.TaskState;
import app.util.TimeFormat;
import vietnam.poker.tienlen.free.AndroidLauncher;
import app.widget.TextLabel;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

public class LobbyScreen extends BaseScreen {
	public static LobbyScreen instance;
	public Image avatarImage;
	public TextLabel nameLabel, goldLabel;
	public Actor roomGroup;
	public Image soundButton;
	public static String topPlayerNamesText;
	/**
	 * Filled by the static block from a comma-separated string that Tracker can supply; the
	 * built-in default splits into 100 names.
	 */
	public static String[] topPlayerNames;
	public static Image redDot;

	public static boolean inLobby;

	private static void reportOwnerGold(long gold) {
		// The gold is sent as a decimal string, so 250000 becomes "250000".
		AdsManager.getInstance().reportEvent("Menu", "OwnerGold", gold+"");

	}

	public static void pulseLobby() {
		// The null check lets this be called before the lobby is built.
		if(LobbyScreen.instance != null)
			Effects.pulse(LobbyScreen.instance.roomGroup, 1.12f, 1);
	}

	public static void updateRedDot() {
		// A single hasPending result drives both dots, and both screens must already have created
		// theirs.
		boolean visible = TaskState.hasPending();
		LobbyScreen.redDot.setVisible(visible);
		GameRoomScreen.redDot.setVisible(visible);
	}

	InputListener backKeyListener = new InputListener() {

		@Override
		public boolean keyDown(InputEvent event, int keycode) {

			// 4 = back key, 131 = escape
			if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
				// Exits only when exactly one BaseScreen is open. Otherwise the key is still
				// consumed by returning true.
				if (BaseScreen.openScreens.size == 1) {
					// Android-specific cleanup
					AndroidLauncher.instance.finish();
					System.exit(0);
				}
				return true;
			}

			return false;
		}

	};

	static {
		// Runs once when the class loads, so Tracker.instance must be set before LobbyScreen is
		// first used.
		topPlayerNamesText = Tracker.instance.getString("key_listNameTop100", "Player 1,Player 2,Player 3,Player 4,Player 5,Player 6,Player 7,Player 8,Player 9,Player 10,Player 11,Player 12,Player 13,Player 14,Player 15,Player 16,Player 17,Player 18,Player 19,Player 20,Player 21,Player 22,Player 23,Player 24,Player 25,Player 26,Player 27,Player 28,Player 29,Player 30,Player 31,Player 32,Player 33,Player 34,Player 35,Player 36,Player 37,Player 38,Player 39,Player 40,Player 41,Player 42,Player 43,Player 44,Player 45,Player 46,Player 47,Player 48,Player 49,Player 50,Player 51,Player 52,Player 53,Player 54,Player 55,Player 56,Player 57,Player 58,Player 59,Player 60,Player 61,Player 62,Player 63,Player 64,Player 65,Player 66,Player 67,Player 68,Player 69,Player 70,Player 71,Player 72,Player 73,Player 74,Player 75,Player 76,Player 77,Player 78,Player 79,Player 80,Player 81,Player 82,Player 83,Player 84,Player 85,Player 86,Player 87,Player 88,Player 89,Player 90,Player 91,Player 92,Player 93,Player 94,Player 95,Player 96,Player 97,Player 98,Player 99,Player 100");
		topPlayerNames = (topPlayerNamesText).split(",");
	}

	public LobbyScreen() {
		instance = this;

		nameLabel = null;
		soundButton = null;

		UiFactory
				.createBackground(Assets.instance.getRegion("images/hall.jpg"), Screen.width, Screen.height, content);

		buildHeader();

		layoutRooms();

	}

	@Override
	public void hide() {
		// hide undoes what show adds: the stage listener and the inLobby flag.
		content.getStage().removeListener(backKeyListener);
		inLobby = false;
		super.hide();
	}

	@Override
	public void show() {
		// The dots are refreshed before the inherited show runs.
		onEnter();
		inLobby = true;
		pulseLobby();
		super.show();
		content.getStage().addListener(backKeyListener);
	}

	public final Button createRoomButton(final int roomIndex, final long bet) {
		String region = "room" + roomIndex;

		Button button =  UiFactory
				.createButton(Assets.instance.getRegion(region), 0, 0, Align.bottomLeft, content);

		button.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Sound.play(Assets.instance.clickSound);



				// The bet is stored before the money check, so it stays set even when the room is
				// refused.
				ScreenBase.currentBet = bet;

				// Equal money is enough: 5000 gold opens the 5000 room.
				if(MainGame.money >= ScreenBase.currentBet){
					GameRoomScreen.instance.betLabel.setText("MỨC CƯỢC: " + TimeFormat.format(ScreenBase.currentBet));
					LobbyScreen.instance.hide();
					MatchController.instance.clearPlayers();
					GameRoomScreen.instance.startNewGame();
					GameRoomScreen.instance.pulseBackButton();
				} else {
					if(Tracker.instance.isAdReady()){
						// The offer is ten times the bet, for example 500000 for the 50000 room.
						MainGame.showRewardOffer(ScreenBase.currentBet * 10);
					} else {
						// The runnable is empty, so OK only closes the dialog.
						ConfirmDialog.instance.showMessageWithAction("Bạn không đủ số tiền cược", new Runnable() {
							@Override
							public void run() {
							}
						});
					}
				}

			}
		});

		// Integer division by 1000 gives the label: 5000 shows "5K" and 200000 shows "200K".
		String number = (bet / 1000) + "K";
		TextLabel label = new TextLabel("", number,
				Screen.textColor, 50);
		label.setBold(true);
		label.setPosition(button.getWidth() / 2, button.getHeight() / 2, Align.center);
		label.pack();
		button.addActor(label);

		return button;
	}

	void layoutRooms() {
		// The size comes from room0's region alone and is used for all six buttons, so the layout
		// treats every room image as that size.
		String region = "room" + 0;
		TextureRegion imageRes = Assets.instance.getRegion(region);
		float buttonWidth = imageRes.getRegionWidth();
		float buttonHeight = imageRes.getRegionHeight();

		float numRoomsPerRow = 3;
		float buttonGap = 36;
		float roomGap = buttonGap * 2;

		float windowWidth = Screen.width;
		float rowGap = 20;
		float rowOffset = -20;

		// The row is three buttons plus two 36-pixel gaps, centred. With a 1280 width and 300-wide
		// buttons, (1280 - 972) / 2 = 154.
		float row1X = (windowWidth - (buttonWidth * numRoomsPerRow + roomGap))
				/ 2;
		// rowGap and rowOffset cancel for the top row, so its bottom sits at mid-screen. The
		// second row's top sits 40 below that: on a 640-high screen, the rows' facing edges are at
		// 320 and 280.
		float row1Y = Screen.height / 2 + rowGap + rowOffset;

		float row2X = row1X;
		float row2Y = Screen.height / 2 - buttonHeight - rowGap + rowOffset;

		long[] roomBets = { 5000, 10000, 20000, 50000,100000, 200000};

		for (int i = 0; i < roomBets.length; i++) {
			Actor roomButton = createRoomButton(i, roomBets[i]);
			// Indices 0 to 2 form the top row and 3 to 5 the bottom row, and i % 3 picks the
			// column. In the example above, i = 4 lands at 154 + 300 + 36 = 490.
			boolean isTopRow = i < 3;
			float xOffset = buttonWidth * (i % 3);
			float centerGap = buttonGap * (i % 3);
			roomButton.setPosition((isTopRow ? row1X : row2X) + xOffset + centerGap	, isTopRow ? row1Y : row2Y);
		}

		// Gold is read now, and the report is posted to the Android UI thread with that captured
		// value.
		final long money = MainGame.money;
		AdsManager.getInstance().getActivity().runOnUiThread(() -> reportOwnerGold(money));

	}

	void buildHeader() {

		final float screenWidth = Screen.width;
		final float screenHeight = Screen.height;
		final float padding = Screen.marginX;
		final float paddingVert = Screen.marginY;

		// --------------------------------- Top bar

		NinePatch topBarPatch = new NinePatch(
				Assets.instance.getRegion("top_bar"), 50, 50, 10, 10);
		Actor topBar  = new Image(new NinePatchDrawable(topBarPatch));
		topBar.setHeight(100);
		topBar.setWidth(400);
		topBar.setPosition(-60, screenHeight - topBar.getHeight());
		content.addActor(topBar);


		// The saved avatar index, 0 if none is saved, selects avatar0, avatar1 and so on.
		int index = GameUtil.loadInt("avatar_index", 0);


		Actor headerFrame = UiFactory
				.createSizedImage(Assets.instance.getRegion("headerFrame"), 20, topBar.getY(Align.center), Align.left,
						90, 90, content);

		avatarImage = UiFactory
				.createSizedImage(Assets.instance.getRegion(String.format("avatar%s", index)), headerFrame.getX(Align.center), headerFrame.getY(Align.center), Align.center, headerFrame.getWidth() - 6, headerFrame.getHeight() - 6, content);
		avatarImage.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x,
								  float y) {
						Sound.play(Assets.instance.clickSound);

						PlayerInfoScreen.instance.show();
					}
				});

		Actor avatarFrame = UiFactory.createImage(Assets.instance.getRegion("ava_overlay"), avatarImage.getX(Align.right) + 20, avatarImage.getY(Align.center), Align.left | Align.center, content);


		goldLabel = new TextLabel("", "100K",
				Screen.textColor, 28);
		goldLabel.pack();
		goldLabel.setPosition(avatarFrame.getX(Align.center), avatarFrame.getY(Align.center)-1, Align.center);
		content.addActor(goldLabel);

		float iconSize = 30;
		// kept off-screen
		NoticeScreen.redDot = UiFactory.createSizedImage(Assets.instance.getRegion("reddot"), 1e6f, 0, Align.topLeft, iconSize, iconSize, content);

		String soundImage = Sound.muted ? "button_sound_off" : "button_sound_on";
		soundButton = UiFactory.createImage(Assets.instance.getRegion(soundImage), 0, 0, Align.right, content);
		soundButton.setPosition(screenWidth - soundButton.getWidth() - padding, screenHeight - soundButton.getHeight() - paddingVert);
		soundButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Sound.toggleMute();
				Sound.play(Assets.instance.clickSound);
			}
		});

		// Sound holds one listener, so a later lobby replaces this one. It swaps the icon on both
		// screens' sound buttons, which the click handlers themselves never do.
		Sound.muteListener = new Sound.MuteListener() {
			@Override
			public void onMuteChanged(boolean isMute) {
				String soundImage = isMute ? "button_sound_off" : "button_sound_on";
				soundButton.setDrawable(new TextureRegionDrawable(Assets.instance.getRegion(soundImage)));
				GameRoomScreen.instance.soundButton.setDrawable(new TextureRegionDrawable(Assets.instance.getRegion(soundImage)));
			}
		};

		float taskGap = 20;
		Actor taskButton = UiFactory.createButton(Assets.instance.getRegion("button_task"), 0, 0, Align.right, content);
		taskButton.setPosition(soundButton.getX() - taskButton.getWidth() - taskGap, soundButton.getY());
		taskButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Sound.play(Assets.instance.clickSound);
				TaskScreen.instance.show();
			}
		});

		// Same 20-pixel corner placement as the table's dot; updateRedDot toggles both.
		redDot = UiFactory.createSizedImage(Assets.instance.getRegion("reddot"), taskButton.getX(Align.topRight) - 0, taskButton.getY(Align.topRight) - 0,
				Align.topRight, 20, 20, content);
	}

	public void setGold(long gold) {
		GameUtil.log("mm " + gold);
		// The raw value is logged, then shown through TimeFormat.
		goldLabel.setText(TimeFormat.format(gold));
	}

	public void setPlayerInfo(Drawable drawable, String text) {
		avatarImage.setDrawable(drawable);
		// Only the avatar changes while nameLabel is null.
		if (nameLabel != null)
			nameLabel.setText(text);
	}

	public void onEnter() {
		updateRedDot();
	}

	/** Shows the lobby after the splash. */
	public void init() {
		show();
	}

}
