// Stand-in for the Mixpanel analytics client, MixpanelAPI. Offline, nothing is sent.
package com.mixpanel.android.mpmetrics;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

public class MixpanelAPI {
    public static MixpanelAPI getInstance(Context context, String token, boolean trackAutomaticEvents) {
        return new MixpanelAPI();
    }

    public void trackMap(String eventName, Map<String, ?> properties) {
    }

    public void track(String eventName, JSONObject properties) {
    }
}
