package app.core;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import vietnam.poker.tienlen.free.AndroidLauncher;

/**
 * The game's art and sounds. Building it sets {@link #instance} and loads the atlas and the two
 * background images at once; {@link #finishLoading()} adds the sound handles.
 */
public class Assets {
    public static Assets instance;

    private final c1.k_2 atlas;
    private final Map<String, c1.l_2> images = new HashMap<>();

    public a1.b_2 clickSound, popupSound, cardSound, rankSound, instantWinSound;
    /** Pass voices: A male even seat, B male odd seat, C female even seat, D female odd seat. */
    public a1.b_2 soundConfigA, soundConfigB, soundConfigC, soundConfigD;
    public a1.b_2 chop, powerHand;
    public a1.b_2[] dealSounds, cardPlay;

    public Assets() {
        instance = this;
        try (InputStream in = open("atlas/game.atlas")) {
            atlas = new c1.k_2(in);
        } catch (IOException e) {
            throw new IllegalStateException("atlas/game.atlas", e);
        }
        loadImage("images/hall.jpg");
        loadImage("images/room.jpg");
    }

    private static InputStream open(String path) throws IOException {
        return AndroidLauncher.instance.getAssets().open(path);
    }

    private void loadImage(String path) {
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        try (InputStream in = open(path)) {
            BitmapFactory.decodeStream(in, null, size);
        } catch (IOException e) {
            throw new IllegalStateException(path, e);
        }
        images.put(path, new c1.l_2(size.outWidth, size.outHeight));
    }

    /** A background image by its path, otherwise the atlas region of that name. */
    public c1.l_2 getRegion(String name) {
        c1.l_2 image = images.get(name);
        return image != null ? image : atlas.a(name);
    }

    /** Creates the sound handles (the code names no sound file). */
    public void finishLoading() {
        clickSound = new a1.b_2("click");
        popupSound = new a1.b_2("popup");
        cardSound = new a1.b_2("card");
        rankSound = new a1.b_2("rank");
        instantWinSound = new a1.b_2("instant_win");
        dealSounds = new a1.b_2[] {new a1.b_2("deal1"), new a1.b_2("deal2")};
        soundConfigA = new a1.b_2("pass_male1");
        soundConfigB = new a1.b_2("pass_male2");
        soundConfigC = new a1.b_2("pass_female1");
        soundConfigD = new a1.b_2("pass_female2");
        chop = new a1.b_2("chop");
        powerHand = new a1.b_2("power_hand");
        cardPlay = new a1.b_2[] {new a1.b_2("card_play")};
    }
}
