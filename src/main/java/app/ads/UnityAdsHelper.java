/*
 * Manages Unity Ads for one Activity as the fallback network. The constructor initializes the SDK,
 * and resetAndLoad requests the interstitial and rewarded placements only after initialization
 * succeeds. Load results set the interstitialLoaded and rewardedLoaded flags and are reported
 * through AdsManager, as are show states. Every finished or failed show clears both flags and
 * reloads both placements. The banner is built only when loadBanner is called, and it is made
 * visible once it loads.
 */
package app.ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.HashMap;

import config.AdStrings;

public class UnityAdsHelper {
    protected Activity activity;
    protected String gameId = "";
    protected String bannerPlacementId;
    protected BannerView bannerView = null;
    /**
     * Only a successful load callback sets this true; failed loads and every resetAndLoad clear
     * it.
     */
    protected boolean interstitialLoaded = false;
    protected boolean rewardedLoaded = false;
    protected String interstitialPlacementId;
    protected String rewardedPlacementId;

    public UnityAdsHelper(Activity activity, final ViewGroup bannerContainer) {
        this.activity = activity;

        bannerPlacementId = "Banner_Android";
        interstitialPlacementId = "Interstitial_Android";
        rewardedPlacementId = "Rewarded_Android";
        gameId = activity.getResources().getString(AdStrings.unityGameId);
        UnityAds.isInitialized();
        // The listener fills this map and hands it to AdsManager.logEvent, which adds more keys,
        // so it has to be a mutable map.
        final HashMap result = new HashMap();
        UnityAds.setDebugMode(false);
        UnityAds.initialize(activity, gameId, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
                System.out.println("unity onInitializationComplete");

                // Placements are requested only after initialization succeeds; on failure the
                // constructor requests none, and rewardedLoaded stays false.
                resetAndLoad();
                result.put("Result", "0");
                AdsManager.getInstance().logEvent("InitUnitAds", result);
            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
                result.put("Result", "-1");
                result.put("Error", unityAdsInitializationError.toString()+" message:" + s);
                System.out.println("unity onInitializationFailed");
            }
        });
    }


    protected void loadBanner(final ViewGroup bannerContainer) {
        // A null container makes this a no-op, and the bannerView check means repeated calls, such
        // as repeated fallbacks, create only one banner.
        if (bannerContainer == null) return;
        if (bannerView == null) {
            UnityBannerSize size = UnityBannerSize.getDynamicSize(activity);
            bannerView = new BannerView(activity, bannerPlacementId, size);
            bannerView.setListener(new BannerView.Listener() {
                @Override
                public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
                    super.onBannerFailedToLoad(bannerView, errorInfo);

                    System.out.println("unity banner onBannerFailedToLoad!");
                }

                @Override
                public void onBannerLoaded(BannerView bannerView) {
                    super.onBannerLoaded(bannerView);

                    System.out.println("unity banner onBannerLoaded!");
                    // The banner is made visible only after it loads; a failed load just logs and
                    // leaves its visibility unchanged.
                    showBanner();
                }
            });
            bannerView.load();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The banner is full width and bottom-centred in the same container the AdMob banner
            // uses.
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            bannerContainer.addView(bannerView, params);
        }
    }

    public boolean isRewardedLoaded() {
        return rewardedLoaded;
    }

    protected void resetAndLoad() {
        // Both flags drop to false first, so isRewardedLoaded reports false until the new load
        // succeeds, even when only the interstitial was just shown.
        interstitialLoaded = false;
        rewardedLoaded = false;

        loadInterstitial();
        loadRewarded();
    }

    protected void loadInterstitial() {
        UnityAds.load(interstitialPlacementId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String s) {
                interstitialLoaded = true;
                AdsManager.getInstance().reportLoadResult("UnityAds", interstitialPlacementId, 0, "");
            }

            @Override
            public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
                interstitialLoaded = false;
                // The error text joins the load error's toString and the SDK message with "
                // message:", and a result of -1 marks failure against 0 for success.
                AdsManager.getInstance().reportLoadResult("UnityAds", interstitialPlacementId, -1, unityAdsLoadError.toString() + " message:" + s1);
            }
        });
    }

    protected void loadRewarded() {
        UnityAds.load(rewardedPlacementId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String s) {
                rewardedLoaded = true;
                AdsManager.getInstance().reportLoadResult("UnityAds", rewardedPlacementId, 0, "");
            }

            @Override
            public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
                rewardedLoaded = false;
                AdsManager.getInstance().reportLoadResult("UnityAds", rewardedPlacementId, -1, unityAdsLoadError.toString() + " message:" + s1);
            }
        });
    }

    /**
     * This runs on the UI thread; a null or empty placement id does nothing and no callback fires.
     * callback may be null, which is how showInterstitial asks for no reward.
     */
    public void showAd(final String placementId, final RewardedCallback callback) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (placementId != null && !placementId.equals("")) {
                    UnityAds.show(activity, placementId, new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {

                            // A failed show also clears both flags and reloads, so
                            // isRewardedLoaded is false until a new load succeeds.
                            resetAndLoad();
                            AdsManager.getInstance().reportShowState("UnityAds", placementId, "Fail");
                        }

                        @Override
                        public void onUnityAdsShowStart(String s) {
                            AdsManager.getInstance().reportShowState("UnityAds", placementId, "Start");
                        }

                        @Override
                        public void onUnityAdsShowClick(String s) {
                            AdsManager.getInstance().reportShowState("UnityAds", placementId, "button_click");
                        }

                        @Override
                        public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                            // The reload comes before the state check, so both completed and
                            // skipped shows refresh the placements. Only COMPLETED reports
                            // Completed and calls the reward callback with the placement string
                            // the SDK passes.
                            resetAndLoad();
                            if (unityAdsShowCompletionState == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                                AdsManager.getInstance().reportShowState("UnityAds", placementId, "Completed");
                                if (callback != null) {//interstitial not callback
                                    callback.onRewarded(s);
                                }
                            } else {
                                AdsManager.getInstance().reportShowState("UnityAds", placementId, "Skipped");
                            }
                        }
                    });
                }
            }
        });
    }

    public void showBanner() {
        activity.runOnUiThread(new Runnable() {
            // The change is posted to the UI thread, so callers on any thread can reveal the
            // banner; before loadBanner creates it, this does nothing.
            public void run() {
                if (bannerView != null) {
                    bannerView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void showInterstitial() {
        // It passes no callback, so completed interstitials are reported but never give a reward.
        showAd(interstitialPlacementId, null);
    }

    public void showRewarded(final RewardedCallback callback) {
        showAd(rewardedPlacementId, callback);
    }
}
