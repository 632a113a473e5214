// Stand-in for Google Mobile Ads' InterstitialAd, under its obfuscated name. Loads answer "no fill"
// unless MobileAds.fill is on.
package b2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class a_2 {
    private r1.i_2 callback;

    private a_2() {
    }

    /** load */
    public static void b(Context context, String adUnitId, AdRequest request, b_2 loadCallback) {
        if (MobileAds.fill) {
            loadCallback.b(new a_2());
        } else {
            loadCallback.a(r1.j_2.noFill());
        }
    }

    /** setFullScreenContentCallback */
    public void c(r1.i_2 fullScreenCallback) {
        callback = fullScreenCallback;
    }

    /** show: the ad opens and is closed later, on the main looper, as the real one does. */
    public void e(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.e();
                callback.b();
            }
        });
    }
}
