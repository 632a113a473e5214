// Stand-in for Google Mobile Ads' banner view (AdView/BaseAdView), under its obfuscated name.
// The project never asks it to load, so, as with the real view, its listener never fires.
package r1;

import android.content.Context;
import android.widget.FrameLayout;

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
}
