// Stand-in for Unity Ads' banner view com.unity3d.services.banners.BannerView and its Listener.
// A load answers "no fill" unless UnityAds.fill is on.
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.FrameLayout;

import com.unity3d.ads.UnityAds;

public class BannerView extends FrameLayout {
    private final String placementId;
    private final UnityBannerSize size;
    private Listener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        this.size = size;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void load() {
        if (listener == null) return;
        if (UnityAds.fill) {
            listener.onBannerLoaded(this);
        } else {
            listener.onBannerFailedToLoad(this, new BannerErrorInfo("No fill for " + placementId));
        }
    }

    /**
     * Lacks the SDK listener's onBannerClick and onBannerLeftApplication callbacks.
     */
    public static class Listener {
        public void onBannerLoaded(BannerView view) {
        }

        public void onBannerFailedToLoad(BannerView view, BannerErrorInfo error) {
        }
    }
}
