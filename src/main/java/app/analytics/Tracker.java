package app.analytics;

import java.util.HashMap;

import app.ads.AdsManager;

/** The game's view of ads and analytics, all through {@link AdsManager}. */
public class Tracker {
    public static final Tracker instance = new Tracker();

    public boolean isAdReady() {
        return AdsManager.getInstance().isAdReady();
    }

    public void logEvent(String name) {
        AdsManager.getInstance().logEvent(name, new HashMap<String, String>());
    }

    /** Shows a rewarded video; callback hears Boolean.TRUE once the reward is earned, else nothing. */
    public void showRewardedAd(Callbacks.Callback callback) {
        AdsManager.getInstance().showRewardedAd(placement -> callback.onResult(Boolean.TRUE));
    }

    /** Remote configuration value; none is served, so always def. */
    public String getString(String key, String def) {
        return def;
    }
}
