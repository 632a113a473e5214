package app.screen;

import app.core.Assets;
import app.core.Screen;
import app.core.UiFactory;
import app.widget.TextLabel;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Align;

/**
 * A full-screen layer, hidden until shown, whose widgets sit in {@link #content}. Each screen is a
 * layer of {@link Screen#layers} in the order built, so later screens lie over earlier ones.
 */
public class BaseScreen extends Group {
    /** The screens shown now; the back keys read the count. */
    public static Array<BaseScreen> openScreens = new Array<>();
    /** The screen's widgets. */
    public Group content = new Group();
    /** The last step of a hide: makes the screen invisible and uncounts it (it can run again). */
    public Action hideAction = new Action() {
        @Override
        public boolean act(float delta) {
            setVisible(false);
            openScreens.removeValue(BaseScreen.this, true);
            return true;
        }
    };
    /** Set by show until the next frame, so that a hide in the same click leaves the screen shown. */
    private boolean justShown;

    public BaseScreen() {
        setSize(Screen.width, Screen.height);
        addActor(content);
        setVisible(false);
        Screen.layers.add(this);
    }

    /** Makes the screen visible, fades its content in and counts it as open. */
    public void show() {
        justShown = true;
        if (!isVisible())
            content.getColor().a = 0;
        setVisible(true);
        setTouchable(Touchable.enabled);
        content.clearActions();
        content.addAction(Actions.fadeIn(0.2f));
        if (!openScreens.contains(this, true))
            openScreens.add(this);
    }

    /** Fades the content out, untouchable, then runs {@link #hideAction}. */
    public void hide() {
        if (justShown)
            return;
        setTouchable(Touchable.disabled);
        content.clearActions();
        content.addAction(Actions.sequence(Actions.fadeOut(0.2f), hideAction));
    }

    /** The pop-up frame, w x h at the screen centre, in {@link #content}. */
    protected Image createFrame(float w, float h) {
        return UiFactory.createSizedImage(Assets.instance.getRegion("bg_middle_title"), Screen.width / 2,
                Screen.height / 2, Align.center, w, h, content);
    }

    /** A bold white title at the top of frame. */
    protected void createTitle(Image frame, String text, int size) {
        TextLabel title = new TextLabel("", text, Color.WHITE, size);
        title.setBold(true);
        title.setPosition(frame.getX(Align.center), frame.getY(Align.top) - 40, Align.center);
        content.addActor(title);
    }

    @Override
    public void act(float delta) {
        justShown = false;
        super.act(delta);
    }
}
