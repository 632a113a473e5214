/*
 * Sends events and caught errors to App Center Analytics and Crashes. It starts the SDK with a
 * secret read from resources and sets the country code from the default locale.
 */
package app.ads;

import android.app.Application;

import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import config.AdStrings;

public class AppCenterTracker implements EventTracker {
    public AppCenterTracker(Application application) {
        AppCenter.start(application, application.getResources().getString(AdStrings.appCenterSecret), Analytics.class, Crashes.class);

        String country = Locale.getDefault().getCountry();
        AppCenter.setCountryCode(country);
    }

    @Override
    public void logEvent(String eventName, Map params) {
        // This writes into the caller's map, unlike SecondaryTracker, which copies the map first.
        params.put("flavor", "gg");
        Analytics.trackEvent(eventName, params);
    }

    @Override
    public void logEventValue(String gameEvent, String gameEventParam, String gameEventValue) {
        // The map has a single entry, so each call sends one property.
        Analytics.trackEvent(gameEvent, Collections.singletonMap(gameEventParam, gameEventValue));
    }

    @Override
    public void logError(Throwable e) {
        Crashes.trackError(e);
    }
}
