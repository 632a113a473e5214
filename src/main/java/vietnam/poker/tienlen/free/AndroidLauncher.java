package vietnam.poker.tienlen.free;

import android.app.Activity;
import android.os.Bundle;

/**
 * The game's Activity. Project code reaches the Android context (preferences, assets) through
 * {@link #instance}.
 */
public class AndroidLauncher extends Activity {
    public static AndroidLauncher instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }
}
