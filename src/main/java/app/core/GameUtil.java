package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Random;

import vietnam.poker.tienlen.free.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** Saved preferences, delayed calls, random numbers, logging and the frame delta. */
public class GameUtil {
    private static final Random random = new Random();
    private static float deltaTime;

    private static SharedPreferences prefs() {
        return AndroidLauncher.instance.getSharedPreferences("game", Context.MODE_PRIVATE);
    }

    /** Runs r after the given seconds as an action on actor, so clearing its actions cancels it. */
    public static void delay(Actor actor, float seconds, Runnable r) {
        actor.addAction(Actions.sequence(Actions.delay(seconds), Actions.run(r)));
    }

    public static void log(String message) {
        Log.d("game", message);
    }

    /** Throws ClassCastException when the key holds a long. */
    public static int loadInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static long loadLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public static boolean loadBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static void saveInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void saveLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void saveBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /** min..max, both included. */
    public static int randomInt(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }

    public static float randomFloat(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }

    /** min..max, both included. */
    public static long randomRange(long min, long max) {
        return min + (long) (random.nextDouble() * (max - min + 1));
    }

    /** The last frame's length in seconds. */
    public static float deltaTime() {
        return deltaTime;
    }

    /** Called by the frame loop before it acts the stage. */
    public static void setDeltaTime(float seconds) {
        deltaTime = seconds;
    }
}
