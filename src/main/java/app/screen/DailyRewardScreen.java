package app.screen;

import app.audio.Sound;
import app.core.Assets;
import app.core.ButtonListener;
import app.core.GameUtil;
import app.core.Screen;
import app.core.UiFactory;
import app.game.MainGame;
import app.util.TimeFormat;
import app.widget.TextLabel;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

/** The daily reward: offered once a day has passed since the last claim, paid on the player's tap. */
public class DailyRewardScreen extends BaseScreen {
    public static DailyRewardScreen instance;
    static final long REWARD = 50000;
    static final long DAY = 24 * 60 * 60 * 1000L;
    /** Preference key of the last claim time (ms). */
    static final String LAST_CLAIM = "daily_reward_time";

    public DailyRewardScreen() {
        instance = this;
        Image frame = createFrame(640, 380);

        TextLabel label = new TextLabel("", "QUÀ TẶNG HÀNG NGÀY\n" + TimeFormat.format(REWARD), Color.WHITE, 36);
        label.setBold(true);
        label.setPosition(frame.getX(Align.center), frame.getY(Align.center) + 50, Align.center);
        content.addActor(label);

        UiFactory.createTextButton("NHẬN", Color.WHITE, 1, Assets.instance.getRegion("button_green"), Screen.width / 2,
                frame.getY(Align.bottom) + 20, Align.bottom, content).addListener(new ButtonListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        Sound.play(Assets.instance.clickSound);
                        GameUtil.saveLong(LAST_CLAIM, System.currentTimeMillis());
                        hide();
                        MainGame.askDoubleMoney(REWARD, null);
                    }
                });
    }

    /** Shows the reward when a day has passed since the last claim; the tap pays it. */
    public void claimIfReady() {
        if (System.currentTimeMillis() - GameUtil.loadLong(LAST_CLAIM, 0) >= DAY)
            show();
    }
}
