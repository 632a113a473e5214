package app.screen;

/** Holds the notice red dot that the lobby builds. */
public class NoticeScreen {
    public static k1.e_2 redDot;
}
