package app.util;

import app.core.GameUtil;

/** Counters of the local player's feats, saved in preferences under their names (tasks read them). */
public class Analytics2 {
    /** Nothing to prepare: counters are read from preferences when used. */
    public static void init() {
    }

    /** Nothing to start: counting happens in logEvent. */
    public static void start() {
    }

    /** Adds amount to the counter called name. */
    public static void logEvent(String name, int amount) {
        GameUtil.saveLong(name, GameUtil.loadLong(name, 0) + amount);
    }
}
