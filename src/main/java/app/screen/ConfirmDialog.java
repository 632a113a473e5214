/*
 * Builds a reusable modal dialog that either asks a two-choice question or shows a message with a
 * single OK button. The constructor lays out the frame, a wrapped message label and three buttons
 * once. showConfirm and showMessageWithAction then swap which buttons are visible, store the
 * callbacks in the action fields and call the inherited show. Each button click runs its stored
 * action if there is one, plays the click sound and hides the dialog, in that order, so the action
 * runs while the dialog is still up.
 */
package app.screen;

import app.audio.Sound;
import app.core.Assets;
import app.core.ButtonListener;
import app.core.Screen;
import app.core.UiFactory;
import app.widget.TextLabel;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

public class ConfirmDialog extends BaseScreen {
	/**
	 * Set by the constructor, so other screens reach the most recently built dialog through it.
	 */
	public static ConfirmDialog instance;

	Image frame = null;
	public TextLabel messageLabel;
	public Group noButton, yesButton, okButton;
	/**
	 * These callbacks are read at click time; when one is null, its button only closes the dialog.
	 */
	public Runnable okAction, noAction, yesAction;

	public ConfirmDialog() {
		instance = this;
		// The frame is 640 by 380 and centred on the screen; the label and buttons are placed
		// relative to it.
		frame = UiFactory.createSizedImage(Assets.instance.getRegion("bg_middle_title"), Screen.width / 2, Screen.height / 2,
				Align.center, 640, 380, content);

		messageLabel = new TextLabel(
				"", "", Color.WHITE, 30);
		messageLabel.setPosition(frame.getX(Align.center), frame.getY(Align.center) + 50, Align.center);
		// The label wraps at 80 pixels less than the frame: 560 for the 640-wide frame, leaving 40
		// on each side.
		messageLabel.setWidth(frame.getWidth() - 80);
		messageLabel.setWrap(true);
		content.addActor(messageLabel);

		float buttonY = frame.getY(Align.bottom) + 20;

		// Both choice buttons sit 20 pixels above the frame bottom. The no button's right edge is
		// 60 left of screen centre and the yes button's left edge is 60 right of it, leaving a
		// 120-pixel gap centred on screen.
		noButton = UiFactory.createTextButton("KHÔNG", Color.WHITE, 1,
				Assets.instance.getRegion("button_red"), Screen.width / 2 - 60, buttonY,
				Align.bottomRight, content);
		yesButton = UiFactory.createTextButton("CÓ", Color.WHITE, 1,
				Assets.instance.getRegion("button_green"), Screen.width / 2 + 60, buttonY,
				Align.bottomLeft, content);

		okButton = UiFactory.createTextButton("OK", Color.WHITE, 1,
				Assets.instance.getRegion("button_blue"), Screen.width / 2, buttonY, Align.bottom, content);
		okButton.addListener(new ButtonListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				if (okAction != null) {
					okAction.run();
				}
				Sound.play(Assets.instance.clickSound);
				ConfirmDialog.this.hide();
			}
		});

		noButton.addListener(new ButtonListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				if (noAction != null) {
					noAction.run();
				}
				Sound.play(Assets.instance.clickSound);
				ConfirmDialog.this.hide();
			}
		});

		yesButton.addListener(new ButtonListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				if (yesAction != null) {
					yesAction.run();
				}
				Sound.play(Assets.instance.clickSound);
				ConfirmDialog.this.hide();
			}
		});

		messageLabel.setTouchable(Touchable.enabled);
	}

	public final void setOkMode(boolean okOnly) {

		// Either OK shows alone or the two choice buttons show together; all three are never
		// visible at once.
		okButton.setVisible(okOnly);
		noButton.setVisible(!okOnly);
		yesButton.setVisible(!okOnly);

	}

	/**
	 * onNo goes to the left "KHÔNG" button with noText, and onYes to the right button with yesText.
	 * Both labels are rewritten on every call.
	 */
	public void showConfirm(String message, Runnable onNo, Runnable onYes,
			String noText, String yesText) {

		Sound.play(Assets.instance.popupSound);

		messageLabel.setText(message);
		layoutMessage();

		setOkMode(false);
		noAction = onNo;
		yesAction = onYes;

		// Each button group's second child is cast to TextLabel, so this depends on the UiFactory
		// button keeping its label at index 1.
		TextLabel noLabel = (TextLabel) noButton.getChildren().get(1);
		TextLabel yesLabel = (TextLabel) yesButton.getChildren().get(1);
		noLabel.setText(noText);
		noLabel.setBold(true);
		noLabel.setOutline(Color.RED, 1);
		yesLabel.setText(yesText);
		yesLabel.setBold(true);
		yesLabel.setOutline(Color.GREEN, 1);

		super.show();

	}

	public void showMessage(String message) {
		showMessageWithAction(message, null);
	}

	/**
	 * Only okAction is replaced here; the old choice callbacks stay stored, but their buttons are
	 * hidden.
	 */
	public void showMessageWithAction(String message, Runnable onOk) {
		Sound.play(Assets.instance.popupSound);

		setOkMode(true);
		okAction = onOk;
		messageLabel.setText(message);

		layoutMessage();
		super.show();
	}

	public void layoutMessage() {
		// pack resizes the label to its new text, so the label is centred again afterwards against
		// its new size.
		messageLabel.pack();
		messageLabel.setPosition(frame.getX(Align.center), frame.getY(Align.center) + 50, Align.center);
	}

}
