package app.screen;

/** A screen that the table hides when the player leaves; nothing shows it. */
public class Combo extends BaseScreen {
    public static Combo instance;

    public Combo() {
        instance = this;
    }
}
