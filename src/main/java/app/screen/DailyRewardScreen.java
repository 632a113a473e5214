package app.screen;

import app.audio.Sound;
import app.core.Assets;
import app.core.ButtonListener;
import app.core.GameUtil;
import app.core.Screen;
import app.core.UiFactory;
import app.game.MainGame;
import app.util.TimeFormat;

/** The daily reward: offered once a day has passed since the last claim, paid on the player's tap. */
public class DailyRewardScreen extends BaseScreen {
    public static DailyRewardScreen instance;
    static final long REWARD = 50000;
    static final long DAY = 24 * 60 * 60 * 1000L;
    /** Preference key of the last claim time (ms). */
    static final String LAST_CLAIM = "daily_reward_time";

    public DailyRewardScreen() {
        instance = this;
        k1.e_2 frame = createFrame(640, 380);

        y0.b_2 label = new y0.b_2("", "QUÀ TẶNG HÀNG NGÀY\n" + TimeFormat.format(REWARD), b1.b_2.e, 36);
        label.E0(true);
        label.l0(frame.K(1), frame.M(1) + 50, 1);
        content.B0(label);

        UiFactory.createTextButton("NHẬN", b1.b_2.e, 1, Assets.instance.getRegion("button_green"), Screen.width / 2,
                frame.M(4) + 20, 4, content).m(new ButtonListener() {
                    @Override
                    public void l(i1.f_2 event, float x, float y) {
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
