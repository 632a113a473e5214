/*
 * Acts as the process-wide point that joins the ad networks and analytics. init registers trackers
 * from the Application, onActivityCreate builds the Unity and AdMob helpers for the current
 * Activity, and the show methods prefer AdMob and fall back to Unity. The reporting methods post
 * to the UI thread and pass each event to every registered EventTracker. Since activity, unityAds
 * and adMobAds are null until then, init and onActivityCreate must run before any show, report or
 * isAdReady call.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AdsManager {
    protected static AdsManager instance = null;

    /**
     * The instance is created lazily on the first call; UnityAdsHelper relies on getting this same
     * instance back to report events.
     */
    public static AdsManager getInstance() {
        if (instance == null) instance = new AdsManager();
        return instance;
    }

    protected Activity activity = null;
    protected UnityAdsHelper unityAds = null;
    protected AdMobAds adMobAds = null;

    public Activity getActivity() {
        return activity;
    }

    public boolean isAdReady() {
        return adMobAds.isRewardedLoaded() || unityAds.isRewardedLoaded();
    }

    public void reportError(final Throwable e) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (EventTracker tracker : trackers) {
                    tracker.logError(e);
                }
            }
        });
    }

    public void reportEvent(final String gameEvent, final String gameEventParam, final String gameEventValue) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (EventTracker tracker : trackers) {
                    tracker.logEventValue(gameEvent, gameEventParam, gameEventValue);
                }
            }
        });
    }

    ArrayList<EventTracker> trackers = new ArrayList<EventTracker>();

    /**
     * The three fixed keys are written into the caller's map, so params must be mutable;
     * reportLoadResult, reportShowState and UnityAdsHelper all pass HashMaps. The map is changed
     * on the UI thread after this method returns.
     */
    public void logEvent(final String eventName, final Map params) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                params.put("ApplicationId", "vietnam.poker.game.tienlen.classic.free.offline");
                params.put("Flavor", "gg");
                params.put("VersionCode", "22");
                for (EventTracker tracker : trackers) {
                    tracker.logEvent(eventName, params);
                }
            }
        });
    }

    public void reportLoadResult(String adsType, String adsId, int result, String errorMessage) {
        HashMap<String, String> loadResult = new HashMap<>();
        loadResult.put("AdsType", adsType);
        loadResult.put("AdsId", adsId);
        // The int is turned into text, so UnityAdsHelper's -1 for a failed load becomes "-1" and 0
        // becomes "0".
        loadResult.put("result", "" + result);
        loadResult.put("errorMessage", errorMessage);
        logEvent("LoadAds", loadResult);
    }

    public void reportShowState(String adsType, String adsId, String state) {
        HashMap<String, String> showState = new HashMap<>();
        showState.put("AdsType", adsType);
        showState.put("AdsId", adsId);
        showState.put("State", state);
        logEvent("ShowAds", showState);
    }

    public void showRewardedAd(RewardedCallback callback) {
        if (adMobAds.isRewardedLoaded()) {
            adMobAds.showRewarded(callback);
        } else {
            // Unity is asked to show without checking its own rewardedLoaded flag.
            unityAds.showRewarded(callback);
        }
    }

    public void init(Application eventApplication) {
        new SecondaryTracker(eventApplication);

        AppCenterTracker androidPrimaryTracker = new AppCenterTracker(eventApplication);
        trackers.add(androidPrimaryTracker);
    }

    public void onActivityCreate(Activity activity, final ViewGroup bannerContainer) {
        this.activity = activity;

        Log.d("ex", "android: onMACreate ");
        // unityAds is assigned before AdMobAds is built, so onBannerFailed always finds it set.
        unityAds = new UnityAdsHelper(this.activity, bannerContainer);
        adMobAds = new AdMobAds(this.activity, bannerContainer, new AdMobAds.AdCallback() {
            @Override
            public void onBannerLoaded() {

            }

            @Override
            public void onBannerFailed() {
                unityAds.loadBanner(bannerContainer);
            }
        });
    }

    public void showAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adMobAds.isInterstitialLoaded()) {
                    adMobAds.showInterstitial();
                } else {
                    // With no AdMob interstitial ready, a new AdMob load is requested and the
                    // Unity interstitial is shown for this call.
                    adMobAds.loadInterstitial();
                    unityAds.showInterstitial();
                }
            }
        });
    }
}
