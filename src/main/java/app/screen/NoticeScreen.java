package app.screen;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

/** Holds the notice red dot that the lobby builds. */
public class NoticeScreen {
    public static Image redDot;
}
