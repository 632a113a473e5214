/*
 * Builds one row of a task list: a background, the task title, the reward amount, and one slot on
 * the right where a claim button, a check icon or a progress text sits. The constructor creates
 * all three slot actors hidden, adds the row to the given Table and then calls refresh to choose
 * what shows. Clicking the claim button claims the task and asks MainGame about doubling the
 * reward. When that answer comes back, the row fades out, refreshes from the task and fades back
 * in.
 */
package app.game2;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import app.game.MainGame;
import app.analytics.Tracker;
import app.analytics.Callbacks;

import app.core.Assets;
import app.core.Screen;
import app.core.UiFactory;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

import app.screen.LobbyScreen;

import app.util.TimeFormat;

import app.tasks.Task;
import app.widget.TextLabel;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

/**
 * One row of the task list. Which of check icon, award button or progress text is shown follows
 * the task state in refresh.
 */
public class TaskRow extends Group{

	public TextLabel titleLabel;
	public TextLabel progressLabel;
	public TextLabel rewardLabel;
	
	public Group awardButton=null;
	public Image checkIcon;
	
	public TaskRow(final Task todoItem,Table hud)
	{
		TextureRegion itemBg = Assets.instance.getRegion("task_row_item_bg");
		// The row is Screen.width/1.8 wide and as tall as the background region; later x positions
		// are fractions of this width.
		this.setSize(Screen.width/1.8f, itemBg.getRegionHeight());		
		Color titleColor = Color.WHITE;
		Color subtitleColor = Color.WHITE;
	 
		UiFactory.createSizedImage(itemBg,
				Screen.width/1.7f, 76, this);
		
		titleLabel = new TextLabel("",todoItem.getTitle(),titleColor,20);
		titleLabel.setBold(true);
		titleLabel.pack();
		// Centring at half the label width plus 10 leaves its left edge 10 units into the row.
		titleLabel.setPosition(titleLabel.getWidth()/2+10, this.getHeight()/2, Align.center);
		this.addActor(titleLabel);
		
		rewardLabel = new TextLabel("","100K",Screen.highlightColor,30);
		rewardLabel.setBold(true);
		rewardLabel.pack();
		// Puts the reward label's left edge at 60% of the row width; with Screen.width 1280 the
		// row is about 711 wide, so the edge sits near x 427.
		rewardLabel.setPosition(rewardLabel.getWidth()/2+this.getWidth()*0.6f, this.getHeight()/2, Align.center);
		this.addActor(rewardLabel);
		
		// The button text shows the task progress in brackets on a line above the claim label.
		awardButton = UiFactory.createSizedTextButton("("+todoItem.getProgress()+")\nNhận thưởng", 
				subtitleColor, 
				0.7f,
				Assets.instance.getRegion("button_green"),0f,0f,
				Align.right, 140f, 100f,
				this);
		
		// Assumes the second child is the button's label; the cast fails otherwise.
		TextLabel awardButtonLabel = (TextLabel)awardButton.getChildren().get(1);
		awardButtonLabel.setOutline(Color.GREEN, 1);
		awardButtonLabel.setY(awardButton.getHeight()/2+6, Align.center);
				
		// Centres the button so that its right edge sits 4 units in from the row's right edge.
		awardButton.setPosition(this.getWidth()-4-awardButton.getWidth()/2,this.getHeight()/2, Align.center);
		
		//check sign
		checkIcon = new Image(Assets.instance.getRegion("sign_v"));
		// The check icon and the progress label take the button's centre, so the three share one
		// slot.
		checkIcon.setPosition(awardButton.getX(Align.center), this.getHeight()/2,Align.center);
		this.addActor(checkIcon);
		
		
		progressLabel = new TextLabel("",(todoItem.getProgress()),
				subtitleColor,30);
		progressLabel.setBold(true);
		progressLabel.pack();
		progressLabel.setPosition(awardButton.getX(Align.center), this.getHeight()/2, Align.center);
		
		this.addActor(progressLabel);
		
		// All three start hidden so that refresh alone decides which one appears.
		awardButton.setVisible(false);
		progressLabel.setVisible(false);
		checkIcon.setVisible(false);
		hud.row().space(10.0f);
		
		hud.add(this);
		
		this.refresh(todoItem);
	}

	public final void runAction(Action action) {
		// Fades the row out over 0.4 s and only then runs the given action.
		this.addAction(Actions.sequence(Actions.fadeOut(0.4f), action));
		
	}
	
	public class AwardClickListener extends ClickListener
	{
		public final Task target;
		/**
		 * The base reward taken at refresh time, which is offered for doubling.
		 */
		public final long reward;
		public AwardClickListener(Task task,long _reward)
		{
			this.target = task;
			this.reward = _reward;
		}

		@Override
		public void clicked(InputEvent event,
				float x, float y)
		{		
			Tracker.instance.
			logEvent("TaskAward_"+target.id);
			
			// Hiding the button first stops further clicks while the doubling prompt is open.
			TaskRow.this.awardButton.setVisible(false);
			target.claim();
			LobbyScreen.updateRedDot();
			MainGame.askDoubleMoney(this.reward, new Callbacks.Callback() {
				@Override
				public void onResult(Object o) {
					// Casts the result and forwards it to the Long overload; any other result type
					// throws here.
					onResult((Long) o);
				}

				public void onResult(Long result) {
					AwardClickListener.this.awardReward(AwardClickListener.this.target, result);
				}
			});				
		}

		public void awardReward(final Task t,final Long amount)
		{
			TaskRow.this.runAction(
					new Action(){
					@Override
					public boolean act(float delta) {
						TaskRow.this.refresh(t);
						TaskRow.this.fadeIn();
						// Returning true ends the action after one frame, so the refresh and the
						// fade-in run once.
						return true;
					}
			});
		}
	}
	
	/**
	 * Claimed, claimable and in-progress are checked in that order and exclude each other. Only
	 * awardButton is switched off here; checkIcon and progressLabel are only ever switched on.
	 */
	public final void refresh(Task t)
	{
			awardButton.setVisible(false);
			titleLabel.setText(t.getTitle());
			progressLabel.setText(t.getProgress());
			long rewardBase = t.getReward();
			rewardLabel.setText(TimeFormat.format(rewardBase));
			if(t.isClaimed())
			{
				checkIcon.setVisible(true);
			}else if(t.isClaimable())
			{
				awardButton.setVisible(true);
				// Removes the older listener first; otherwise every refresh would stack one more
				// claim listener on the button.
				awardButton.clearListeners();
				awardButton.addListener(
						new AwardClickListener(t,rewardBase));
			}else
			{
				progressLabel.setVisible(true);
			}
	}

	public final void fadeIn() {
		this.addAction(Actions.fadeIn(0.4f));
	}

}
