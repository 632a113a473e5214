package app.screen;

/** The bet of the room chosen in the lobby. */
public class ScreenBase {
    public static long currentBet;
}
