package app.screen;

import app.audio.Sound;
import app.core.Assets;
import app.core.ButtonListener;
import app.core.Screen;
import app.core.UiFactory;

/**
 * One shared dialog that shows either a lone OK button or a two-button choice.
 */
public class ConfirmDialog extends BaseScreen {
	public static ConfirmDialog instance;

	k1.e_2 frame = null;
	public y0.b_2 messageLabel;
	public i1.e_2 noButton, yesButton, okButton;
	public Runnable okAction, noAction, yesAction;

	public ConfirmDialog() {
		instance = this;
		frame = UiFactory.createSizedImage(Assets.instance.getRegion("bg_middle_title"), Screen.width / 2, Screen.height / 2,
				1, 640, 380, content);

		messageLabel = new y0.b_2(
				"", "", b1.b_2.e, 30);
		messageLabel.l0(frame.K(1), frame.M(1) + 50, 1);
		messageLabel.t0(frame.I() - 80);
		messageLabel.H0(true);
		content.B0(messageLabel);

		float buttonY = frame.M(4) + 20;

		noButton = UiFactory.createTextButton("KHÔNG", b1.b_2.e, 1,
				Assets.instance.getRegion("button_red"), Screen.width / 2 - 60, buttonY,
				20, content);
		yesButton = UiFactory.createTextButton("CÓ", b1.b_2.e, 1,
				Assets.instance.getRegion("button_green"), Screen.width / 2 + 60, buttonY,
				12, content);

		okButton = UiFactory.createTextButton("OK", b1.b_2.e, 1,
				Assets.instance.getRegion("button_blue"), Screen.width / 2, buttonY, 4, content);
		okButton.m(new ButtonListener() {
			@Override
			public void l(i1.f_2 event, float x, float y) {

				// The action runs before the click sound and hide. A null action just closes the
				// dialog.
				if (okAction != null) {
					okAction.run();
				}
				Sound.play(Assets.instance.clickSound);
				ConfirmDialog.this.hide();
			}
		});

		noButton.m(new ButtonListener() {
			@Override
			public void l(i1.f_2 event, float x, float y) {

				if (noAction != null) {
					noAction.run();
				}
				Sound.play(Assets.instance.clickSound);
				ConfirmDialog.this.hide();
			}
		});

		yesButton.m(new ButtonListener() {
			@Override
			public void l(i1.f_2 event, float x, float y) {

				if (yesAction != null) {
					yesAction.run();
				}
				Sound.play(Assets.instance.clickSound);
				ConfirmDialog.this.hide();
			}
		});

		messageLabel.r0(i1.i_2.enabled);
	}

	/**
	 * true shows only OK. false shows only the two choice buttons.
	 */
	public final void setOkMode(boolean mode) {

		okButton.s0(mode);
		noButton.s0(!mode);
		yesButton.s0(!mode);

	}

	/**
	 * code1 goes to the left "KHÔNG" button with text1, and code2 to the right button with text2.
	 * Both labels are rewritten on every call.
	 */
	public void showConfirm(String content, Runnable code1, Runnable code2,
			String text1, String text2) {

		Sound.play(Assets.instance.popupSound);

		messageLabel.G0(content);
		layoutMessage();

		setOkMode(false);
		noAction = code1;
		yesAction = code2;

		y0.b_2 c1 = (y0.b_2) noButton.N0().get(1);
		y0.b_2 c2 = (y0.b_2) yesButton.N0().get(1);
		c1.G0(text1);
		c1.E0(true);
		c1.F0(b1.b_2.E, 1);
		c2.G0(text2);
		c2.E0(true);
		c2.F0(b1.b_2.s, 1);

		super.show();

	}

	public void showMessage(String message) {
		showMessageWithAction(message, null);
	}

	/**
	 * okAction is replaced on every call. Null makes OK only close the dialog.
	 */
	public void showMessageWithAction(String message, Runnable code) {
		Sound.play(Assets.instance.popupSound);

		setOkMode(true);
		okAction = code;
		messageLabel.G0(message);

		layoutMessage();
		super.show();
	}

	/**
	 * The label is re-laid out and re-centred 50 above the frame centre after each text change.
	 */
	public void layoutMessage() {
		messageLabel.I0();
		messageLabel.l0(frame.K(1), frame.M(1) + 50, 1);
	}

}
