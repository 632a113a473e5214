package app.core;

/** Builds images and buttons and adds them to a parent. */
public class UiFactory {

    /** An image of w x h at the parent's origin. */
    public static k1.e_2 createBackground(c1.l_2 region, float w, float h, i1.e_2 parent) {
        return createSizedImage(region, 0, 0, 12, w, h, parent);
    }

    /** An image of the region's size placed at (x, y) by align. */
    public static k1.e_2 createImage(c1.l_2 region, float x, float y, int align, i1.e_2 parent) {
        k1.e_2 image = new k1.e_2(region);
        image.l0(x, y, align);
        parent.B0(image);
        return image;
    }

    /** An image of the region's size centred in parent. */
    public static k1.e_2 createImage(c1.l_2 region, i1.e_2 parent) {
        return createImage(region, parent.I() / 2, parent.y() / 2, 1, parent);
    }

    public static k1.e_2 createSizedImage(c1.l_2 region, float x, float y, int align, float w, float h,
            i1.e_2 parent) {
        k1.e_2 image = new k1.e_2(region);
        image.p0(w, h);
        image.l0(x, y, align);
        parent.B0(image);
        return image;
    }

    /** An image of w x h at the parent's origin. */
    public static k1.e_2 createSizedImage(c1.l_2 region, float w, float h, i1.e_2 parent) {
        return createSizedImage(region, 0, 0, 12, w, h, parent);
    }

    /** A button of the region's size: a group holding the image. */
    public static k1.a_2 createButton(c1.l_2 region, float x, float y, int align, i1.e_2 parent) {
        return createSizedButton(region, x, y, align, region.c(), region.b(), parent);
    }

    /** A text button of the region's size: a group of [image, label]. */
    public static k1.a_2 createTextButton(String text, b1.b_2 color, float textScale, c1.l_2 region, float x,
            float y, int align, i1.e_2 parent) {
        return createSizedTextButton(text, color, textScale, region, x, y, align, region.c(), region.b(), parent);
    }

    /** A text button of w x h: a group of [image, label], the label centred at 30 x textScale. */
    public static k1.a_2 createSizedTextButton(String text, b1.b_2 color, float textScale, c1.l_2 region,
            float x, float y, int align, float w, float h, i1.e_2 parent) {
        k1.a_2 button = createSizedButton(region, x, y, align, w, h, parent);
        y0.b_2 label = new y0.b_2("", text, color, Math.round(30 * textScale));
        label.I0();
        label.l0(w / 2, h / 2, 1);
        button.B0(label);
        return button;
    }

    private static k1.a_2 createSizedButton(c1.l_2 region, float x, float y, int align, float w, float h,
            i1.e_2 parent) {
        k1.a_2 button = new k1.a_2();
        button.p0(w, h);
        createSizedImage(region, w, h, button);
        button.l0(x, y, align);
        parent.B0(button);
        return button;
    }
}
