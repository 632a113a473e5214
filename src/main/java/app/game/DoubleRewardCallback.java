/*
 * Handles the rewarded-ad result for a doubled payout: reports twice the offer's amount to the
 * offer's callback if one is set, then pays that doubled amount and logs the event.
 */
package app.game;

import app.analytics.Tracker;

import app.analytics.Callbacks;

class DoubleRewardCallback implements Callbacks.Callback
{
	final DoubleRewardRunnable	offer;

	DoubleRewardCallback(DoubleRewardRunnable offer)
	{
		this.offer = offer;
	}

	@Override
	public void onResult(Object res)
	{
		onWatched((Boolean) res);
	}

	public void onWatched(Boolean res)
	{
		if (offer.callback != null)
			offer.callback.onResult(2 * offer.amount);
		MainGame.collectMoney(2 * offer.amount);
		Tracker.instance.logEvent("VideoReward_X2Money");
	}

}
