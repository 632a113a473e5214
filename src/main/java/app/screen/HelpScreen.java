package app.screen;

/** A help screen, built with the others; nothing shows it. */
public class HelpScreen extends BaseScreen {
}
