package app.ads;

/**
 * Told when the user has earned the reward of a rewarded ad.
 */
public interface RewardedCallback {
    void onRewarded(String placementId);
}
