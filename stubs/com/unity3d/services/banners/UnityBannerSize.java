// Stand-in for Unity Ads' com.unity3d.services.banners.UnityBannerSize.
package com.unity3d.services.banners;

import android.content.Context;

public class UnityBannerSize {
    /** A banner size fitted to the screen width. */
    public static UnityBannerSize getDynamicSize(Context context) {
        return new UnityBannerSize();
    }
}
