// Stand-in for the device's display and GPU: the engine runs headless, with a GL and a sprite batch that
// draw nothing, a screen the size of the game view, Android's assets as the engine's files, and sounds
// that play nothing.
package vietnam.poker.tienlen.free;

import android.content.ContextWrapper;
import android.view.View;

import java.lang.reflect.Proxy;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.DefaultAndroidFiles;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;

public class Headless {
    /** Sets up the engine for the view: frames come from the caller, not from an engine thread. */
    public static void start(ContextWrapper context, View view) {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.updatesPerSecond = -1;
        new HeadlessApplication(new ApplicationAdapter() {
        }, config);
        Gdx.files = new DefaultAndroidFiles(context.getAssets(), context, false);
        Gdx.graphics = new MockGraphics() {
            @Override
            public int getWidth() {
                return view.getWidth();
            }

            @Override
            public int getHeight() {
                return view.getHeight();
            }
        };
        Gdx.gl = Gdx.gl20 = nothing(GL20.class);
    }

    /** A batch that draws nothing. */
    public static Batch batch() {
        return nothing(Batch.class);
    }

    /** An implementation whose every method does nothing and returns zero, false or null. */
    @SuppressWarnings("unchecked")
    private static <T> T nothing(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            Class<?> r = method.getReturnType();
            if (r == boolean.class)
                return false;
            if (r == int.class)
                return 0;
            if (r == float.class)
                return 0f;
            if (r == long.class)
                return 0L;
            return null;
        });
    }
}
