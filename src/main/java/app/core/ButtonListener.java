package app.core;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** Click listener for buttons; subclasses override {@code clicked(event, x, y)}. */
public abstract class ButtonListener extends ClickListener {
}
