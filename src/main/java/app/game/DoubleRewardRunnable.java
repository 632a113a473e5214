/*
 * Stores an amount and an optional callback; running it shows a rewarded ad whose
 * DoubleRewardCallback reads both fields to pay double.
 */
package app.game;

import app.analytics.Tracker;

import app.analytics.Callbacks;

class DoubleRewardRunnable implements Runnable
{
	final Callbacks.Callback	callback;
	final long	amount;

	 DoubleRewardRunnable(Callbacks.Callback callback, long amount)
	{
		this.callback = callback;
		this.amount=amount;
	}

	@Override
	public void run()
	{
		Tracker.instance.showRewardedAd(new DoubleRewardCallback(this));
	}
}
