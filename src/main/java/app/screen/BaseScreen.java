package app.screen;

import app.core.Assets;
import app.core.Screen;
import app.core.UiFactory;

/**
 * A full-screen layer, hidden until shown, whose widgets sit in {@link #content}. Each screen is a
 * layer of {@link Screen#layers} in the order built, so later screens lie over earlier ones.
 */
public class BaseScreen extends i1.e_2 {
    /** The screens shown now; the back keys read the count. */
    public static m1.c_2<BaseScreen> openScreens = new m1.c_2<>();
    /** The screen's widgets. */
    public i1.e_2 content = new i1.e_2();
    /** The last step of a hide: makes the screen invisible and uncounts it (it can run again). */
    public i1.a_2 hideAction = new i1.a_2() {
        @Override
        public boolean b(float delta) {
            s0(false);
            openScreens.u(BaseScreen.this, true);
            return true;
        }
    };
    /** Set by show until the next frame, so that a hide in the same click leaves the screen shown. */
    private boolean justShown;

    public BaseScreen() {
        p0(Screen.width, Screen.height);
        B0(content);
        s0(false);
        Screen.layers.add(this);
    }

    /** Makes the screen visible, fades its content in and counts it as open. */
    public void show() {
        justShown = true;
        if (!Q())
            content.w().d = 0;
        s0(true);
        r0(i1.i_2.enabled);
        content.o();
        content.k(j1.a_2.g(0.2f));
        if (!openScreens.t(this, true))
            openScreens.i(this);
    }

    /** Fades the content out, untouchable, then runs {@link #hideAction}. */
    public void hide() {
        if (justShown)
            return;
        r0(i1.i_2.disabled);
        content.o();
        content.k(j1.a_2.x(j1.a_2.h(0.2f), hideAction));
    }

    /** The pop-up frame, w x h at the screen centre, in {@link #content}. */
    protected k1.e_2 createFrame(float w, float h) {
        return UiFactory.createSizedImage(Assets.instance.getRegion("bg_middle_title"), Screen.width / 2,
                Screen.height / 2, 1, w, h, content);
    }

    /** A bold white title at the top of frame. */
    protected void createTitle(k1.e_2 frame, String text, int size) {
        y0.b_2 title = new y0.b_2("", text, b1.b_2.e, size);
        title.E0(true);
        title.l0(frame.K(1), frame.M(2) - 40, 1);
        content.B0(title);
    }

    @Override
    public void j(float delta) {
        justShown = false;
        super.j(delta);
    }
}
