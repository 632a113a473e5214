/*
 * Wraps the Google Mobile Ads SDK for one Activity. It builds a bottom banner in a container the
 * caller supplies and keeps at most one interstitial and one rewarded ad loaded for later display.
 * Construction reads the unit ids, then initAds sets the request configuration, starts SDK
 * initialization, adds and loads the banner, and requests both full-screen ads. The interstitialAd
 * and rewardedAd fields are the shared state: load callbacks fill them, isInterstitialLoaded and
 * isRewardedLoaded test them for null, and full-screen callbacks clear them and at once request a
 * replacement. Banner outcomes go out through AdCallback, and rewards through RewardedCallback.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Arrays;

import config.AdStrings;

/**
 * Shows AdMob banner, interstitial and rewarded ads for one Activity. The constructor reads the
 * unit ids from resources and at once starts initialization, the banner load and both full-screen
 * loads, so those resources must exist before it is constructed.
 */
public class AdMobAds {
    public AdMobAds(Activity activity, ViewGroup bannerContainer, final AdCallback callback) {
        this.activity = activity;

        appName = activity.getResources().getString(AdStrings.appName);
        bannerAdUnitId = activity.getResources().getString(AdStrings.bannerAdUnitId);
        interstitialAdUnitId = activity.getResources().getString(AdStrings.interstitialAdUnitId);
        rewardedAdUnitId = activity.getResources().getString(AdStrings.rewardedAdUnitId);

        // The four resource reads must come before initAds, because initAds and the load methods
        // it calls use bannerAdUnitId, interstitialAdUnitId and rewardedAdUnitId.
        initAds(activity, bannerContainer, callback);
    }

    /**
     * In Java, field initializers run before the constructor body, so these empty defaults are
     * already in place when the constructor assigns the resource strings, and they do not
     * overwrite them even though they are written below it.
     */
    protected String appName = "";
    protected String bannerAdUnitId = "";
    protected String interstitialAdUnitId = "";
    protected String rewardedAdUnitId = "";
    protected AdView bannerView = null;
    protected RewardedAd rewardedAd = null;
    protected Activity activity = null;
    protected boolean bannerLoaded = false;
    protected InterstitialAd interstitialAd;

    /**
     * The configuration is applied before MobileAds.initialize and before any AdRequest is built
     * here, so every request from this instance carries the content rating and test device list.
     */
    protected void initAds(final Activity activity, final ViewGroup bannerContainer, final AdCallback callback) {
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setMaxAdContentRating("MA")
                .setTestDeviceIds(Arrays.asList("EB0F6120DB08B7200554D718006FDBC8", "AA11A98D1A307AD7C2B32F049C462AF2"))
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Nothing waits on this callback: the banner and full-screen loads below are
                // issued right after initialize returns.
                Log.d("init", initializationStatus.toString());
            }
        });

        // A null container skips the banner entirely, and the bannerView test means one instance
        // adds at most one AdView, even if initAds runs again.
        if (bannerContainer != null && bannerView == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            // 1 is the value of Gravity.CENTER_HORIZONTAL, so the banner is centred at the bottom
            // of the container.
            params.gravity = 1 | Gravity.BOTTOM;

            bannerView = new AdView(activity);
            bannerContainer.addView(bannerView, params);

            bannerView.bringToFront();
            // The size and unit id are set before loadAd, which the SDK requires for an AdView.
            bannerView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, -1));
            bannerView.setAdUnitId(bannerAdUnitId);
            bannerView.setAdListener(new AdListener() {
               // On the first error the banner is hidden and onBannerFailed fires. Nothing here makes it
               // visible again, so later errors find it GONE and the fallback fires at most once.
               @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    if (bannerView.getVisibility() != View.GONE) {
                        bannerView.setVisibility(View.GONE);

                        callback.onBannerFailed();
                    }
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                    bannerLoaded = true;
                    callback.onBannerLoaded();
                }
            });
            bannerView.loadAd(new AdRequest.Builder().build());
        }

        // The full-screen loads start whether or not a banner container was given.
        loadInterstitial();
        loadRewarded();
    }

    public boolean isInterstitialLoaded() {
        // This is true from a successful load until the interstitial is shown; a failed load
        // leaves it false, and nothing here retries.
        return interstitialAd != null;
    }

    public boolean isRewardedLoaded() {
        // This is true from a successful load until the rewarded ad is dismissed; AdsManager uses
        // it to choose between AdMob and Unity.
        return rewardedAd != null;
    }

    public void loadInterstitial() {
        final Activity context = activity;
        // The request is posted with runOnUiThread, so callers off the UI thread still load on it;
        // the shared interstitial callback calls this again after each show.
        context.runOnUiThread(new Runnable() {
            public void run() {
                AdRequest request = new AdRequest.Builder().build();
                InterstitialAd.load(context, interstitialAdUnitId, request, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load clears the reference, so isInterstitialLoaded reports
                        // false until a later loadInterstitial call succeeds.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        setInterstitial(ad);
                    }

                    public void setInterstitial(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
            }
        });
    }

    /**
     * Unlike loadInterstitial, this runs on the calling thread. On success the ad gets a callback
     * whose onAdDismissedFullScreenContent clears it and starts the next load, so a shown rewarded ad is replaced
     * automatically. A failed load is not retried.
     */
    public void loadRewarded() {
        AdRequest request = new AdRequest.Builder().build();
        RewardedAd.load(activity, rewardedAdUnitId, request,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing here keeps isRewardedLoaded false, so AdsManager.showRewardedAd
                        // falls back to Unity.
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        setRewarded(ad);
                    }

                    public void setRewarded(RewardedAd ad) {
                        rewardedAd = ad;

                        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                rewardedAd = null;
                                loadRewarded();
                            }

                            // The empty body leaves the reference in place, so a rewarded ad that
                            // fails to show stays loaded and may be offered again.
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                    }
                });
    }

    /**
     * Does nothing when no interstitial is loaded. interstitialCallback is attached right after show(activity).
     * Its onAdShowedFullScreenContent clears the reference and reloads, so the same ad object is not
     * shown twice.
     */
    public void showInterstitial() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // The null check happens on the UI thread when the posted Runnable runs, not at
                // the moment showInterstitial is called.
                if (interstitialAd != null) {
                    interstitialAd.show(activity);
                    interstitialAd.setFullScreenContentCallback(interstitialCallback);
                }
            }

        });
    }

    /**
     * These are banner outcome hooks; AdsManager uses onBannerFailed to load a Unity banner
     * instead.
     */
    public interface AdCallback {
        void onBannerLoaded();

        void onBannerFailed();
    }

    /**
     * Shared callback for interstitials. Only onAdShowedFullScreenContent clears the ad and reloads;
     * the other two just log.
     */
    FullScreenContentCallback interstitialCallback = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            Log.d("TAG", "The ad was dismissed.");
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            Log.d("TAG", "The ad failed to show.");
        }

        @Override
        public void onAdShowedFullScreenContent() {
            interstitialAd = null;
            loadInterstitial();
        }
    };

    /**
     * With no rewarded ad loaded, this returns silently and the callback never runs. On a reward
     * it calls onRewarded with an empty string, whereas the Unity path passes the string that
     * UnityAds hands to onUnityAdsShowComplete.
     */
    public void showRewarded(final RewardedCallback callback) {
        if (rewardedAd != null) {
            rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    callback.onRewarded("");
                }
            });
        }
    }

}
