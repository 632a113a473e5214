package config;

import vietnam.poker.tienlen.free.R;

/**
 * Resource ids of the app name and the ad and analytics ids, read through getResources().
 */
public class AdStrings {
    public static final int appName = R.string.app_name;
    public static final int bannerAdUnitId = R.string.admob_banner_id;
    public static final int interstitialAdUnitId = R.string.admob_interstitial_id;
    public static final int rewardedAdUnitId = R.string.admob_rewarded_id;
    public static final int unityGameId = R.string.unity_game_id;
    public static final int appCenterSecret = R.string.appcenter_secret;
    public static final int analyticsToken = R.string.analytics_token;
}
