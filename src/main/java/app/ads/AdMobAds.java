package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;

import config.AdStrings;
import r1.i_2;
import r1.j_2;
import r1.n_2;
import r1.r_2;

/**
 * Shows AdMob banner, interstitial and rewarded ads for one Activity. The constructor reads the
 * unit ids from resources and at once starts initialization, the banner load and both full-screen
 * loads, so those resources must exist before it is constructed.
 */
public class AdMobAds {
    public AdMobAds(Activity activity1, ViewGroup bannerContainer, final AdCallback callback) {
        activity = activity1;

        appName = activity.getResources().getString(AdStrings.appName);
        bannerAdUnitId = activity.getResources().getString(AdStrings.bannerAdUnitId);
        interstitialAdUnitId = activity.getResources().getString(AdStrings.interstitialAdUnitId);
        rewardedAdUnitId = activity.getResources().getString(AdStrings.rewardedAdUnitId);

        initAds(activity1, bannerContainer, callback);
    }

    protected String appName = "";
    protected String bannerAdUnitId = "";
    protected String interstitialAdUnitId = "";
    protected String rewardedAdUnitId = "";
    protected r1.g_2 bannerView = null;
    protected i2.c_2 rewardedAd = null;
    protected Activity activity = null;
    protected boolean bannerLoaded = false;
    protected b2.a_2 interstitialAd;

    /**
     * The request configuration is set before MobileAds.initialize so it applies to the first
     * requests. The banner is built at most once per instance and only when a container is given.
     * With a null container only the full-screen formats load.
     */
    protected void initAds(final Activity activity, final ViewGroup bannerContainer, final AdCallback callback) {
        r_2 requestConfiguration = new r_2.a_2()
                .b("MA")
                .c(Arrays.asList("EBCA3ECA8C5A4FFFF9DC9484BEB0B3A6", "AAD9FB9431829C7A3909868BCD948223"))
                .a();
        MobileAds.setRequestConfiguration(requestConfiguration);
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.d("init", initializationStatus.toString());
            }
        });

        if (bannerContainer != null && bannerView == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = 1 | Gravity.BOTTOM;

            bannerView = new r1.g_2(activity);
            // The view is added to the container before its size and unit id are set. It is
            // brought to the front so it draws over sibling views.
            bannerContainer.addView(bannerView, params);

            bannerView.bringToFront();
            bannerView.setAdSize(r1.f_2.c(activity, -1));
            bannerView.setAdUnitId(bannerAdUnitId);
            bannerView.setAdListener(new r1.d_2() {
               // On the first error the banner is hidden and onClosed fires. Nothing here makes it
               // visible again, so later errors find it GONE and the fallback fires at most once.
               @Override
                public void e(j_2 adError) {
                    if (bannerView.getVisibility() != View.GONE) {
                        bannerView.setVisibility(View.GONE);

                        callback.onClosed();
                    }
                }

                @Override
                public void h() {
                    super.h();

                    bannerLoaded = true;
                    callback.onLoaded();
                }
            });
            bannerView.loadAd(new AdRequest.Builder().build());
        }

        loadInterstitial();
        loadRewarded();
    }

    public boolean isInterstitialLoaded() {
        return interstitialAd != null;
    }

    public boolean isRewardedLoaded() {
        return rewardedAd != null;
    }

    /**
     * The load is posted to the UI thread. A failed load leaves interstitialAd null, so
     * isInterstitialLoaded stays false until another loadInterstitial call succeeds. Nothing here
     * retries on its own.
     */
    public void loadInterstitial() {
        final Activity context = activity;
        context.runOnUiThread(new Runnable() {
            public void run() {
                AdRequest request = new AdRequest.Builder().build();
                b2.a_2.b(context, interstitialAdUnitId, request, new b2.b_2() {
                    @Override
                    public void a(j_2 loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void b(Object o) {
                        setInterstitial((b2.a_2) o);
                    }

                    public void setInterstitial(b2.a_2 ad) {
                        interstitialAd = ad;
                    }
                });
            }
        });
    }

    /**
     * Unlike loadInterstitial, this runs on the calling thread. On success the ad gets a callback
     * whose b() clears it and starts the next load, so a shown rewarded ad is replaced
     * automatically. A failed load is not retried.
     */
    public void loadRewarded() {
        AdRequest request = new AdRequest.Builder().build();
        i2.c_2.b(activity, rewardedAdUnitId, request,
                new i2.d_2() {
                    @Override
                    public void a(j_2 loadAdError) {
                        rewardedAd = null;
                    }

                    @Override
                    public void b(Object o) {
                        setRewarded((i2.c_2) o);
                    }

                    public void setRewarded(i2.c_2 ad) {
                        rewardedAd = ad;

                        rewardedAd.c(new i_2() {
                            @Override
                            public void b() {
                                rewardedAd = null;
                                loadRewarded();
                            }

                            @Override
                            public void c(r1.a_2 adError) {
                            }

                            @Override
                            public void e() {
                            }
                        });
                    }
                });
    }

    /**
     * Does nothing when no interstitial is loaded. adCallback is attached right after e(activity).
     * Its e() clears the reference and reloads, so the same ad object is not shown twice.
     */
    public void showInterstitial() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (interstitialAd != null) {
                    interstitialAd.e(activity);
                    interstitialAd.c(adCallback);
                }
            }

        });
    }

    public interface AdCallback {
        void onLoaded();

        void onClosed();
    }

    /**
     * Shared callback for interstitials. Only e() clears the ad and reloads; b() and c() just log.
     */
    i_2 adCallback = new i_2() {
        @Override
        public void b() {
            Log.d("TAG", "The ad was dismissed.");
        }

        @Override
        public void c(r1.a_2 adError) {
            Log.d("TAG", "The ad failed to show.");
        }

        @Override
        public void e() {
            interstitialAd = null;
            loadInterstitial();
        }
    };

    /**
     * Does nothing when no rewarded ad is loaded, and the caller's callback is then never invoked.
     * onRewarded is called only from the reward listener.
     */
    public void showRewarded(final RewardedCallback callback) {
        if (rewardedAd != null) {
            rewardedAd.d(activity, new n_2() {
                @Override
                public void a(i2.b_2 rewardItem) {
                    callback.onRewarded("");
                }
            });
        }
    }

}
