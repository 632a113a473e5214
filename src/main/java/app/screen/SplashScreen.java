package app.screen;

import app.core.Assets;
import app.core.Screen;
import app.core.UiFactory;
import app.game.MainGame;

/**
 * First screen shown. It finishes asset loading, then builds MainGame once and hides itself.
 */
public class SplashScreen extends BaseScreen {

	private float delay = 0;
	private boolean pending = true;

	public static SplashScreen instance;
	private float elapsed = 0;
	protected int frameCount = 0;

	public SplashScreen() {
		instance = this;
		content.n0(1);
		content.w().d = 0;
		UiFactory
				.createBackground(Assets.instance.getRegion("images/hall.jpg"), Screen.width, Screen.height, content);
	}

	@Override
	public void hide() {
		content.o();
		content.k(j1.a_2.x(j1.a_2.e(0.01f), hideAction));

	}

	@Override
	public void show() {
		content.o();
		s0(true);

		content.k(j1.a_2.g(0.1f));
	}

	@Override
	public void j(float s) {
		super.j(s);

		frameCount++;
		// Loading is finished on the first frame only.
		if(frameCount == 1) Assets.instance.finishLoading();

		elapsed += s;
		// With a zero delay this fires on the first frame, right after loading. Clearing pending
		// keeps MainGame from being built twice.
		if (elapsed > delay && pending && frameCount > 0) {
			new MainGame();

			instance.A0();
			instance.hide();
			pending = false;

		}
	}

}
