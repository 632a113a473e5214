/*
 * Lays out the cards of each play on the table and runs their effects. playHand is the entry
 * point: it compares the new play with the static tableCards list to announce a chop, then
 * replaces tableCards. Next it builds a new currentRow, either as a centred power-hand row or as
 * cards tweened in from the sender's seat, and shows a per-seat effect for special hands. Rows
 * rotate through two fields: each play disposes the older previousRow and demotes currentRow to
 * previousRow. Slot x positions come from cardX, which the constructor builds once.
 */
package app.game;

import app.core.Assets;
import app.core.FloatText;
import app.core.GameUtil;
import app.core.Screen;
import app.core.Sprites;

import app.audio.Sound;

import app.cards.Status;

import app.util.Analytics2;
import app.util.Hand;

import card.game.TurnHistory;

import com.badlogic.gdx.scenes.scene2d.Group;

import app.screen.GameRoomScreen;

import app.game2.Board;
import app.game2.Item;
import app.game2.TableScene;

import java.util.ArrayList;
import java.util.List;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

// BÀN CHƠI LÁ, điều khiển sprite và tween khi mỗi lượt đánh được thực hiện
public class HandLayout
{
	/**
	 * Set by the constructor, so it holds the most recently created HandLayout.
	 */
	public static HandLayout instance;

	/**
	 * Only reacts when both plays are non-empty and the new one has at least 4 cards. Checks run in
	 * order, so the last match picks the effect. Analytics are logged only when byPlayer is true.
	 */
	public final void announceChop(boolean byPlayer, List cutPlay, List newPlay)
	{
		// An empty previous play, such as after clearCards or clearHand emptied tableCards, means
		// nothing was cut.
		if (cutPlay.size() > 0 && newPlay.size() > 0)
		{
			String chat = "";
			Hand cut = new Hand(cutPlay);
			Hand play = new Hand(newPlay);
			// The new play needs 4 or more cards; a 3-card play cutting a single rank-16 card
			// shows nothing.
			if (play.size >= 4)
			{
				if (cut.type == Hand.Type.Single && cut.rank == 16)
				{
					chat = "chatheo.p";
					if (byPlayer)
					{
						Analytics2.logEvent("chat_heo", 1);
						if (cut.heoCount > 1)
							Analytics2.logEvent("chat_heo_do", 1);
					}
				}
				if (cut.type == Hand.Type.Kind && cut.rank == 16 && cut.size == 2)
				{
					chat = "chatdoiheo.p";
					if (byPlayer)
						Analytics2.logEvent("chat_doi_heo", 1);
				}
				if (cut.type == Hand.Type.Kind && cut.size == 4)
				{
					chat = "chattuquy.p";
					if (byPlayer)
						Analytics2.logEvent("chat_tuquy", 1);
				}
				if (cut.type == Hand.Type.DoubleStraight && cut.size == 6)
				{
					chat = "chat3doithong.p";
					if (byPlayer)
						Analytics2.logEvent("chat_3doithong", 1);
				}
				if (cut.type == Hand.Type.DoubleStraight && cut.size == 8)
				{
					chat = "chat4doithong.p";
					if (byPlayer)
						Analytics2.logEvent("chat_4doithong", 1);
				}
				// Only logged; it sets no chat, so on its own it shows no effect.
				if (play.type == Hand.Type.DoubleStraight && play.size == 8)
				{
					if (byPlayer)
						Analytics2.logEvent("nhayluot_4doithong", 1);
				}
				if (!chat.equals(""))
				{
					final String finalChat = chat;
					// Shown 1 second later, after the 0.3-second card tween has finished.
					GameUtil.delay(TableScene.instance, 1f, new Runnable()
					{
						@Override
						public void run()
						{
							showEffect(finalChat);
						}
					});
				}
			}
		}
	}

	public static void showEffect(String name)
	{
		// Centred on screen in the overlay layer, unlike showHandEffect, which places its text at
		// the player's anchor.
		FloatText effect = new FloatText(name, Screen.width / 2, Screen.height / 2, true, GameRoomScreen.overlayLayer);
		effect.setScale(1);
		effect.setAutoHide(true);
		Sound.play(Assets.instance.chop);

	}
	/**
	 * Centre x of 13 card slots spaced 70 apart; see computeCardPositions.
	 */
	public float[]		cardX;

