// Stand-in for Google Mobile Ads' RewardedAd, under its obfuscated name. Loads answer "no fill"
// unless MobileAds.fill is on; a shown ad is watched to the end and earns its reward.
package i2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class c_2 {
    private r1.i_2 callback;

    private c_2() {
    }

    /** load */
    public static void b(Context context, String adUnitId, AdRequest request, d_2 loadCallback) {
        if (MobileAds.fill) {
            loadCallback.b(new c_2());
        } else {
            loadCallback.a(r1.j_2.noFill());
        }
    }

    /** setFullScreenContentCallback */
    public void c(r1.i_2 fullScreenCallback) {
        callback = fullScreenCallback;
    }

    /** show: opened, reward earned, dismissed, in the real SDK's order. */
    public void d(Activity activity, r1.n_2 rewardListener) {
        if (callback != null) callback.e();
        rewardListener.a(new b_2() {
        });
        if (callback != null) callback.b();
    }
}
