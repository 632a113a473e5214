/*
 * Sends events and errors to Mixpanel, using a token read from resources at construction.
 */
package app.ads;

import android.app.Application;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import config.AdStrings;

public class SecondaryTracker implements EventTracker {
    private final MixpanelAPI analyticsClient;

    public SecondaryTracker(Application application) {
        analyticsClient = MixpanelAPI.getInstance(application,  application.getResources().getString(AdStrings.analyticsToken), true);
    }

    @Override
    public void logEvent(String eventName, Map params) {
        // Copying lets immutable maps, such as the singletonMap from logEventValue, take the extra
        // key without throwing.
        params = new HashMap(params);
        params.put("flavor","gg");
        analyticsClient.trackMap(eventName, params);
    }

    @Override
    public void logEventValue(String gameEvent, String gameEventParam, String gameEventValue) {
        logEvent(gameEvent, Collections.singletonMap(gameEventParam, gameEventValue));
    }

    @Override
    public void logError(Throwable e) {
        // Errors become an "Error" event whose Text property is the throwable's toString.
        // JSONObject.put declares a checked JSONException, so it is rethrown unchecked to keep the
        // interface signature.
        JSONObject param = new JSONObject();
        try {
            param.put("Text", e.toString());
        } catch (JSONException e1) {
            throw new RuntimeException(e1);
        }
        analyticsClient.track("Error", param);
    }
}
