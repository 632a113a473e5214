package card.game;

import app.game.MainGame;
import app.game2.PlayerSeat;

import app.core.Assets;
import app.core.GameUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Provides random bot avatars and names to seats.
 */
public class PlayerPool {

    /** Singleton instance. */
    public static PlayerPool instance;
    /** Available avatars to assign to bots. */
    public List avatars;
    /** Available names to assign to bots. */
    public List names;

    public PlayerPool() {
        instance = this;
        initPools();
    }

    /** Assign a random bot avatar/name to the seat and swap the seat's old ones back into the pool. */
    public void replaceBot(PlayerSeat seat, boolean animate) {
        // Read before shuffling. These go back into the pool only after the new pick is removed,
        // so a seat never gets its own avatar or name back in the same call.
        Drawable swapAvatar = seat.avatarDrawable;
        String swapName = seat.playerName;

        Collections.shuffle(avatars);
        Collections.shuffle(names);

        long money = MainGame.money;
        // Clamp money to 5000..1000000000 so the range passed on stays bounded, with money * 2 at
        // most 2000000000.
        if (money < 5000) money = 5000;
        if (money > 1000000000l) money = 1000000000l;

        seat.showPlayerInfo(
                (Drawable) avatars.get(0),
                (String) names.get(0),
                GameUtil.randomRange(money, money * 2),
                animate
        );

        avatars.remove(0);
        names.remove(0);
        avatars.add(swapAvatar);
        names.add(swapName);
    }

    /** Assign a random bot avatar/name to the seat for the given player id. */
    public void assignBot(PlayerSeat seat, int slideDirection) {
        // Unlike replaceBot, nothing is returned to the pool, so each call shrinks both lists by one.
        // get(0) throws once either list is empty.
        Collections.shuffle(avatars);
        Collections.shuffle(names);

        long money = MainGame.money;
        if (money < 5000) money = 5000;
        if (money > 1000000000l) money = 1000000000l;

        seat.applyPlayerInfo(
                (Drawable) avatars.get(0),
                (String) names.get(0),
                GameUtil.randomRange(money, money * 2),
                slideDirection
        );

        avatars.remove(0);
        names.remove(0);
    }

    /** Build the avatar and name pools, excluding the player's own avatar. */
    public final void initPools() {
        avatars = new ArrayList();
        names = new ArrayList();

        int avatarIndex = GameUtil.loadInt("avatar_index", 0);
        // Avatars 0..11 minus the player's own: 11 entries when avatar_index is in that range,
        // otherwise 12.
        for (int i = 0; i <= 11; i++) {
            if (i == avatarIndex) continue;
            avatars.add(new TextureRegionDrawable(Assets.instance.getRegion("avatar" + i)));
        }

        names.add("bluefox21");
        names.add("moonrider");
        names.add("pixelcat");
        names.add("quietstorm");
        names.add("z3.3x");
        names.add("NovaLyn");
        names.add("Birko");
        names.add("sandwave");
        names.add("Orvana");
        names.add("jet_mik");
        names.add("lumenar");
        names.add("_QXV_");
    }
}
