/*
 * Common sink for named events, single key-value events and thrown errors.
 */
package app.ads;

import java.util.Map;

public interface EventTracker {
    void logEvent(String eventName, Map params);

    void logEventValue(String gameEvent, String gameEventParam, String gameEventValue);

    void logError(Throwable e);
}
