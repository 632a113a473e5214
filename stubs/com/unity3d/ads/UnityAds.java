// Stand-in for Unity Ads' com.unity3d.ads.UnityAds with its error and completion enums. Offline:
// initialisation and loads fail and a show fails as not ready, unless a test sets fill.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

public class UnityAds {
    /** Off: nothing initialises, loads or shows. Only a test may switch it on. */
    public static boolean fill = false;
    /** How a filled show ends: a test may set SKIPPED for a viewer who skips. */
    public static UnityAdsShowCompletionState showEnd = UnityAdsShowCompletionState.COMPLETED;

    private static boolean initialized = false;
    private static boolean debugMode = false;

    public enum UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT, AD_BLOCKER_DETECTED }

    public enum UnityAdsLoadError { INITIALIZE_FAILED, INTERNAL_ERROR, INVALID_ARGUMENT, NO_FILL, TIMEOUT }

    public enum UnityAdsShowError {
        NOT_INITIALIZED, NOT_READY, VIDEO_PLAYER_ERROR, INVALID_ARGUMENT, NO_CONNECTION, ALREADY_SHOWING,
        INTERNAL_ERROR, TIMEOUT
    }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void initialize(Context context, String gameId, IUnityAdsInitializationListener listener) {
        initialized = fill;
        if (fill) {
            listener.onInitializationComplete();
        } else {
            listener.onInitializationFailed(UnityAdsInitializationError.INTERNAL_ERROR, "offline");
        }
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        if (fill) {
            listener.onUnityAdsAdLoaded(placementId);
        } else {
            listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "offline");
        }
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        if (fill) {
            listener.onUnityAdsShowStart(placementId);
            listener.onUnityAdsShowComplete(placementId, showEnd);
        } else {
            listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "offline");
        }
    }
}
