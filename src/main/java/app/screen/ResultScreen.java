package app.screen;

import java.util.List;

import app.audio.Sound;
import app.core.Assets;
import app.core.ButtonListener;
import app.core.Screen;
import app.core.UiFactory;
import app.game2.PlayerSeat;
import app.util.TimeFormat;

/** The match result: a row per seat in rank order, then play again or leave the table. */
public class ResultScreen extends BaseScreen {
    public static ResultScreen instance;
    /** The rows of the last result. */
    i1.e_2 rows = new i1.e_2();

    public ResultScreen() {
        instance = this;
        createFrame(640, 380);
        content.B0(rows);

        float buttonY = Screen.height / 2 - 170;
        UiFactory.createTextButton("CHƠI TIẾP", b1.b_2.e, 1, Assets.instance.getRegion("button_green"),
                Screen.width / 2 - 20, buttonY, 20, content).m(new ButtonListener() {
                    @Override
                    public void l(i1.f_2 event, float x, float y) {
                        Sound.play(Assets.instance.clickSound);
                        hide();
                        GameRoomScreen.instance.startNewGame();
                    }
                });
        UiFactory.createTextButton("RỜI BÀN", b1.b_2.e, 1, Assets.instance.getRegion("button_red"),
                Screen.width / 2 + 20, buttonY, 12, content).m(new ButtonListener() {
                    @Override
                    public void l(i1.f_2 event, float x, float y) {
                        Sound.play(Assets.instance.clickSound);
                        hide();
                        GameRoomScreen.instance.leaveTable();
                    }
                });
    }

    /**
     * Fills a row per seat, in the given order: rank icon, avatar, name and this match's money
     * change; then shows the screen.
     */
    public void populateResults(List<PlayerSeat> ranking) {
        rows.G0();
        float left = Screen.width / 2 - 290, right = Screen.width / 2 + 290;
        for (int i = 0; i < ranking.size(); i++) {
            PlayerSeat seat = ranking.get(i);
            float y = Screen.height / 2 + 145 - i * 65;
            UiFactory.createSizedImage(Assets.instance.getRegion("rank" + seat.rank), left + 25, y, 1, 50, 50, rows);
            k1.e_2 avatar = new k1.e_2(seat.avatarDrawable);
            avatar.p0(56, 56);
            avatar.l0(left + 90, y, 1);
            rows.B0(avatar);
            // The local seat has no name until it is given one.
            y0.b_2 name = new y0.b_2("", seat.chatText != null ? seat.chatText : "Bạn", Screen.textColor, 28);
            name.l0(left + 130, y, 8);
            rows.B0(name);
            y0.b_2 money = new y0.b_2("", (seat.elapsedTime > 0 ? "+" : "") + TimeFormat.format(seat.elapsedTime),
                    seat.elapsedTime >= 0 ? Screen.highlightColor : b1.b_2.E, 28);
            money.E0(true);
            money.l0(right, y, 16);
            rows.B0(money);
        }
        // The match changed the counters that tasks read.
        LobbyScreen.updateRedDot();
        show();
    }
}