	/**
	 * Card names of the play now on the table. It is static, so every instance shares it, and it
	 * is cleared and refilled in place rather than replaced.
	 */
	public static List	tableCards;
	/**
	 * currentRow is the latest play's row and previousRow is the one before it, shown shrunk
	 * above. Either may be null before the first plays.
	 */
	public Group			currentRow, previousRow;

	public HandLayout()
	{
		instance = this;
		tableCards = new ArrayList();
		// cardX must exist before any layout method indexes it.
		computeCardPositions();
		new TurnHistory();

	}

	/**
	 * A hand counts as power if its rank is 16 whatever its type, if it is any DoubleStraight, or
	 * if it is a Kind of 4 cards.
	 */
	public final boolean isPowerHand(Hand h)
	{
		if (h.rank == 16)
			return true;
		if (h.type == Hand.Type.DoubleStraight)
			return true;
		if (h.type == Hand.Type.Kind && h.size == 4)
			return true;
		return false;
	}

	/**
	 * Final step of a card's tween: it moves the card into currentRow at the same stage point.
	 */
	public class CardMoveAction extends Action
	{
		public final Item card;
		public final float		targetX, targetY;

		public CardMoveAction(float targetX, float targetY, Item card)
		{
			this.targetX = targetX;
			this.targetY = targetY;
			this.card = card;
		}

		@Override
		public boolean act(float delta)
		{
			Vector2 point = new Vector2(targetX, targetY);
			// targetX and targetY are stage coordinates. Converting them keeps the card where the
			// tween left it once currentRow, read when the action runs, becomes its parent.
			currentRow.stageToLocalCoordinates(point);
			currentRow.addActor(card);
			card.setPosition(point.x, point.y, Align.center);
			// Returning true ends the action after a single act call.
			return true;
		}
	}
	public final void computeCardPositions()
	{
		float centerX = Screen.width / 2;
		// With Screen.width 1280, centerX is 640, so cardX runs 220, 290, … 640 … 1060, that is
		// centerX + (i - 6) * 70.
		cardX = new float[13];
		cardX[6] = centerX;
		for (int i = 1; i < 7; i++)
		{
			cardX[6 - i] = centerX - i * 70;
			cardX[6 + i] = centerX + i * 70;
		}
	}

	public final void disposeSprite(Group m)
	{
		if (m != null)
			m.remove();
	}

	public void playHand(int index, List newCards)
	{
		// Runs before updateHand, so tableCards still holds the previous play to compare against.
		announceChop(index == 0, tableCards, newCards);
		Hand cur = new Hand(newCards);
		updateHand(index, newCards, cur);
		showHandEffect(index, cur);
	}

	public final void updateHand(int index, List newCards, Hand cur)
	{
		// Must run before a layout method reassigns currentRow, because it moves the current row
		// into previousRow.
		removePrevious();
		tableCards.clear();
		tableCards.addAll(newCards);
		if (isPowerHand(cur))
			layoutPowerHand(tableCards);
		else
			layoutNormalPlay(index, tableCards);
	}

	public void clearCards(float delay)
	{
		tableCards.clear();
		// Captured now so that a later play reassigning the fields does not change which rows are
		// removed.
		final Group current = currentRow;
		final Group previous = previousRow;
		if (previous != null)
		{
			GameUtil.delay(previous, delay, new Runnable()
			{
				public void run()
				{
					disposeSprite(previous);

				}
			});
		}
		if (current != null)
		{
			GameUtil.delay(current, delay, new Runnable()
			{
				public void run()
				{
					disposeSprite(current);

				}
			});
		}

	}
	public void clearHand()
	{
		// Removes every played row at once with no delay; currentRow and previousRow keep their
		// references.
		GameRoomScreen.playedLayer.clearChildren();
		tableCards.clear();
	}

	public final void removePrevious()
	{
		// The row from two plays back is removed outright before currentRow takes its place.
		disposeSprite(previousRow);
		previousRow = currentRow;
		if (previousRow != null)
		{
			// The demoted row slides 100 up and shrinks to half size over 0.2 s.
			previousRow.addAction(Actions.parallel(Actions.moveBy(0, 100, 0.2f), Actions.scaleTo(0.5f, 0.5f, 0.2f)));
		}
	}

