/*
 * Holds a one-method callback that receives an untyped result.
 */
package app.analytics;

/** Result callbacks. */
public class Callbacks {
    public interface Callback {
        /**
         * Tracker.showRewardedAd passes Boolean.TRUE here once the reward is earned.
         */
        void onResult(Object result);
    }
}
