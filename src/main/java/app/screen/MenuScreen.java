package app.screen;

/** A menu screen, built with the others; nothing shows it. */
public class MenuScreen extends BaseScreen {
}
