package app.core;

import java.util.AbstractList;
import java.util.List;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

/** The virtual screen: size, stage, root layers, margins and shared colours. */
public class Screen {
    public static final float width = 1280;
    public static final float height = 720;
    /** The stage, set by the launcher. */
    public static Stage stage;
    /** The stage's root layers, acted in order; the last one is on top. */
    public static final List<Actor> layers = new AbstractList<Actor>() {
        @Override
        public Actor get(int index) {
            return stage.getRoot().getChildren().get(index);
        }

        @Override
        public int size() {
            return stage.getRoot().getChildren().size;
        }

        @Override
        public void add(int index, Actor layer) {
            stage.getRoot().addActorAt(index, layer);
        }

        @Override
        public Actor remove(int index) {
            Actor layer = get(index);
            layer.remove();
            return layer;
        }
    };
    /** Padding of the corner buttons from the screen edge. */
    public static final float marginX = 20, marginY = 20;
    public static final Color textColor = Color.WHITE;
    /** Reward amounts. */
    public static final Color highlightColor = new Color(0xFFD24AFF);
}
