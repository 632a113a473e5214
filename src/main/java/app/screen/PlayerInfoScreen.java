/*
 * Shows a picker of twelve avatar images in two rows of six under a title. A tap plays the click
 * sound, saves the index, hands the image's region with the table's current player name to
 * MainGame, and hides the screen.
 */
package app.screen;

import app.audio.Sound;
import app.core.Assets;
import app.core.ButtonListener;
import app.core.GameUtil;
import app.core.Screen;
import app.core.UiFactory;
import app.game.MainGame;
import app.game2.TableScene;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

/** The twelve avatars; a tap saves the choice and applies it to the lobby and the table. */
public class PlayerInfoScreen extends BaseScreen {
    public static PlayerInfoScreen instance;

    public PlayerInfoScreen() {
        instance = this;
        Image frame = createFrame(640, 380);

        createTitle(frame, "CHỌN ẢNH ĐẠI DIỆN", 32);

        for (int i = 0; i < 12; i++) {
            final int index = i;
            final TextureRegion region = Assets.instance.getRegion("avatar" + i);
            // Columns sit 96 apart around the centre: i = 0 is at width/2 - 240 and i = 5 at
            // width/2 + 240; i / 6 puts avatars 6 to 11 in a second row 110 lower.
            UiFactory.createSizedImage(region, Screen.width / 2 + (i % 6 - 2.5f) * 96,
                    Screen.height / 2 + 40 - (i / 6) * 110, Align.center, 80, 80, content).addListener(new ButtonListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            Sound.play(Assets.instance.clickSound);
                            GameUtil.saveInt("avatar_index", index);
                            // The name is read back from TableScene, so only the avatar changes.
                            MainGame.setPlayerProfile(new TextureRegionDrawable(region), TableScene.instance.playerName);
                            hide();
                        }
                    });
        }
    }
}
