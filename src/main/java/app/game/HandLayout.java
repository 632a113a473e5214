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

import i1.e_2;

import app.screen.GameRoomScreen;

import app.game2.Board;
import app.game2.Item;
import app.game2.TableScene;

import java.util.ArrayList;
import java.util.List;

// BÀN CHƠI LÁ, điều khiển sprite và tween khi mỗi lượt đánh được thực hiện
public class HandLayout
{
	public static HandLayout instance;

	/**
	 * Only reacts when both plays are non-empty and the previous one has at least 4 cards. Checks
	 * run in order, so the last match picks the effect. Analytics are logged only when is is true.
	 */
	public final void playChatSound(boolean is, List cur, List previous)
	{
		if (cur.size() > 0 && previous.size() > 0)
		{
			String chat = "";
			Hand cur2 = new Hand(cur);
			Hand p = new Hand(previous);
			if (p.size >= 4)
			{
				if (cur2.type == Hand.Type.Single && cur2.rank == 16)
				{
					chat = "chatheo.p";
					if (is)
					{
						Analytics2.logEvent("chat_heo", 1);
						if (cur2.heoCount > 1)
							Analytics2.logEvent("chat_heo_do", 1);
					}
				}
				if (cur2.type == Hand.Type.Kind && cur2.rank == 16 && cur2.size == 2)
				{
					chat = "chatdoiheo.p";
					if (is)
						Analytics2.logEvent("chat_doi_heo", 1);
				}
				if (cur2.type == Hand.Type.Kind && cur2.size == 4)
				{
					chat = "chattuquy.p";
					if (is)
						Analytics2.logEvent("chat_tuquy", 1);
				}
				if (cur2.type == Hand.Type.DoubleStraight && cur2.size == 6)
				{
					chat = "chat3doithong.p";
					if (is)
						Analytics2.logEvent("chat_3doithong", 1);
				}
				if (cur2.type == Hand.Type.DoubleStraight && cur2.size == 8)
				{
					chat = "chat4doithong.p";
					if (is)
						Analytics2.logEvent("chat_4doithong", 1);
				}
				if (p.type == Hand.Type.DoubleStraight && p.size == 8)
				{
					if (is)
						Analytics2.logEvent("nhayluot_4doithong", 1);
				}
				if (!chat.equals(""))
				{
					final String finalChat = chat;
					// The effect appears after a 1 second delay scheduled on TableScene.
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

	public static void showEffect(String eff)
	{
		FloatText chi = new FloatText(eff, Screen.width / 2, Screen.height / 2, true, GameRoomScreen.topSeat);
		chi.setScale(1);
		chi.setAutoHide(true);
		Sound.play(Assets.instance.chop);

	}
	public float[]		cardX;

	public static List	handCards;
	public e_2			currentRow, previousRow;

	public HandLayout()
	{
		instance = this;
		handCards = new ArrayList();
		computeCardPositions();
		new TurnHistory();

	}

	/**
	 * Counts any rank 16 hand, any DoubleStraight, or a four-card Kind.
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
	 * Last step of a card's fly-in: adds the card to currentRow at the target point.
	 */
	public class CardMoveAction extends i1.a_2
	{
		public final Item card;
		public final float		startX, startY;

		public CardMoveAction(float startX, float startY, Item card)
		{
			this.startX = startX;
			this.startY = startY;
			this.card = card;
		}

		@Override
		public boolean b(float delta)
		{
			f1.k_2 point = new f1.k_2(startX, startY);
			currentRow.z0(point);
			currentRow.B0(card);
			card.l0(point.f, point.g, 1);
			return true;
		}
	}
	/**
	 * Builds thirteen slots 70 apart, centred on half the screen width. With width 1280,
	 * cardX[6]=640, cardX[0]=220 and cardX[12]=1060.
	 */
	public final void computeCardPositions()
	{
		float right = Screen.width / 2;
		cardX = new float[13];
		cardX[6] = right;
		for (int i = 1; i < 7; i++)
		{
			cardX[6 - i] = right - i * 70;
			cardX[6 + i] = right + i * 70;
		}
	}

	public final void disposeSprite(e_2 m)
	{
		if (m != null)
			m.a0();
	}

	public void playHand(int index, List newCards)
	{
		// Runs before updateHand, so handCards still holds the previous play to compare against.
		playChatSound(index == 0, handCards, newCards);
		Hand cur = new Hand(newCards);
		updateHand(index, newCards, cur);
		showHandEffect(index, cur);
	}

	public final void updateHand(int index, List newCards, Hand cur)
	{
		// Disposes the oldest row and demotes the current one before a new row is built.
		removePrevious();
		handCards.clear();
		handCards.addAll(newCards);
		if (isPowerHand(cur))
			layoutFirstPlay(handCards);
		else
			layoutFollow(index, handCards);
	}

	public void clearCards(float delay)
	{
		handCards.clear();
		// Captured so the delayed task disposes the row shown now, even if currentRow is replaced
		// meanwhile.
		final e_2 current = currentRow;
		final e_2 previous = previousRow;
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
		GameRoomScreen.leftSeat.G0();
		handCards.clear();
	}

	public final void removePrevious()
	{
		disposeSprite(previousRow);
		previousRow = currentRow;
		if (previousRow != null)
		{
			previousRow.k(j1.a_2.o(j1.a_2.i(0, 100, 0.2f), j1.a_2.v(0.5f, 0.5f, 0.2f)));
		}
	}

	public final void showHandEffect(int index, Hand cur)
	{
		f1.k_2 p = MatchController.instance.players[index].anchor;
		String eff = "";
		// Later checks override earlier ones. Nothing is shown when no check matches.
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
			FloatText chi = new FloatText(eff, p.f, p.g, GameRoomScreen.topSeat);
			chi.setScale(1);
			chi.setAutoHide(true);
		}
	}

	public final void layoutFirstPlay(List cur)
	{
		Sound.play(Assets.instance.powerHand);
		currentRow = Sprites.create(Screen.width / 2, Screen.height / 2, 1, Screen.width, 100, GameRoomScreen.leftSeat);

		currentRow.i0(1);
		// Centres n cards within the 13 slots, so n must be at most 13. Even counts shift by 35,
		// half a slot: 4 cards use slots 4 to 7 and end up centred on width/2.
		int skip = (13 - cur.size()) / 2;
		// chẵn lệch đi 35 để ở chính giữa
		float lech = cur.size() % 2 == 0 ? 35 : 0;
		for (int i = skip; i < cur.size() + skip; i++)
		{
			Item card = Board.createItem((String) cur.get(i - skip));
			card.show();
			currentRow.B0(card);
			card.l0(cardX[i] + lech, 50, 1);

			card.n0(1);
		}
		currentRow.i0(1);
		currentRow.n0(3);
		currentRow.w().d = 0;
		currentRow.k(j1.a_2.o(j1.a_2.g(0.2f), j1.a_2.v(1, 1, 0.2f)));

	}
	public final void layoutFollow(int index, List cur)
	{
		Sound.play(Assets.instance.cardPlay[0]);

		currentRow = Sprites.create(Screen.width / 2, Screen.height / 2, 1, Screen.width, 100, GameRoomScreen.leftSeat);
		currentRow.i0(1);
		i1.b_2 sender = MatchController.instance.players[index];
		float oldX = sender.K(1);
		float oldY = sender.M(1);
		int skip = (13 - cur.size()) / 2;
		float lech = cur.size() % 2 == 0 ? 35 : 0;
		for (int i = skip; i < cur.size() + skip; i++)
		{
			Item card = Board.createItem((String) cur.get(i - skip));
			card.show();
			Board.faceUp(card);
			float x = cardX[i] + lech;
			float y = Screen.height / 2;
			// Cards from other seats fly in from the sender's position. The down seat's cards keep
			// their created position.
			if (!(index == Status.Direction.down.ordinal()))
				card.l0(oldX, oldY, 1);
			// After the tween, CardMoveAction adds each card to currentRow. Unlike
			// layoutFirstPlay, cards are not added to the row up front.
			card.k(j1.a_2.x(j1.a_2.o(j1.a_2.n(x, y, 1, 0.3f, f1.e_2.d),
			j1.a_2.v(1f, 1f, 0.2f)), new CardMoveAction(x, y, card)));
		}
	}
}
