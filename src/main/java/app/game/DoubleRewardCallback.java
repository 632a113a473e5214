package app.game;

import app.analytics.Tracker;

import app.analytics.Callbacks;

class DoubleRewardCallback implements Callbacks.Callback
{
	final DoubleRewardRunnable	outer;

	DoubleRewardCallback(DoubleRewardRunnable u)
	{
		outer = u;
	}

	@Override
	public void onResult(Object res)
	{
		onWatched((Boolean) res);
	}

	/**
	 * Pays 2 × amount, so 5000 becomes 10000. The callback gets the doubled value before
	 * collectMoney runs.
	 */
	public void onWatched(Boolean res)
	{
		if (outer.callback != null)
			outer.callback.onResult(2 * outer.amount);
		MainGame.collectMoney(2 * outer.amount);
		Tracker.instance.logEvent("VideoReward_X2Money");
	}

}
