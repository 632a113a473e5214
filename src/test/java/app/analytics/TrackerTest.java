/*
 * Checks that Tracker's rewarded-ad call goes through the AdsManager singleton and answers
 * Boolean.TRUE only when an ad pays. The test reuses one Activity and calls onActivityCreate again
 * after turning AdMob fill on, so ads load under the new switch before the second request. Fill is
 * static, so the @After hook turns it off for later tests.
 */
package app.analytics;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdsManager;

@RunWith(RobolectricTestRunner.class)
public class TrackerTest {
    @After
    public void noFill() {
        MobileAds.fill = false;
    }

    @Test
    public void rewardedAdAnswersTrueOnlyOnceRewarded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> results = new ArrayList<>();
        AdsManager.getInstance().onActivityCreate(activity, new FrameLayout(activity));
        shadowOf(getMainLooper()).idle();
        Tracker.instance.showRewardedAd(results::add);
        shadowOf(getMainLooper()).idle();
        // With no fill the callback is never invoked, not even with false.
        assertTrue(results.isEmpty());

        MobileAds.fill = true;
        AdsManager.getInstance().onActivityCreate(activity, new FrameLayout(activity));
        shadowOf(getMainLooper()).idle();
        Tracker.instance.showRewardedAd(results::add);
        assertEquals(List.of(Boolean.TRUE), results);
    }
}
