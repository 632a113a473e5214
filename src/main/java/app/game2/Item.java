package app.game2;

import app.core.Assets;
import app.core.TapListener;

/** A card actor, showing its back until turned face up. */
public class Item extends k1.e_2 {
    /** "1s".."13h". */
    public final String cardId;
    public boolean selected;
    /** The card's home slot in the hand. */
    public final f1.k_2 position = new f1.k_2();
    private TapListener tapListener;

    public Item(String cardId) {
        super(Assets.instance.getRegion(Board.BACK));
        this.cardId = cardId;
        i0(1);
        m(new l1.d_2() {
            @Override
            public void l(i1.f_2 event, float x, float y) {
                if (tapListener != null)
                    tapListener.onTap(event, x, y);
            }
        });
    }

    public void show() {
        s0(true);
    }

    /** Rest state after the deal: upright, not selected, face up. */
    public void reset() {
        v0(0);
        selected = false;
        Board.faceUp(this);
    }

    /** The played card leaves the hand. */
    public void discard() {
        selected = false;
        s0(false);
    }

    /** Replaces the previous listener. */
    public void setTapListener(TapListener listener) {
        tapListener = listener;
    }
}
