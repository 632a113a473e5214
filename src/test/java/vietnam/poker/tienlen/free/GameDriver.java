package vietnam.poker.tienlen.free;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import app.core.Screen;
import app.widget.TextLabel;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

/**
 * Drives the game as a person would, under Robolectric: starts {@link AndroidLauncher}, lets game
 * time pass on its main looper, taps the game view at game coordinates (1280x720, origin
 * bottom-left), presses keys and reads what the screen shows.
 */
public class GameDriver {
    public ActivityController<AndroidLauncher> controller;
    public AndroidLauncher activity;

    /** While a test runs, the bots never bluff, so a stacked deal plays the same way every run. */
    public static TestRule noBluff() {
        return new ExternalResource() {
            @Override
            protected void before() {
                app.cards.BigTwoAi.bluffChance = 0;
            }

            @Override
            protected void after() {
                app.cards.BigTwoAi.bluffChance = 0.1f;
            }
        };
    }

    /** Starts the game and waits through the splash. */
    public GameDriver start() {
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        activity = controller.get();
        idle(3);
        return this;
    }

    /** Lets game time pass. */
    public void idle(double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    /** The view that shows the game and takes its touches. */
    public View gameView() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    /** A tap at game coordinates, as touches on the game view. */
    public void tap(float x, float y) {
        View view = gameView();
        float px = x * view.getWidth() / 1280f, py = (720 - y) * view.getHeight() / 720f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, px, py, 0));
        idle(0.1);
    }

    /** A tap on the centre of the topmost visible label with the text, or image of that region. */
    public void tap(String shown) {
        Shown top = null;
        for (Shown s : look()) if (s.text.equals(shown)) top = s;
        if (top == null) throw new AssertionError("not on screen: " + shown + " in " + look());
        tap(top.x, top.y);
    }

    /** Presses and releases a key (Android's back is 4). */
    public void key(int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        idle(0.1);
    }

    /** One thing on screen: a label's text or an image's region name, at its centre. */
    public static class Shown {
        public final String text;
        public final float x, y;

        Shown(String text, float x, float y) {
            this.text = text;
            this.x = x;
            this.y = y;
        }

        @Override
        public String toString() {
            return text + " @ " + Math.round(x) + "," + Math.round(y);
        }
    }

    /** Every visible label and image whose centre is on screen, back to front. */
    public List<Shown> look() {
        List<Shown> shown = new ArrayList<>();
        for (Actor layer : Screen.layers) look(layer, 0, 0, shown);
        return shown;
    }

    /** Whether the screen shows this label text or region name. */
    public boolean shows(String text) {
        for (Shown s : look()) if (s.text.equals(text)) return true;
        return false;
    }

    /** A label's text, or the region name of an image (the class name of an image with no name). */
    public static String shown(Actor actor) {
        if (actor instanceof TextLabel)
            return ((TextLabel) actor).getText().toString();
        Drawable drawable = ((Image) actor).getDrawable();
        Object region = drawable instanceof TextureRegionDrawable ? ((TextureRegionDrawable) drawable).getRegion() : drawable;
        return region.toString().split("@")[0];
    }

    private static void look(Actor actor, float x, float y, List<Shown> shown) {
        if (!actor.isVisible()) return;
        x += actor.getX();
        y += actor.getY();
        float cx = x + actor.getWidth() / 2, cy = y + actor.getHeight() / 2;
        if ((actor instanceof TextLabel || actor instanceof Image) && cx >= 0 && cx <= 1280 && cy >= 0 && cy <= 720)
            shown.add(new Shown(shown(actor), cx, cy));
        if (actor instanceof Group) {
            Array<Actor> children = ((Group) actor).getChildren();
            for (int i = 0; i < children.size; i++) look(children.get(i), x, y, shown);
        }
    }
}
