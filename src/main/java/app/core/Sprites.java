package app.core;

import com.badlogic.gdx.scenes.scene2d.Group;

/** Empty groups used as rows. */
public class Sprites {
    /** A w x h group placed at (x, y) by align inside parent. */
    public static Group create(float x, float y, int align, float w, float h, Group parent) {
        Group group = new Group();
        group.setSize(w, h);
        group.setPosition(x, y, align);
        parent.addActor(group);
        return group;
    }
}
