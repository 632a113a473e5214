package app.game2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.Assets;
import app.core.Screen;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

/** The 52 card actors and the deal order. */
public class Board {
    static final String BACK = "back";
    private static final String SUITS = "scdh";

    public static Board instance;
    /** Card ids in deal order: card i goes to seat i % 4. */
    public List cards = new ArrayList<String>();
    private final Group parent;
    private final List<String> ids = new ArrayList<>();
    private final Map<String, Item> items = new HashMap<>();

    /** Creates the cards face down in a deck at the screen centre of parent. */
    public Board(Group parent) {
        instance = this;
        this.parent = parent;
        for (int s = 0; s < 4; s++)
            for (int rank = 1; rank <= 13; rank++) {
                String id = rank + "" + SUITS.charAt(s);
                ids.add(id);
                items.put(id, new Item(id));
            }
        clear();
    }

    /** Puts every card back in the deck: shown face down, upright, unselected, no actions. */
    public void clear() {
        for (String id : ids) {
            Item card = items.get(id);
            card.clearActions();
            parent.addActor(card);
            card.setDrawable(new TextureRegionDrawable(Assets.instance.getRegion(BACK)));
            card.selected = false;
            card.setRotation(0);
            card.setScale(1);
            card.setPosition(Screen.width / 2, Screen.height / 2, Align.center);
            card.setVisible(true);
        }
    }

    /** A fresh shuffled list of the 52 ids. */
    public void shuffle() {
        List<String> shuffled = new ArrayList<>(ids);
        Collections.shuffle(shuffled);
        cards = shuffled;
    }

    public Item getCard(String id) {
        return items.get(id);
    }

    public static Item findCard(String id) {
        return instance.getCard(id);
    }

    /** A face-up copy for the played row that takes the hand card's place (the card hides). */
    public static Item createItem(String id) {
        Item card = findCard(id);
        Item copy = new Item(id);
        faceUp(copy);
        instance.parent.addActor(copy);
        copy.setPosition(card.getX(Align.center), card.getY(Align.center), Align.center);
        card.setVisible(false);
        return copy;
    }

    public static void faceUp(Item card) {
        card.setDrawable(new TextureRegionDrawable(Assets.instance.getRegion(card.cardId)));
    }

    /** Upright, for the seats whose hand runs along x. */
    public static void showVertical(Item card) {
        card.setRotation(0);
    }

    /** Turned a quarter, for the side seats whose hand runs along y. */
    public static void showHorizontal(Item card) {
        card.setRotation(90);
    }
}
