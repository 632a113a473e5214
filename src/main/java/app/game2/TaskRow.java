package app.game2;

import c1.l_2;

import app.game.MainGame;
import app.analytics.Tracker;
import c7.Callbacks;

import app.core.Assets;
import app.core.Screen;
import app.core.UiFactory;

import k1.p_2;

import app.screen.LobbyScreen;

import app.util.TimeFormat;

import app.tasks.Task;

/**
 * One row of the task list. Which of check icon, award button or progress text is shown follows
 * the task state in refresh.
 */
public class TaskRow extends i1.e_2{

	public y0.b_2 titleLabel;
	public y0.b_2 subtitleLabel;
	public y0.b_2 rewardLabel;
	
	public i1.e_2 awardButton=null;
	public k1.e_2 checkIcon;
	
	public TaskRow(final Task todoItem,p_2 hud)
	{
		l_2 itemBg = Assets.instance.getRegion("task_row_item_bg");
		this.p0(Screen.width/1.8f, itemBg.b());		
		b1.b_2 titleColor = b1.b_2.e;
		b1.b_2 subtitleColor = b1.b_2.e;
	 
		UiFactory.createSizedImage(itemBg,
				Screen.width/1.7f, 76, this);
		
		titleLabel = new y0.b_2("",todoItem.getTitle(),titleColor,20);
		titleLabel.E0(true);
		titleLabel.I0();
		// Centring at half the label width plus 10 leaves its left edge 10 units into the row.
		titleLabel.l0(titleLabel.I()/2+10, this.y()/2, 1);
		this.B0(titleLabel);
		
		rewardLabel = new y0.b_2("","100K",Screen.highlightColor,30);
		rewardLabel.E0(true);
		rewardLabel.I0();
		rewardLabel.l0(rewardLabel.I()/2+this.I()*0.6f, this.y()/2, 1);
		this.B0(rewardLabel);
		
		awardButton = UiFactory.createSizedTextButton("("+todoItem.getProgress()+")\nNhận thưởng", 
				subtitleColor, 
				0.7f,
				Assets.instance.getRegion("button_green"),0f,0f,
				16, 140f, 100f,
				this);
		
		// Assumes the second entry of N0() is the button's label; the cast fails otherwise.
		y0.b_2 awardButtonLabel = (y0.b_2)awardButton.N0().get(1);
		awardButtonLabel.F0(b1.b_2.s, 1);
		awardButtonLabel.w0(awardButton.y()/2+6, 1);
				
		awardButton.l0(this.I()-4-awardButton.I()/2,this.y()/2, 1);
		
		//check sign
		checkIcon = new k1.e_2(Assets.instance.getRegion("sign_v"));
		checkIcon.l0(awardButton.K(1), this.y()/2,1);
		this.B0(checkIcon);
		
		
		subtitleLabel = new y0.b_2("",(todoItem.getProgress()),
				subtitleColor,30);
		subtitleLabel.E0(true);
		subtitleLabel.I0();
		subtitleLabel.l0(awardButton.K(1), this.y()/2, 1);
		
		this.B0(subtitleLabel);
		
		awardButton.s0(false);
		subtitleLabel.s0(false);
		checkIcon.s0(false);
		hud.q1().f(10.0f);
		
		hud.Z0(this);
		
		this.refresh(todoItem);
	}

	public final void runAction(i1.a_2 action) {
		this.k(j1.a_2.x(j1.a_2.h(0.4f), action));
		
	}
	
	public class AwardClickListener extends l1.d_2
	{
		public final Task target;
		public final long reward;
		public AwardClickListener(Task task,long _reward)
		{
			this.target = task;
			this.reward = _reward;
		}

		@Override
		public void l(i1.f_2 event,
				float x, float y)
		{		
			Tracker.instance.
			logEvent("TaskAward_"+target.id);
			
			TaskRow.this.awardButton.s0(false);
			target.claim();
			LobbyScreen.updateRedDot();
			MainGame.askDoubleMoney(this.reward, new Callbacks.Callback() {
				@Override
				public void onResult(Object o) {
					onResult((Long) o);
				}

				public void onResult(Long result) {
					AwardClickListener.this.awardReward(AwardClickListener.this.target, result);
				}
			});				
		}

		public void awardReward(final Task t,final Long priceTag)
		{
			TaskRow.this.runAction(
					new i1.a_2(){
					@Override
					public boolean b(float delta) {
						TaskRow.this.refresh(t);
						TaskRow.this.fadeOut();
						return true;
					}
			});
		}
	}
	
	/**
	 * Claimed, claimable and in-progress are checked in that order and exclude each other. Only
	 * awardButton is switched off here; checkIcon and subtitleLabel are only ever switched on.
	 */
	public final void refresh(Task t)
	{
			awardButton.s0(false);
			titleLabel.G0(t.getTitle());
			subtitleLabel.G0(t.getProgress());
			long rewardBase = t.getReward();
			rewardLabel.G0(TimeFormat.format(rewardBase));
			if(t.isClaimed())
			{
				checkIcon.s0(true);
			}else if(t.isClaimable())
			{
				awardButton.s0(true);
				awardButton.p();
				awardButton.m(
						new AwardClickListener(t,rewardBase));
			}else
			{
				subtitleLabel.s0(true);
			}
	}

	public final void fadeOut() {
		this.k(j1.a_2.g(0.4f));
	}

}
