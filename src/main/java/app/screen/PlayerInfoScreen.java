package app.screen;

import android.content.Context;

import app.audio.Sound;
import app.core.Assets;
import app.core.ButtonListener;
import app.core.Screen;
import app.core.UiFactory;
import app.game.MainGame;
import app.game2.TableScene;
import vietnam.poker.tienlen.free.AndroidLauncher;

/** The twelve avatars; a tap saves the choice and applies it to the lobby and the table. */
public class PlayerInfoScreen extends BaseScreen {
    public static PlayerInfoScreen instance;

    public PlayerInfoScreen() {
        instance = this;
        k1.e_2 frame = UiFactory.createSizedImage(Assets.instance.getRegion("bg_middle_title"), Screen.width / 2,
                Screen.height / 2, 1, 640, 380, content);

        y0.b_2 title = new y0.b_2("", "CHỌN ẢNH ĐẠI DIỆN", b1.b_2.e, 32);
        title.E0(true);
        title.l0(frame.K(1), frame.M(2) - 40, 1);
        content.B0(title);

        for (int i = 0; i < 12; i++) {
            final int index = i;
            final c1.l_2 region = Assets.instance.getRegion("avatar" + i);
            UiFactory.createSizedImage(region, Screen.width / 2 + (i % 6 - 2.5f) * 96,
                    Screen.height / 2 + 40 - (i / 6) * 110, 1, 80, 80, content).m(new ButtonListener() {
                        @Override
                        public void l(i1.f_2 event, float x, float y) {
                            Sound.play(Assets.instance.clickSound);
                            AndroidLauncher.instance.getSharedPreferences("game", Context.MODE_PRIVATE).edit()
                                    .putInt("avatar_index", index).apply();
                            MainGame.openPanel(new l1.l_2(region), TableScene.instance.chatText);
                            hide();
                        }
                    });
        }
    }
}
