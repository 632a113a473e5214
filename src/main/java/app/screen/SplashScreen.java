/*
 * Shows the hall background fading in, and on the first frame finishes asset loading. Once elapsed
 * time passes delay, it creates MainGame and hides itself after a short delay.
 */
package app.screen;

import app.core.Assets;
import app.core.Screen;
import app.core.UiFactory;
import app.game.MainGame;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class SplashScreen extends BaseScreen {

	private float delay = 0;
	private boolean pending = true;

	public static SplashScreen instance;
	private float elapsed = 0;
	protected int frameCount = 0;

	public SplashScreen() {
		instance = this;
		content.setScale(1);
		content.getColor().a = 0;
		UiFactory
				.createBackground(Assets.instance.getRegion("images/hall.jpg"), Screen.width, Screen.height, content);
	}

	@Override
	public void hide() {
		content.clearActions();
		content.addAction(Actions.sequence(Actions.delay(0.01f), hideAction));

	}

	@Override
	public void show() {
		content.clearActions();
		setVisible(true);

		content.addAction(Actions.fadeIn(0.1f));
	}

	@Override
	public void act(float delta) {
		super.act(delta);

		frameCount++;
		// Loading finishes on the first frame only, so it completes before MainGame is created in
		// the same act call.
		if(frameCount == 1) Assets.instance.finishLoading();

		elapsed += delta;
		if (elapsed > delay && pending && frameCount > 0) {
			new MainGame();

			instance.toFront();
			instance.hide();
			// Cleared so that MainGame is created only once.
			pending = false;

		}
	}

}
