package vietnam.poker.tienlen.free;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command: runs the game under Robolectric and plays a script of the user's actions,
 * printing the game's log and, on "look", what the screen shows. Not a test that "mvn test" runs
 * by itself; start it with
 * {@code mvn -B -q test -Dtest=Play -Dscript="look; tap 5K; wait 20; look"} or
 * {@code -Dscript=@file}. Steps, separated by ";" or new lines: {@code tap X Y} (game
 * coordinates, 1280x720, origin bottom-left), {@code tap TEXT} (the centre of a label or image
 * region on screen), {@code back}, {@code wait SECONDS}, {@code look}.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        String script = System.getProperty("script", "look");
        if (script.startsWith("@")) script = new String(Files.readAllBytes(Paths.get(script.substring(1))), "UTF-8");
        GameDriver game = new GameDriver().start();
        for (String step : script.split("[;\n]")) {
            String[] words = step.trim().split("\\s+", 2);
            String arg = words.length > 1 ? words[1] : "";
            System.out.println("> " + step.trim());
            switch (words[0]) {
                case "tap":
                    String[] xy = arg.split("\\s+");
                    if (xy.length == 2 && xy[0].matches("[\\d.]+") && xy[1].matches("[\\d.]+")) {
                        game.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
                    } else {
                        game.tap(arg);
                    }
                    break;
                case "back":
                    game.key(4);
                    break;
                case "wait":
                    game.idle(Double.parseDouble(arg));
                    break;
                case "look":
                    for (GameDriver.Shown s : game.look()) System.out.println("  " + s);
                    break;
                case "":
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + step);
            }
        }
    }
}
