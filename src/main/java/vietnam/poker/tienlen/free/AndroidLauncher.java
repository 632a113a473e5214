package vietnam.poker.tienlen.free;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.AdsManager;
import app.core.Assets;
import app.core.GameUtil;
import app.core.Screen;
import app.game.MainGame;
import app.screen.BaseScreen;
import app.screen.SplashScreen;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * The game's Activity. Project code reaches the Android context (preferences, assets) through
 * {@link #instance}. It starts the ads, then the game: the splash screen, and a frame loop on the
 * main looper that acts the stage 60 times a second; touches and keys go to the stage.
 */
public class AndroidLauncher extends Activity {
    public static AndroidLauncher instance;
    /** The view the game is shown in; its touches are the stage's taps. */
    public View gameView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long lastFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        AdsManager.getInstance().init(getApplication());

        FrameLayout root = new FrameLayout(this);
        gameView = new View(this);
        root.addView(gameView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        FrameLayout banner = new FrameLayout(this);
        root.addView(banner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        AdsManager.getInstance().onActivityCreate(this, banner);

        gameView.setOnTouchListener(this::onGameTouch);
        // A new game root: nothing of an earlier run of this Activity stays on the stage.
        Headless.start(this, gameView);
        Screen.stage = new Stage(new StretchViewport(Screen.width, Screen.height), Headless.batch());
        gameView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                Screen.stage.getViewport().update(right - left, bottom - top, true));
        BaseScreen.openScreens.clear();
        new Assets();
        new SplashScreen().show();
        lastFrame = SystemClock.uptimeMillis();
        handler.postDelayed(this::frame, 1000 / 60);
    }

    /** One frame: act every layer, then let the match run its turn timer. */
    private void frame() {
        long now = SystemClock.uptimeMillis();
        float delta = (now - lastFrame) / 1000f;
        lastFrame = now;
        GameUtil.setDeltaTime(delta);
        Screen.stage.act(delta);
        if (MainGame.instance != null)
            MainGame.instance.update();
        handler.postDelayed(this::frame, 1000 / 60);
    }

    /** Touches on the view are the stage's, in view pixels. */
    private boolean onGameTouch(View view, MotionEvent event) {
        int x = Math.round(event.getX()), y = Math.round(event.getY());
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
            Screen.stage.touchDown(x, y, 0, Input.Buttons.LEFT);
        else if (event.getActionMasked() == MotionEvent.ACTION_UP)
            Screen.stage.touchUp(x, y, 0, Input.Buttons.LEFT);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return Screen.stage.keyDown(keyCode) || super.onKeyDown(keyCode, event);
    }
}
