package app.core;

/** Click listener for buttons; subclasses override {@code l(event, x, y)}. */
public abstract class ButtonListener extends l1.d_2 {
}
