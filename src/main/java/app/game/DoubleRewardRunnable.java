package app.game;

import app.analytics.Tracker;

import app.analytics.Callbacks;

/**
 * Shows a rewarded ad; DoubleRewardCallback then pays twice amount.
 */
class DoubleRewardRunnable implements Runnable
{
	final Callbacks.Callback	callback;
	final long	amount;

	 DoubleRewardRunnable(Callbacks.Callback callback1, long a)
	{
		callback = callback1;
		amount=a;
	}

	@Override
	public void run()
	{
		Tracker.instance.showRewardedAd(new DoubleRewardCallback(this));
	}
}
