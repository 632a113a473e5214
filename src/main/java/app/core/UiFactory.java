package app.core;

import app.widget.TextLabel;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

/** Builds images and buttons and adds them to a parent. */
public class UiFactory {

    /** An image of w x h at the parent's origin. */
    public static Image createBackground(TextureRegion region, float w, float h, Group parent) {
        return createSizedImage(region, 0, 0, Align.bottomLeft, w, h, parent);
    }

    /** An image of the region's size placed at (x, y) by align. */
    public static Image createImage(TextureRegion region, float x, float y, int align, Group parent) {
        Image image = new Image(region);
        image.setPosition(x, y, align);
        parent.addActor(image);
        return image;
    }

    /** An image of the region's size centred in parent. */
    public static Image createImage(TextureRegion region, Group parent) {
        return createImage(region, parent.getWidth() / 2, parent.getHeight() / 2, Align.center, parent);
    }

    public static Image createSizedImage(TextureRegion region, float x, float y, int align, float w, float h,
            Group parent) {
        Image image = new Image(region);
        image.setSize(w, h);
        image.setPosition(x, y, align);
        parent.addActor(image);
        return image;
    }

    /** An image of w x h at the parent's origin. */
    public static Image createSizedImage(TextureRegion region, float w, float h, Group parent) {
        return createSizedImage(region, 0, 0, Align.bottomLeft, w, h, parent);
    }

    /** A button of the region's size: a group holding the image. */
    public static Button createButton(TextureRegion region, float x, float y, int align, Group parent) {
        return createSizedButton(region, x, y, align, region.getRegionWidth(), region.getRegionHeight(), parent);
    }

    /** A text button of the region's size: a group of [image, label]. */
    public static Button createTextButton(String text, Color color, float textScale, TextureRegion region, float x,
            float y, int align, Group parent) {
        return createSizedTextButton(text, color, textScale, region, x, y, align, region.getRegionWidth(), region.getRegionHeight(), parent);
    }

    /** A text button of w x h: a group of [image, label], the label centred at 30 x textScale. */
    public static Button createSizedTextButton(String text, Color color, float textScale, TextureRegion region,
            float x, float y, int align, float w, float h, Group parent) {
        Button button = createSizedButton(region, x, y, align, w, h, parent);
        TextLabel label = new TextLabel("", text, color, Math.round(30 * textScale));
        label.pack();
        label.setPosition(w / 2, h / 2, Align.center);
        button.addActor(label);
        return button;
    }

    private static Button createSizedButton(TextureRegion region, float x, float y, int align, float w, float h,
            Group parent) {
        Button button = new Button();
        button.setSize(w, h);
        createSizedImage(region, w, h, button);
        button.setPosition(x, y, align);
        parent.addActor(button);
        return button;
    }
}
