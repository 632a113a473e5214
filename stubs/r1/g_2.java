// Stand-in for Google Mobile Ads' banner view (AdView/BaseAdView), under its obfuscated name.
// Loads answer "no fill" unless MobileAds.fill is on; a load without a unit id is an invalid request.
package r1;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class g_2 extends FrameLayout {
    private f_2 adSize;
    private String adUnitId;
    private d_2 adListener;

    public g_2(Context context) {
        super(context);
    }

    public void setAdSize(f_2 size) {
        adSize = size;
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void setAdListener(d_2 listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            adListener.e(new j_2(1, "Invalid request: no ad unit id.", "com.google.android.gms.ads"));
        } else if (MobileAds.fill) {
            adListener.h();
        } else {
            adListener.e(j_2.noFill());
        }
    }
}
