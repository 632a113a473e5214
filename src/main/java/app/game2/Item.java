package app.game2;

import app.core.Assets;
import app.core.TapListener;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

/** A card actor, showing its back until turned face up. */
public class Item extends Image {
    /** "1s".."13h". */
    public final String cardId;
    public boolean selected;
    /** The card's home slot in the hand. */
    public final Vector2 position = new Vector2();
    private TapListener tapListener;

    public Item(String cardId) {
        super(Assets.instance.getRegion(Board.BACK));
        this.cardId = cardId;
        setOrigin(Align.center);
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (tapListener != null)
                    tapListener.onTap(event, x, y);
            }
        });
    }

    public void show() {
        setVisible(true);
    }

    /** Rest state after the deal: upright, not selected, face up. */
    public void reset() {
        setRotation(0);
        selected = false;
        Board.faceUp(this);
    }

    /** The played card leaves the hand. */
    public void discard() {
        selected = false;
        setVisible(false);
    }

    /** Replaces the previous listener. */
    public void setTapListener(TapListener listener) {
        tapListener = listener;
    }
}
