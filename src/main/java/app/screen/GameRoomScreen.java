/*
 * Builds the card-table screen as a Group: a full-screen background, a layered group for the table
 * and a controls layer for buttons. Each button is wired to the match and table singletons. Play
 * and pass act only while MatchController reports the player's turn, and play also advances the
 * turn. Leaving goes through confirmLeave, which asks through ConfirmDialog and charges four times
 * the current bet when TableScene says leaving is not allowed. redDot and the sound button are
 * read by LobbyScreen, so this screen must be built before the lobby shows or the mute state
 * changes.
 */
package app.screen;

import app.analytics.Tracker;
import app.audio.Sound;
import app.cards.GameTable;
import app.core.Assets;
import app.core.ButtonListener;
import app.core.GameUtil;
import app.core.Screen;
import app.core.UiFactory;
import app.game.MainGame;
import app.game.MatchController;
import app.game2.Effects;
import app.game2.TableScene;
import app.util.TimeFormat;
import app.widget.TextLabel;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

public class GameRoomScreen extends Group {

	public static GameRoomScreen instance;
	public static Group playedLayer, seatLayer, overlayLayer;
	public static Group controlsLayer;
	public static Group seatGroup;
	public static Image redDot;

	public TextLabel betLabel;
	public Image soundButton;
	public Group playButton, passButton, arrangeButton, backButton;

	public static Image roomBackground;

