// Stand-in for Google Mobile Ads' com.google.android.gms.ads.MobileAds (SDK setup). Offline: no ad
// ever fills unless a test sets fill.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Off: every AdMob load fails with "no fill". Only a test may switch it on. */
    public static boolean fill = false;

    private static RequestConfiguration requestConfiguration;

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    /** Initialisation completes at once; it needs no network. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
