package app.util;

/** Turn timing. */
public class Timing {
    /** Seconds per turn; 0 turns the timer off. */
    public static float turnDuration;
    /** Upper bound of a bot's thinking time in seconds (the lower bound is 0.4). */
    public static float runSpeed;

    public static void init() {
        turnDuration = 20;
        runSpeed = 1.5f;
    }
}
