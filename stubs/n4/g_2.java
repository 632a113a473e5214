// Stand-in for the Mixpanel analytics client (MixpanelAPI), under its obfuscated name. Offline,
// nothing is sent.
package n4;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

public class g_2 {
    /** getInstance(context, token, trackAutomaticEvents) */
    public static g_2 l(Context context, String token, boolean trackAutomaticEvents) {
        return new g_2();
    }

    /** trackMap */
    public void F(String eventName, Map<String, ?> properties) {
    }

    /** track */
    public void D(String eventName, JSONObject properties) {
    }
}