	public final void showHandEffect(int index, Hand cur)
	{
		// Effect text appears at the playing seat's anchor.
		Vector2 p = MatchController.instance.players[index].anchor;
		String eff = "";
		// Only the listed shapes show text; other power hands, such as a rank-16 Kind of 3, show
		// none.
		if (cur.type == Hand.Type.Single && cur.rank == 16)
		{
			eff = "heo.p";
		}
		if (cur.type == Hand.Type.Kind && cur.rank == 16 && cur.size == 2)
		{
			eff = "doiheo.p";
		}
		if (cur.type == Hand.Type.DoubleStraight && cur.size == 6)
		{
			eff = "3doithong.p";
		}
		if (cur.type == Hand.Type.DoubleStraight && cur.size == 8)
		{
			eff = "4doithong.p";
		}
		if (cur.type == Hand.Type.Kind && cur.size == 4)
		{
			eff = "tuquy.p";
		}
		if (eff.length() > 0)
		{
			FloatText effect = new FloatText(eff, p.x, p.y, GameRoomScreen.overlayLayer);
			effect.setScale(1);
			effect.setAutoHide(true);
		}
	}

	public final void layoutPowerHand(List cur)
	{
		Sound.play(Assets.instance.powerHand);
		// Full-width row 100 tall, centred on screen; cards sit at its local y of 50, its vertical
		// middle.
		currentRow = Sprites.create(Screen.width / 2, Screen.height / 2, Align.center, Screen.width, 100, GameRoomScreen.playedLayer);

		currentRow.setOrigin(Align.center);
		// Centres n cards in 13 slots. n=4 gives skip 4, slots 4 to 7, and lech 35; with width
		// 1280 that is 535, 605, 675, 745, symmetric about 640. n=3 gives skip 5, slots 5 to 7,
		// with no shift. Assumes at most 13 cards.
		int skip = (13 - cur.size()) / 2;
		// chẵn lệch đi 35 để ở chính giữa
		float lech = cur.size() % 2 == 0 ? 35 : 0;
		for (int i = skip; i < cur.size() + skip; i++)
		{
			Item card = Board.createItem((String) cur.get(i - skip));
			card.show();
			currentRow.addActor(card);
			card.setPosition(cardX[i] + lech, 50, Align.center);

			card.setScale(1);
		}
		currentRow.setOrigin(Align.center);
		// Starts at triple size and fully transparent, then zooms down to normal size while fading
		// in over 0.2 s.
		currentRow.setScale(3);
		currentRow.getColor().a = 0;
		currentRow.addAction(Actions.parallel(Actions.fadeIn(0.2f), Actions.scaleTo(1, 1, 0.2f)));

	}
	public final void layoutNormalPlay(int index, List cur)
	{
		Sound.play(Assets.instance.cardPlay[0]);

		currentRow = Sprites.create(Screen.width / 2, Screen.height / 2, Align.center, Screen.width, 100, GameRoomScreen.playedLayer);
		currentRow.setOrigin(Align.center);
		// The sender's centre on stage is the start point for cards from the other seats.
		Actor sender = MatchController.instance.players[index];
		float oldX = sender.getX(Align.center);
		float oldY = sender.getY(Align.center);
		int skip = (13 - cur.size()) / 2;
		float lech = cur.size() % 2 == 0 ? 35 : 0;
		for (int i = skip; i < cur.size() + skip; i++)
		{
			Item card = Board.createItem((String) cur.get(i - skip));
			card.show();
			Board.faceUp(card);
			float x = cardX[i] + lech;
			// The row is centred at this same stage y, so after CardMoveAction the card sits at
			// the row's middle.
			float y = Screen.height / 2;
			// Cards from the down seat are not first placed at the sender; they tween from
			// wherever they already are.
			if (!(index == Status.Direction.down.ordinal()))
				card.setPosition(oldX, oldY, Align.center);
			// After the tween, CardMoveAction adds each card to currentRow. Unlike
			// layoutPowerHand, cards are not added to the row up front.
			card.addAction(Actions.sequence(Actions.parallel(Actions.moveToAligned(x, y, Align.center, 0.3f, Interpolation.smoother),
			Actions.scaleTo(1f, 1f, 0.2f)), new CardMoveAction(x, y, card)));
		}
	}
}
