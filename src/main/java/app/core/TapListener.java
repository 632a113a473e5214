package app.core;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

/** Called when a card is tapped. */
public interface TapListener {
    void onTap(InputEvent event, float x, float y);
}
