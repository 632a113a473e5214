/*
 * Drives AdsManager under Robolectric. Static switches on MobileAds and UnityAds decide whether ad
 * loads fill and how a Unity show ends, and Analytics.tracked records each tracked event. Each
 * test builds a manager through start(), sets the fill switches, then checks readiness, the
 * rewards handed to the callback, which banner shows, and the order of ShowAds and LoadAds events.
 * The switches and the event list are static and outlive a test instance, so the @After hook
 * restores them; a fill left on would otherwise carry into the next test.
 */
package app.ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.microsoft.appcenter.analytics.Analytics;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    private final List<String> rewards = new ArrayList<>();

    /**
     * Puts both networks back to no fill and a completed Unity show, and empties the event list,
     * so every test starts from the same static state.
     */
    @After
    public void resetStandIns() {
        MobileAds.fill = false;
        UnityAds.fill = false;
        UnityAds.showEnd = UnityAds.UnityAdsShowCompletionState.COMPLETED;
        Analytics.tracked.clear();
    }

    /**
     * Builds a real Activity and a manager initialized with its Application, with a new
     * FrameLayout as the banner host.
     */
    private AdsManager start() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The singleton field is cleared before getInstance, because tests that call start() twice
        // compare the second manager's ads under changed fill switches.
        AdsManager.instance = null;
        AdsManager ads = AdsManager.getInstance();
        ads.init(activity.getApplication());
        ads.onActivityCreate(activity, new FrameLayout(activity));
        // Runs the tasks queued on the main looper, so ad loads begun during setup complete before
        // the test looks at the manager.
        shadowOf(getMainLooper()).idle();
        return ads;
    }

    /** "AdsId:State" of each ShowAds event, and "AdsId:result" of each LoadAds event, in order. */
    private static List<String> adEvents() {
        List<String> out = new ArrayList<>();
        for (Analytics.Event e : Analytics.tracked) {
            Map<String, String> p = e.properties();
            // ShowAds entries are keyed by State and LoadAds entries by result, so one list can
            // check show phases and load outcomes in the order they happened.
            if (e.name().equals("ShowAds")) out.add(p.get("AdsId") + ":" + p.get("State"));
            if (e.name().equals("LoadAds")) out.add(p.get("AdsId") + ":" + p.get("result"));
        }
        return out;
    }

    /**
     * With neither network filled, nothing is ready and the reward callback is not called, even
     * after the looper drains.
     */
    @Test
    public void noFillIsNotReadyAndNeverRewards() {
        AdsManager ads = start();
        assertFalse(ads.isAdReady());
        ads.showRewardedAd(rewards::add);
        shadowOf(getMainLooper()).idle();
        assertTrue(rewards.isEmpty());
    }

    /** The AdMob banner loads on its own unit; with no fill it hides and Unity's banner takes its place. */
    @Test
    public void adMobBannerLoadsElseUnitysBannerTakesOver() {
        MobileAds.fill = true;
        AdsManager ads = start();
        assertTrue(ads.adMobAds.bannerLoaded);
        assertEquals(View.VISIBLE, ads.adMobAds.bannerView.getVisibility());
        assertNull(ads.unityAds.bannerView);

        // The second start() runs with no AdMob fill: AdMob's banner view stays but is GONE, and
        // Unity's banner is attached to the same parent view.
        MobileAds.fill = false;
        ads = start();
        assertFalse(ads.adMobAds.bannerLoaded);
        assertEquals(View.GONE, ads.adMobAds.bannerView.getVisibility());
        assertSame(ads.adMobAds.bannerView.getParent(), ads.unityAds.bannerView.getParent());
    }

    /**
     * A filled AdMob rewarded ad pays at once with an empty string, is replaced by a different
     * loaded ad, and records no ShowAds or LoadAds event.
     */
    @Test
    public void adMobRewardedAdRewardsAndLoadsTheNext() {
        MobileAds.fill = true;
        AdsManager ads = start();
        assertTrue(ads.isAdReady());
        RewardedAd shown = ads.adMobAds.rewardedAd;
        ads.showRewardedAd(rewards::add);
        assertEquals(List.of(""), rewards);
        assertNotNull(ads.adMobAds.rewardedAd);
        assertNotSame(shown, ads.adMobAds.rewardedAd);
        assertTrue(adEvents().isEmpty());
    }

    /**
     * Traces the Unity rewarded path: a show logs Start, then reloads of both placements with
     * result 0, then its end state. Only a COMPLETED end pays, and the reward is the placement id.
     */
    @Test
    public void unityRewardsOnlyCompletedShowsAndReloadsAfterEachEnd() {
        UnityAds.fill = true;
        AdsManager ads = start();
        assertTrue(ads.isAdReady());
        // Drops the load events from start(), so each list below holds only what one show records.
        Analytics.tracked.clear();

        ads.showRewardedAd(rewards::add);
        assertEquals(List.of("Rewarded_Android"), rewards);
        assertEquals(List.of("Rewarded_Android:Start", "Interstitial_Android:0", "Rewarded_Android:0",
                "Rewarded_Android:Completed"), adEvents());

        Analytics.tracked.clear();
        UnityAds.showEnd = UnityAds.UnityAdsShowCompletionState.SKIPPED;
        ads.showRewardedAd(rewards::add);
        assertEquals(1, rewards.size());
        assertEquals(List.of("Rewarded_Android:Start", "Interstitial_Android:0", "Rewarded_Android:0",
                "Rewarded_Android:Skipped"), adEvents());

        Analytics.tracked.clear();
        // With Unity fill off, both reloads report -1 and the show logs Fail with no Start, pays
        // nothing, and leaves no ad ready.
        UnityAds.fill = false;
        ads.showRewardedAd(rewards::add);
        assertEquals(1, rewards.size());
        assertEquals(List.of("Interstitial_Android:-1", "Rewarded_Android:-1", "Rewarded_Android:Fail"),
                adEvents());
        assertFalse(ads.isAdReady());
    }

    /**
     * AdMob's interstitial is preferred: showing it replaces it and records no events. Without
     * AdMob fill, Unity's interstitial runs, logs the same four-step trace as a rewarded show, and
     * pays no reward.
     */
    @Test
    public void showAdPrefersALoadedAdMobInterstitialElseUnitysAndReloads() {
        MobileAds.fill = true;
        UnityAds.fill = true;
        AdsManager ads = start();
        InterstitialAd shown = ads.adMobAds.interstitialAd;
        assertNotNull(shown);
        Analytics.tracked.clear();
        ads.showAd();
        shadowOf(getMainLooper()).idle();
        assertNotNull(ads.adMobAds.interstitialAd);
        assertNotSame(shown, ads.adMobAds.interstitialAd);
        assertTrue(adEvents().isEmpty());

        MobileAds.fill = false;
        ads = start();
        Analytics.tracked.clear();
        ads.showAd();
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("Interstitial_Android:Start", "Interstitial_Android:0", "Rewarded_Android:0",
                "Interstitial_Android:Completed"), adEvents());
        assertTrue(rewards.isEmpty());
    }

    /**
     * logEvent reaches App Center with the caller's params plus ApplicationId, Flavor, VersionCode
     * and a lower-case flavor; the newest tracked event is the one checked.
     */
    @Test
    public void logEventReachesAppCenterWithAppFields() {
        AdsManager ads = start();
        Map<String, String> params = new HashMap<>();
        params.put("bet", "5000");
        ads.logEvent("NewGame", params);
        shadowOf(getMainLooper()).idle();
        Analytics.Event event = Analytics.tracked.get(Analytics.tracked.size() - 1);
        assertEquals("NewGame", event.name());
        assertEquals(Map.of("bet", "5000", "ApplicationId", "vietnam.poker.game.tienlen.classic.free.offline",
                "Flavor", "gg", "VersionCode", "22", "flavor", "gg"), event.properties());
    }
}
