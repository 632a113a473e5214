package app.screen;

import java.util.List;

import app.audio.Sound;
import app.core.Assets;
import app.core.ButtonListener;
import app.core.Screen;
import app.core.UiFactory;
import app.game2.PlayerSeat;
import app.util.TimeFormat;
import app.widget.TextLabel;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

/** The match result: a row per seat in rank order, then play again or leave the table. */
public class ResultScreen extends BaseScreen {
    public static ResultScreen instance;
    /** The rows of the last result. */
    Group rows = new Group();

    public ResultScreen() {
        instance = this;
        createFrame(640, 380);
        content.addActor(rows);

        float buttonY = Screen.height / 2 - 170;
        UiFactory.createTextButton("CHƠI TIẾP", Color.WHITE, 1, Assets.instance.getRegion("button_green"),
                Screen.width / 2 - 20, buttonY, Align.bottomRight, content).addListener(new ButtonListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        Sound.play(Assets.instance.clickSound);
                        hide();
                        GameRoomScreen.instance.startNewGame();
                    }
                });
        UiFactory.createTextButton("RỜI BÀN", Color.WHITE, 1, Assets.instance.getRegion("button_red"),
                Screen.width / 2 + 20, buttonY, Align.bottomLeft, content).addListener(new ButtonListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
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
        rows.clearChildren();
        float left = Screen.width / 2 - 290, right = Screen.width / 2 + 290;
        for (int i = 0; i < ranking.size(); i++) {
            PlayerSeat seat = ranking.get(i);
            float y = Screen.height / 2 + 145 - i * 65;
            UiFactory.createSizedImage(Assets.instance.getRegion("rank" + seat.rank), left + 25, y, Align.center, 50, 50, rows);
            Image avatar = new Image(seat.avatarDrawable);
            avatar.setSize(56, 56);
            avatar.setPosition(left + 90, y, Align.center);
            rows.addActor(avatar);
            // The local seat has no name until it is given one.
            TextLabel name = new TextLabel("", seat.playerName != null ? seat.playerName : "Bạn", Screen.textColor, 28);
            name.setPosition(left + 130, y, Align.left);
            rows.addActor(name);
            TextLabel money = new TextLabel("", (seat.roundWinnings > 0 ? "+" : "") + TimeFormat.format(seat.roundWinnings),
                    seat.roundWinnings >= 0 ? Screen.highlightColor : Color.RED, 28);
            money.setBold(true);
            money.setPosition(right, y, Align.right);
            rows.addActor(money);
        }
        // The match changed the counters that tasks read.
        LobbyScreen.updateRedDot();
        show();
    }
}
