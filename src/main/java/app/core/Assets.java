package app.core;

import java.util.HashMap;
import java.util.Map;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The game's art and sounds. Building it sets {@link #instance} and loads the atlas and the two
 * background images at once; {@link #finishLoading()} adds the sound handles.
 */
public class Assets {
    public static Assets instance;

    private final TextureAtlas atlas;
    private final Map<String, TextureRegion> images = new HashMap<>();

    public Sound clickSound, popupSound, cardSound, rankSound, instantWinSound;
    /** Pass voices: A male even seat, B male odd seat, C female even seat, D female odd seat. */
    public Sound soundConfigA, soundConfigB, soundConfigC, soundConfigD;
    public Sound chop, powerHand;
    public Sound[] dealSounds, cardPlay;

    public Assets() {
        instance = this;
        atlas = new TextureAtlas(Gdx.files.internal("atlas/game.atlas"));
        loadImage("images/hall.jpg");
        loadImage("images/room.jpg");
    }

    private void loadImage(String path) {
        images.put(path, new TextureRegion(new Texture(Gdx.files.internal(path))));
    }

    /** A background image by its path, otherwise the atlas region of that name. */
    public TextureRegion getRegion(String name) {
        TextureRegion image = images.get(name);
        if (image == null)
            image = atlas.findRegion(name);
        if (image == null)
            throw new IllegalArgumentException("No region in the atlas: " + name);
        return image;
    }

    private static Sound sound(String name) {
        return Gdx.audio.newSound(Gdx.files.internal("sounds/" + name + ".ogg"));
    }

    /** Creates the sound handles. */
    public void finishLoading() {
        clickSound = sound("click");
        popupSound = sound("popup");
        cardSound = sound("card");
        rankSound = sound("rank");
        instantWinSound = sound("instant_win");
        dealSounds = new Sound[] {sound("deal1"), sound("deal2")};
        soundConfigA = sound("pass_male1");
        soundConfigB = sound("pass_male2");
        soundConfigC = sound("pass_female1");
        soundConfigD = sound("pass_female2");
        chop = sound("chop");
        powerHand = sound("power_hand");
        cardPlay = new Sound[] {sound("card_play")};
    }
}