	public GameRoomScreen() {
		instance = this;

		betLabel = null;
		soundButton = null;

		roomBackground = UiFactory.createSizedImage(Assets.instance.getRegion("images/room.jpg"), 0, 0, Align.bottomLeft,
				Screen.width, Screen.height, this);

		betLabel = new TextLabel("", "MỨC CƯỢC: " ,new Color(993737568), 40);
		betLabel.setBold(true);
		betLabel.setOutline(new Color(993737495), 1);
		betLabel.pack();
		addActor(betLabel);
		// placed far below the visible area
		betLabel.setPosition(roomBackground.getX(Align.center), roomBackground.getY(Align.center)-40-100000,
				Align.center);
		playedLayer = new Group();
		seatLayer = new Group();
		overlayLayer = new Group();
		controlsLayer = new Group();

		// Children are added in order, so played cards draw beneath the seats and the overlay
		// draws above both. controlsLayer is added after seatGroup, so the buttons stay on top of
		// the table.
		seatGroup = new Group();
		seatGroup.addActor(playedLayer);
		seatGroup.addActor(seatLayer);
		seatGroup.addActor(overlayLayer);

		addActor(seatGroup);
		addActor(controlsLayer);

		Screen.layers.add(0, this);

		float buttonHeight = 100;
		float arrangeX = Screen.width;

		Color buttonColor = Color.WHITE;

		playButton = UiFactory
				.createSizedTextButton("Đánh bài", buttonColor, 1, Assets.instance.getRegion("button_green"), Screen.width * 0.7f,
						204, Align.bottom, 160, buttonHeight, controlsLayer);
		((TextLabel) playButton.getChildren().get(1)).setOutline(Color.GREEN, 1);
		playButton.addListener(new ButtonListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Nothing happens outside the player's turn. Inside it, cards are played first and
				// the turn is advanced second.
				if(MatchController.instance.isPlayerTurn()) {
					TableScene.instance.playCards();
					MatchController.instance.advanceTurn();
				}
			}
		});
		playButton.toFront();

		passButton = UiFactory
				.createSizedTextButton("Bỏ Lượt", buttonColor, 1, Assets.instance.getRegion("button_orange"), Screen.width * 0.3f,
						204, Align.bottom, 160, buttonHeight, controlsLayer);
		((TextLabel) passButton.getChildren().get(1)).setOutline(Color.ORANGE, 1);
		passButton.addListener(new ButtonListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Unlike play, this handler does not advance the turn itself.
				if(MatchController.instance.isPlayerTurn())
				TableScene.instance.passTurn();
			}
		});
		passButton.toFront();


		arrangeButton = UiFactory
				.createSizedTextButton("Xếp Bài", buttonColor, 1, Assets.instance.getRegion("button_blue"), arrangeX - 10,
						20, Align.bottomRight, 140, buttonHeight, controlsLayer);
		((TextLabel) arrangeButton.getChildren().get(1)).setOutline(Color.BLUE, 1);
		arrangeButton.addListener(new ButtonListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Sound.play(Assets.instance.cardSound);
				TableScene.instance.sortCards();
			}
		});

		backButton = UiFactory
				.createButton(Assets.instance.getRegion("button_back"), 15, Screen.height - 15, Align.topLeft, controlsLayer);
		backButton.addListener(new ButtonListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						Sound.play(Assets.instance.clickSound);
						confirmLeave();
					}
				});

		getStage().addListener(new InputListener() {

			@Override
			public boolean keyDown(InputEvent event, int keycode) {

				// 4 = back key, 131 = escape
				if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
					// Back and escape are always consumed by returning true. The leave prompt
					// opens only when no BaseScreen is open and the back button is visible.
					if (BaseScreen.openScreens.size == 0 && backButton.isVisible()) {
						confirmLeave();
					}
					return true;
				}

				return super.keyDown(event, keycode);
			}

		});
		final float screenWidth = Screen.width;
		final float screenHeight = Screen.height;
		final float padding = Screen.marginX;
		final float paddingVert = Screen.marginY;

		String soundImage = Sound.muted ? "button_sound_off" : "button_sound_on";
		soundButton = UiFactory.createImage(Assets.instance.getRegion(soundImage), 0, 0, Align.right, controlsLayer);
		// Pinned to the top-right corner and inset by the screen margins. The task button and red
		// dot are positioned from it.
		soundButton.setPosition(screenWidth - soundButton.getWidth() - padding,
				screenHeight - soundButton.getHeight() - paddingVert);
		soundButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Sound.toggleMute();
				Sound.play(Assets.instance.clickSound);
			}
		});

		float taskGap = 20;
		Actor taskButton = UiFactory.createButton(Assets.instance.getRegion("button_task"), 0, 0, Align.right,
				controlsLayer);
		// Placed 20 pixels left of the sound button, on the same y.
		taskButton.setPosition(soundButton.getX() - taskButton.getWidth() - taskGap, soundButton.getY());
		taskButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Sound.play(Assets.instance.clickSound);
				TaskScreen.instance.show();
			}
		});

		// A 20-pixel dot whose top-right corner matches the task button's top-right corner, so it
		// sits inside that corner. LobbyScreen.updateRedDot shows or hides it.
		redDot = UiFactory.createSizedImage(Assets.instance.getRegion("reddot"), taskButton.getX(Align.topRight) - 0, taskButton.getY(Align.topRight) - 0,
				Align.topRight, 20, 20, controlsLayer);
	}

	public static void runDelayed(float delay, final Runnable code) {
		GameUtil.delay(seatGroup, delay, code);
	}

	public void pulseBackButton() {
		Effects.pulse(backButton, Effects.pulseScale, Effects.pulseTime);
	}

	public void startNewGame() {
		// The event name carries the bet, for example "NewGame_10000" for a 10000 bet.
		Tracker.instance.logEvent("NewGame_" + ScreenBase.currentBet);
		MainGame.instance.startMatch();
		hideMainButtons();
	}

	public void hideActionButtons() {
		playButton.setVisible(false);
		passButton.setVisible(false);
		arrangeButton.setVisible(false);
	}

	/**
	 * Unlike hideActionButtons, this leaves the arrange button as it is.
	 */
	public void hideMainButtons() {
		playButton.setVisible(false);
		passButton.setVisible(false);
	}

	/** The turn ends: the main buttons hide and the turn moves on. */
	public void endTurn() {
		hideMainButtons();
		MatchController.instance.advanceTurn();
	}

	public float getArrangeX() {
		// Returns the horizontal gap from the right edge of TableScene's own seatGroup (not this
		// class's static one) to the arrange button's left edge. For example, 900 minus 700 gives
		// 200.
		return arrangeButton.getX(Align.left) - TableScene.instance.seatGroup.getX(Align.right);

	}

	public void setArrangeVisible(boolean visible) {
		arrangeButton.setVisible(visible);

	}

	public void updateButtons() {
		TableScene.instance.prepareTurn();

		playButton.setVisible(false);
		// Pass is hidden when GameTable's lastPlayer() is 0 and shown otherwise; play always
		// starts hidden here.
		boolean isChuBai = GameTable.instance().lastPlayer() == 0;
		passButton.setVisible(!isChuBai);
	}



	public void leaveTable() {
		Combo.instance.hide();
		MatchController.instance.clearBoard();
		MainGame.instance.stopGame();
		LobbyScreen.instance.show();
		MatchController.instance.resetGame();
	}

	public final void confirmLeave() {
		boolean canLeave = TableScene.instance.canLeave();
		// The penalty is four times the bet, so a 10000 bet gives 40000. It is charged only when
		// canLeave() returned false.
		final long penalty = ScreenBase.currentBet * 4;

		String content = "THOÁT KHỎI TRÒ CHƠI?";
		if(!canLeave) {
			content = "NẾU RỜI BÀN, BẠN SẼ BỊ PHẠT " + TimeFormat.format(penalty);
		}

		final boolean finalCanLeave = canLeave;
		// The leave steps are the no callback, paired with the "THOÁT" label. The other choice has
		// a null action, so that button only closes the dialog.
		ConfirmDialog.instance.showConfirm(content, new Runnable() {
			@Override
			public void run() {
				Combo.instance.hide();
				MatchController.instance.clearBoard();

				MainGame.instance.stopGame();
				LobbyScreen.instance.show();
				MatchController.instance.resetGame();
				// Uses the canLeave value captured when the dialog opened, not at click time, and
				// is checked only after the game has been reset.
				if(!finalCanLeave) {
					TableScene.instance.addMoney(-penalty);
				}

			}
		}, null, "THOÁT", "TIẾP TỤC");
	}

}
