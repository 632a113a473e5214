// Stand-in for Microsoft App Center's com.microsoft.appcenter.analytics.Analytics. Offline, the
// events are kept in a list instead of being sent.
package com.microsoft.appcenter.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Analytics {
    public record Event(String name, Map<String, String> properties) {
    }

    public static final List<Event> tracked = new ArrayList<>();

    public static void trackEvent(String name, Map<String, String> properties) {
        tracked.add(new Event(name, new HashMap<>(properties)));
    }
}
