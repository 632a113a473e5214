/*
 * Models one seat at a card table of four players, as its loops over GameTable assume, as a
 * scene2d group: it builds the avatar box and overlay labels, places the seat's cards in slots,
 * and handles this seat's plays, passes, finishing rank and money settlements. Cards move through
 * the seat as name strings in handCards and playedCards, and their actors are looked up through
 * Board.findCard. A play comes either from autoPlayTurn, which asks BigTwoAi for a move and
 * records it in GameFlow, TurnHistory and HandLayout, or from onPlayedCards; both remove the
 * played names from the hand and call finishRound once it is empty. Trick endings are deferred to
 * MatchController through GameFlow.runLater. Scores go to MatchController.addScore scaled by
 * ScreenBase.currentBet, and the static rankCounter is shared by every seat until resetSeat zeroes
 * it.
 */
package app.game2;

import app.ads.AdsManager;
import app.game.MatchController;
import app.game.HandLayout;

import app.core.Assets;
import app.core.Screen;
import app.core.FloatText;
import app.core.UiFactory;
import app.core.GameUtil;

import effects.CardMotion;
import effects.CircleProgress;
import app.audio.Sound;

import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import app.cards.BigTwoAi;
import app.cards.Card;
import app.cards.GameTable;
import logic.GameFlow;
import app.cards.Status;
import util.CardList;

import card.game.PlayerPool;
import card.game.CardRank;
import card.game.HandAnalyzer;
import card.game.TurnHistory;

import app.screen.GameRoomScreen;
import app.screen.ScreenBase;

import app.util.Timing;
import app.widget.TextLabel;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Align;

/**
 * One seat at the table: hand card names, played cards, rank, money and this seat's scoring
 * for rank, deal bonus and penalties. Ranks are handed out in finishing order through the static
 * rankCounter.
 */
public class PlayerSeat extends Group {
	
	public Group seatGroup;  // contains avatar, progress bar, name, waiting time.
	public Image avatarImage;
	public Drawable avatarDrawable;
	public TextLabel nameLabel;
	public FloatText rankBadge;
	public Image rankIcon;
	Image progressIndicator;
	public CircleProgress progressRing;
	public ScoreLabel moneyLabel;
	
	public Image hoverFrame;
	public TextLabel cardCountLabel;
	public String playerName;
	public int direction; //1: the avatar box slides out to the right, 2: to the top, otherwise to the left.
	
	public Button passButton;
	public boolean vertical;
	/**
	 * Starts at 0 here but resetSeat sets it to 4, so a seat that never finishes keeps rank 4 for
	 * the round.
	 */
	public int rank=0;
	public boolean finished = false;
	public PlayerSeat neighbour;
	/**
	 * 13 slot centres for odd-sized hands and 12 for even-sized ones, filled by layoutHandSlots
	 * and read by layoutCards.
	 */
	public Vector2[] oddHandSlots;
	public float cardSpacing=70;
	public float cardScale = 0.6f;
	public Vector2[] evenHandSlots;
	public int seatId = 0;	
	/**
	 * Card names in this seat's hand, such as "2s" or "2h", which are the names applyDealBonus
	 * looks for.
	 */
	public List<String> handCards;
	
	/**
	 * Shared by all seats: each call to onRankReached increments it, so the first seat to finish
	 * gets rank 1.
	 */
	public static int rankCounter;
	public List<String> playedCards;
	public HandAnalyzer handAnalyzer;
	public long roundWinnings;
	
	public Vector2 anchor = new Vector2();
	/**
	 * Holds boxed combo sizes 4, 6 or 8 written by tallyCombos; calculateBonus only asks whether a
	 * size is present, so repeats add nothing.
	 */
	public Array comboCounts = new Array(); //count combos.

	public PlayerSeat(int seatId,float x,float y,int align,boolean vertical,
			Group parent)
	{
		this.seatId = seatId;
		this.vertical = vertical;
		this.setSize(100,100);
		// The position must be set before initAvatar and layoutHandSlots, because both read this
		// group's centre.
		this.setPosition(x, y, align);
		parent.addActor(this);
		initAvatar();
		TextureRegion r = Assets.instance.getRegion("rank1");
		// The rank icon and card count label go on the overlay layer rather than inside this
		// group, so they sit at the seat centre but do not move with it.
		rankIcon = UiFactory.createImage(r, this.getX(Align.center), this.getY(Align.center),
				Align.center, GameRoomScreen.overlayLayer);
		rankIcon.setVisible(false);
		cardCountLabel = new TextLabel("", "13", Color.WHITE, 30);
		cardCountLabel.setPosition(this.getX(Align.center), this.getY(Align.center), Align.center);
		cardCountLabel.setBold(true);
		cardCountLabel.setOutline(new Color(0x74CEF4FF),1);
		GameRoomScreen.overlayLayer.addActor(cardCountLabel);
		handCards = new ArrayList<String>();
		playedCards = new ArrayList<String>();
		handAnalyzer = new HandAnalyzer();
				
		this.layoutHandSlots(this.getX(Align.center), this.getY(Align.center),vertical);
		// By default the anchor is 120 above the centre; seat 1 moves it 120 left, seat 2 moves it
		// 50 right and 100 down, seat 3 moves it 120 right, and any other seat keeps the default.
		anchor.set(this.getX(Align.center), this.getY(Align.center)+120);
		if(seatId == 1)
		{
			anchor.set(this.getX(Align.center)-120, this.getY(Align.center));
		}else
		{
			if(seatId == 2)
			{
				anchor.set(this.getX(Align.center)+50, this.getY(Align.center)-100);
			}else
			{
				if(seatId == 3)
				{
					anchor.set(this.getX(Align.center)+120, this.getY(Align.center));
				}
			}
		}
		
	}
	
	public void setMoney(long money)
	{
		this.moneyLabel.setValue(money);
	}
	public void updateProgress(float remaining)
	{
		// remaining is taken as a fraction of the turn: 0.5 gives a 180 degree ring, and the ring
		// is hidden only while remaining is above 0.99.
		progressRing.setAngle(360*remaining);
		progressIndicator.setVisible(remaining <= 0.99);
	}
	
	public void showPassButton()
	{
		this.passButton.setVisible(true);
	}
	public void showHoverFrame()
	{
		hoverFrame.setVisible(true);
	}
	public void arrangeHand()
	{
		// Every hand card is scaled, straightened and moved together onto the seat centre. Scene2d
		// actions run over later frames, so GameFlow.dealCards is called while the cards are still
		// moving.
		float cx = this.getX(Align.center), cy=this.getY(Align.center);
		for(String k : this.handCards)
		{
			Board.findCard(k).addAction(
					Actions.parallel(
							Actions.scaleTo(this.cardScale, this.cardScale, 0.2f),
							Actions.rotateTo(0, 0.2f),
							Actions.moveToAligned(cx, cy, Align.center, 
									0.2f,Interpolation.smoother)
					));
		}
		this.cardCountLabel.setVisible(true);
		this.cardCountLabel.setText(""+handCards.size());
		GameFlow.dealCards(seatId,handCards);
	}
	
	public void finishRound()
	{
		this.onRankReached();
		MatchController.instance.rewardAll(seatId);
		int n = GameTable.instance().playingCount();
		if(n < 2)
		{
			MatchController.instance.collectLeftoverPenalties(seatId);
			MatchController.instance.endGame();			
		}
	}
	
	public void addMoney(long amount)
	{
		// roundWinnings builds up over the round until resetSeat sets it back to 0; the label is
		// updated separately.
		this.roundWinnings += amount;
		this.moneyLabel.addValue(amount);
	}
	
	public void addToHandCard(String k)
	{
		System.out.println("seat:"+seatId+" addToHandCard:"+k);
		this.handCards.add(k);
		// In scene2d, adding the card actor to seatLayer takes it off its previous parent, so the
		// card now draws on the seat layer.
		GameRoomScreen.seatLayer.addActor(Board.findCard(k));
	}
	public void autoPlayTurn()
	{
		GameUtil.log("autoPlayCurrentTurn");
		int turnId = GameTable.instance().getTurn();
		CardList<Card> cardList =null;
		HashMap<String,String> params = new HashMap<String,String>();
		try{
			GameTable dealer = GameTable.instance();
			 int lastPlayedId = dealer.lastPlayer();
			 CardList<Card> lastPlayedCards = dealer.currentPlay();
			 CardList<Card> currPlayerHandCards = dealer.player(dealer.getTurn())
					.hand();
			 // The table snapshot is built before the AI is asked for a move, so that the error
			 // event can carry it if choosePlay throws. If the snapshot itself throws, params has
			 // no Content.
			 StringBuilder sbLastPlayed = new StringBuilder();
			 StringBuilder sbCardList = new StringBuilder();
			 StringBuilder sbAllHandCards = new StringBuilder();
			 for(int i=0;i<lastPlayedCards.size;i++)
			 {
					sbLastPlayed.append(lastPlayedCards.get(i).getName())
					.append("|")
            		;
			 }
			 for(int i=0;i<currPlayerHandCards.size;i++)
			 {
				 sbCardList.append(currPlayerHandCards.get(i).getName())
					.append("|")
            		;
			 }

			 for(int i=0;i<4;i++)
			 {
				StringBuilder sb = new StringBuilder();
				 CardList<Card> c = dealer.player(i).hand();
				 for(int j=0;j<c.size;j++)
				 {
					 sb.append(c.get(j).getName())
					 .append("|");
				 }
				 sbAllHandCards.append(" ")
				 .append(i).append(":").append(sb.toString());
			 }
			 
			 String content = "turnId:"+turnId
					 +", lastPlayedId:"+lastPlayedId
					 +", lastPlayedCards:"+sbLastPlayed
					 +", currPlayerHandCards:"+sbCardList
					 +", allPlayerHandCards:"+sbAllHandCards;

			 params.put("Content", content);
			 // A null result, whether from the AI or from a caught exception, makes the seat pass.
			 cardList = BigTwoAi.choosePlay(turnId);
		  }catch(Exception e)
		  {
			  AdsManager.getInstance().logEvent("AIPlayCardError", params);
			  AdsManager.getInstance().reportError(e);
			 
		  }
		GameUtil.log("autoPlayCurrentTurn-----1");
		if(cardList != null)
		{
			// The play is recorded in GameFlow, TurnHistory and HandLayout first. logHands runs
			// before removeAll, so the printed hand still holds the cards just played, and
			// playedCards is cleared only after the hand has been reduced.
			GameFlow.setPlayed(turnId, cardList);
			this.playedCards = GameFlow.toCards(cardList);
			TurnHistory.instance.addTurn(this.seatId, playedCards);
			HandLayout.instance.playHand(this.seatId, playedCards);
			logHands();
			handCards.removeAll(playedCards);
			this.cardCountLabel.setText(""+handCards.size());
			playedCards.clear();			
			// An emptied hand ranks the seat before the queued endTrick runs.
			if(this.handCards.size() == 0)
			{
				finishRound();
			}
			GameFlow.runLater(new Runnable() {public void run() {
				MatchController.instance.endTrick();
			}});
		}else
		{
			passTurn();
		}
	}
	
	public void delayAutoPlay(final Runnable action)
	{
		// The wait is at least 0.4 s. When Timing.runSpeed is larger, a random time between 0.4
		// and runSpeed is used instead; for example, a runSpeed of 1.5 gives a wait somewhere in
		// that range.
		float delay = Timing.runSpeed;
		float dSeconds = 0.4f;
		if(delay > dSeconds)
		{
			dSeconds = GameUtil.randomFloat(dSeconds, delay);
		}
		GameUtil.log("delayAIPlayTurn"+dSeconds);
		GameUtil.delay(this, dSeconds, new Runnable(){
			public void run() {
				// If the turn has moved to another seat by the time the delay ends, neither the
				// auto play nor the callback runs.
				if(seatId == GameTable.instance().getTurn())
				{
					autoPlayTurn();	
					action.run();
				}
			}});
		
	}
	public void showPlayerInfo(final Drawable avatar,final String name,final long money,boolean animate)
	{

		// When animated, the box slides off screen, its content is swapped at the far point, then
		// it slides back to x, y. Otherwise the content changes in place.
		if(animate)
		{
			float x = this.seatGroup.getX(Align.center),
					y = this.seatGroup.getY(Align.center);
			// By default the box slides to x 0, with its right edge aligned there. Direction 1
			// sends it past the right screen edge, and direction 2 sends it above the top edge.
			MoveToAction move1 = Actions.moveToAligned(0f, y,Align.right, 0.2f);
			if(direction == 1)
			{
				move1 = Actions.moveToAligned(Screen.width, y,Align.left, 0.2f);
			}
			if(direction == 2)
			{
				move1 = Actions.moveToAligned(x, Screen.height,Align.bottom,0.2f);
			}
			seatGroup.addAction(Actions.sequence(move1,
					Actions.run(new Runnable(){

						@Override
						public void run() {
							// The current direction field is passed back in, so a swap never
							// changes the direction.
							applyPlayerInfo(avatar,name,money,direction);
						}
						
					}),
					Actions.moveToAligned(x,y, Align.center, 0.2f)));
		}else
		{
			applyPlayerInfo(avatar,name,money,direction);
		}
	}
	
	public void applyPlayerInfo(Drawable avatar,String name,long money,int direction)
	{
		// playPassSound later casts the avatar image's drawable to TextureRegionDrawable over a
		// TextureAtlas.AtlasRegion, so any other drawable type makes that cast throw.
		avatarDrawable = avatar;
		this.playerName = name;
		this.direction = direction;
		this.setMoney(money);
		this.avatarImage.setDrawable(avatar);
		nameLabel.setText(name);
	}	
	
	public boolean isFinished() {
		return this.finished;
	}	
	
	/**
	 * Returns false while the seat's money is still above 0. Otherwise a new bot takes the seat.
	 */
	public boolean replaceIfBroke() {
		if(this.moneyLabel.value > 0)
		return false;
		PlayerPool.instance. replaceBot(this,true);
		return true;
	}
	public void onRankReached()
	{
		// The guard keeps a seat from being ranked or scored twice, even if finishRound is reached
		// again.
		if(this.finished)
			return;
		cardCountLabel.setVisible(false);
		GameFlow.markFinished(this.seatId);
		this.rank = ++rankCounter;
		if(this.rank <= 2)
		{
			// Only ranks 1 and 2 play the rank sound.
			Sound.play(Assets.instance.rankSound);
		}
		this.finished = true;
		this.showRankBadge(this.rank);
		this.settleRankScore(this.rank);
		GameUtil.log("Rank "+this.rank);
	}
	
	public final boolean containsAny(List<String> list,List<String> cards) {
		// Returns true when any name in list also appears in cards; an empty list gives false.
		for(String k : list)
		{
			if(cards.contains(k))
				return true;
		}
		return false;
	}
	public final int countQuads()
	{
		int n = 0;
		// Counts the rank groups that hold all four cards; each such group adds one.
		for(List<String> c : this.handAnalyzer.cardsByRank)
			if(c.size() == 4){
				for(List<String> d : (List<List<String>>) this.handAnalyzer.doubleStraights)
				{
					if(containsAny(d, c))
					{
						//overlap double stair with quad.
					}
				}
				n++;
			}
				
		return n;
	}
	/**
	 * The analyzer is refreshed from the current hand first. Each quad pays 3x currentBet. The 6
	 * combo pays 2x and is checked before the 8 combo, which pays 4x. With currentBet 100, two
	 * quads and a 6 combo give 600 + 200 = 800.
	 */
	public final int calculateBonus()
	{
		// setHand has to run before tallyCombos, because the combos read cardsByRank and
		// doubleStraights from the refreshed analyzer.
		this.handAnalyzer.setHand(this.handCards,true);
		this.tallyCombos();
		int n = 0;
		// Identity lookup works for 4, 6 and 8 because Java caches small autoboxed Integers, so
		// the boxed values that tallyCombos adds are the same objects as these.
		if(this.comboCounts.contains(4,true))
		{
			n += ScreenBase.currentBet*3*countQuads();
		}
		if(this.comboCounts.contains(6,true))
			n+= ScreenBase.currentBet*2;
		else
		{
			if(this.comboCounts.contains(8,true))
			 n += ScreenBase.currentBet*4;
		}
		return n;
	}
	public long applyDealBonus()
	{
		// A full hand of 13 cards is required, so the bonus applies only before this seat plays.
		if(this.handCards.size() < 13)
		{
			// if we have already played one or more cards.
			// dealBonus don't apply.
			return 0;
		}
		
		// The seat is marked finished here without going through onRankReached, so it takes no
		// rank from rankCounter.
		finished = true;
		// base:4
		// 2s: +1, 2c: +1, 2d: +2, 2h: +2
		long a = ScreenBase.currentBet*4;
		if(this.handCards.contains("2s"))
		{
			a+= ScreenBase.currentBet;// *1
		}
		if(this.handCards.contains("2c"))
		{
			a+= ScreenBase.currentBet;// *1
		}
		if(this.handCards.contains("2d"))
		{
			a+= ScreenBase.currentBet*2;// *2
		}
		if(this.handCards.contains("2h"))
		{
			a+= ScreenBase.currentBet*2;//*2
		}
		long bonusQuad = this.calculateBonus();
		a += bonusQuad;
		// With currentBet 100 and a hand holding 2s and 2h but no combos, a is 400 + 100 + 200 =
		// 700, and addScore receives -700 for this seat.
		MatchController.instance.addScore(seatId, -a);
		GameFlow.declareWin(this.seatId);
		this.showBonusIcon("icon_chaybai");
		return a;
	}
	
	public long applyHangBonus()
	{
		long n = calculateBonus();
		// A hand with no combos changes no score and shows no icon.
		if(n != 0)
		{
			MatchController.instance.addScore(seatId, -n);
			this.showBonusIcon("icon_chayhang");
		}
		return n;
	}
	
	/**
	 * Every card of rank value 16 costs 1x currentBet for suit value 0 or 1, else 2x. Two such
	 * cards of suits 0 and 3 with currentBet 100 cost 300.
	 */
	public long applyTwoPenalty(){	
		long n = 0;
		for(String k : this.handCards)
		{
			int x = CardRank.rank(k);
			int suit = CardRank.suitValue(k);
			if(x == 16)
			{
				long price =(suit <= 1)? ScreenBase.currentBet : ScreenBase.currentBet*2;
				n += price;
			}
		}
		// The score and icon change only when at least one such card is held.
		if(n != 0)
		{
			MatchController.instance.addScore(seatId, -n);
			this.showBonusIcon("icon_chayheo");
		}
		return n;
	}
	public void layoutHandSlots(float x, float y,boolean vertical)
	{
		// Odd slot 6 is the centre, and slot 6±i lies i times cardSpacing away. Note that vertical
		// spreads the slots along x, and the other mode spreads them along y.
		oddHandSlots = new Vector2[13];
		oddHandSlots[6] = new Vector2(x,y);
		for(int i=1;i<7;i++)
		{
			if(vertical)
			{
				oddHandSlots[6-i] = new Vector2(x-cardSpacing*i,y);
				oddHandSlots[6+i] = new Vector2(cardSpacing*i+x,y);
			}else
			{
				oddHandSlots[6-i] = new Vector2(x,y-cardSpacing*i);
				oddHandSlots[6+i] = new Vector2(x,cardSpacing*i+y);
			}
		}
		
		evenHandSlots = new Vector2[12];
		// dx is increased before each use, so the even slots lie at -5 to +6 times cardSpacing
		// from the centre; with spacing 70 that runs from -350 to 420.
		float dx = -cardSpacing*6;
		for(int i=0;i<12;i++)
		{
			dx+= cardSpacing;
			if(vertical)
				evenHandSlots[i] = new Vector2(x+dx,y);
			else
				evenHandSlots[i] = new Vector2(x,y+dx);
		}
		
	}
	public final void initAvatar()
	{
		seatGroup = new Group();
		seatGroup.setSize(88, 88);
		seatGroup.setPosition(this.getX(Align.center), this.getY(Align.center), Align.center);
		GameRoomScreen.overlayLayer.addActor(seatGroup);
		
		// The avatar region is chosen from the saved "avatar_index" value, which defaults to 0 and
		// so gives "avatar0".
		int personId = GameUtil.loadInt("avatar_index", 0);
		String frameName = "avatar"+personId;
		TextureRegion frameR = Assets.instance.getRegion(frameName);
		this.avatarImage = UiFactory.createImage(frameR,seatGroup);
		
		this.progressRing = new CircleProgress(Assets.instance.getRegion("circleProgress"));
		progressIndicator = UiFactory.createImage(
				Assets.instance.getRegion("circleProgress"),seatGroup);
		// The ring replaces the image's drawable, so the angle set in updateProgress is what this
		// image shows.
		progressIndicator.setDrawable(progressRing);
		avatarDrawable = avatarImage.getDrawable();
		
		hoverFrame = UiFactory.createImage(
				Assets.instance.getRegion("player_frame_hover"),seatGroup);
		hoverFrame.setScale(0.6f);
		hoverFrame.setTouchable(Touchable.disabled);

		hoverFrame.setOrigin(Align.center);
		hoverFrame.setVisible(false);
		
		Image frame = UiFactory.createImage(
				Assets.instance.getRegion("player_frame_gold"),seatGroup);
		frame.setOrigin(Align.center);
		frame.setScale(0.6f);
		Color progColor = new Color(Color.CHARTREUSE);
		progColor.a = 0.5f;
		progressRing.setColor(progColor);
		progressIndicator.setColor(progColor);
		
		nameLabel = new TextLabel("","Name",Color.WHITE,30);
		// The name label is placed far below the box, so it is out of view unless it is moved
		// later.
		nameLabel.setPosition(this.seatGroup.getWidth()/2, -20000, Align.center);
		
		seatGroup.addActor(nameLabel);
		
		moneyLabel = new ScoreLabel(
				frame.getX(Align.center), 
				3.0f, 
				4, seatGroup);
		// The seat whose id matches the right direction's ordinal gets "passR" on the right of the
		// avatar; every other seat gets "passL" on the left.
		if(seatId == Status.Direction.right.ordinal())
			passButton = UiFactory.createButton(Assets.instance.getRegion("passR"),
				avatarImage.getX(Align.left)+70, avatarImage.getY(Align.top), Align.topRight, 
				seatGroup);
		else
			passButton = UiFactory.createButton(Assets.instance.getRegion("passL"),
					avatarImage.getX(Align.right)-70, avatarImage.getY(Align.top), Align.topLeft, 
					seatGroup);
		passButton.setOrigin(Align.center);
		passButton.setVisible(false);
		passButton.setRotation(36.0f);
	}
	
	public void showRankBadge(int rank)
	{
		// The badge and the icon both use the "rank"+rank region, so ranks need regions named
		// rank1 to rank4.
		rankBadge.setScale(2, Assets.instance.getRegion("rank"+rank));
		rankBadge.setOrigin(Align.center);
		rankBadge.setWrap(false);
		rankIcon.setDrawable(new TextureRegionDrawable(Assets.instance.getRegion("rank"+rank)));
		rankIcon.setVisible(true);
		rankIcon.setOrigin(Align.center);
		cardCountLabel.setVisible(false);
	}
	public void settleRankScore(int rank)
	{
		long bet = ScreenBase.currentBet;
		long a = bet;
		// Rank 1 gets +2x bet, rank 2 gets +1x, rank 3 gets -1x and rank 4 gets -2x, which sum to
		// zero over four seats. Any other rank keeps +1x; for example, rank 3 with bet 100 posts
		// -100.
		if(rank == 4) a = -bet*2;
		if(rank == 3) a = -bet;
		if(rank == 2) a = bet;
		if(rank == 1) a = bet*2;
		MatchController.instance.addScore(seatId, a);
	}
	public void layoutCards(final boolean animate)
	{
		try{
		Vector2[] slots = oddHandSlots;
		// Hands of even size use the 12 even slots and hands of odd size use the 13 odd slots.
		// offset centres the run: 5 cards give (13-5)/2 = 4 and fill slots 4 to 8 around slot 6.
		if(this.handCards.size() % 2 == 0)
		{
			slots = this.evenHandSlots;
		}
		int offset = (slots.length-this.handCards.size())/2;
		for(int i=offset;i< this.handCards.size()+offset;i++)
		{
			final Item card = Board.findCard(
					this.handCards.get(i-offset));
			
			if(this.vertical)
				Board.showVertical(card);
			else
				Board.showHorizontal(card);
			final Vector2 pos = slots[i];
			card.position.set(pos.x, pos.y);
			CardMotion.moveCard(card, pos.x, pos.y, 
					Align.center, 
					0.2f,
					Interpolation.smoother,Actions.run(new Runnable(){
				public void run() {
					// Without animation the card only moves. With animation it is reset and
					// flashed at cardScale once the move ends.
					if(animate == false)
					{
						return;
					}
					card.reset();
					CardMotion.flashCard(card,cardScale, 
							cardScale, 0.2f,
							Interpolation.smoother, null);
				}
			}));

		}
		}catch(Exception e)
		{
			GameRoomScreen.instance.endTurn();
			e.printStackTrace();
		}
	}
	public void showBonusIcon(String name)
	{
		String iconName = ""+name;
		// The bonus icon reuses rankIcon, so it replaces a rank image that was shown, and a later
		// rank replaces it in turn.
		rankIcon.setDrawable(new TextureRegionDrawable(Assets.instance.getRegion(iconName)));
		rankIcon.setVisible(true);
	}
	public void onPlayedCards(List<String> cards)
	{
		// The caller's list is stored directly, so the clear() below empties that same list after
		// the played names leave the hand.
		this.playedCards = cards;
		
		if(cards.size() > 0){
			HandLayout.instance.playHand(this.seatId, playedCards);
			handCards.removeAll(playedCards);
			playedCards.clear();
			if(this.handCards.size() <= 0){
				finishRound();
			}

		}else
		{
			// An empty list counts as a pass. Unlike passTurn, it plays no sound, writes no
			// history and queues no endTrick.
			GameFlow.passSeat(this.seatId);
			this.showPassButton();
		}
		
		this.layoutCards(false);
	}

	public final void tallyCombos() {
		comboCounts.clear();
		List<List<String>> quadCandidates = new ArrayList<List<String>>();
		for(List<String> c : handAnalyzer.cardsByRank)
			if(c.size() == 4){
					quadCandidates.add(c);
					// Each rank group of four adds its own 4.
					comboCounts.add(4);
			}

		if(quadCandidates.size() > 0)
		{
			// only the first quad is checked against the double stairs.
			List<String> quadCand = quadCandidates.get(0);
			for(List<String> ds : (List<List<String>>) this.handAnalyzer.doubleStraights)
			{
				if(ds.size() == 6 && !containsAny(ds, quadCand))//we dont want quad in fixed double-stair.
				{
					comboCounts.add(6);
				}
				if(ds.size() == 8)
				{
					if(containsAny(ds, quadCand))
					{
						comboCounts.add(6);
						return;
					}
					comboCounts.add(8);
				}
			}
			
		}else
		{ //no quad found. Search for double stairs.
			for(List<String> c : (List<List<String>>) this.handAnalyzer.doubleStraights)
			{
				if(c.size() >= 6)
				{
					// Straights longer than 6 all count as 8; for example, straights of sizes 6
					// and 10 give [6, 8].
					comboCounts.add(c.size() == 6?6:8);
				}
			}
		}
		
	}

	public void onTurnTimeout(){
		System.out.println("onTurnTimeout");
		System.out.println("do nothing");
	}
	
	public void passTurn() {
		this.playPassSound();
		GameUtil.log("Pass");
		// A null history entry records the pass.
		TurnHistory.instance. addTurn(this.seatId, null);
		GameFlow.passSeat(this.seatId);
		this.showPassButton();
		GameFlow.runLater(new Runnable(){public void run() {
			MatchController.instance.endTrick();
		}});		
	}
	public void playPassSound()
	{
		String avatarName = ((TextureAtlas.AtlasRegion)((TextureRegionDrawable)this.avatarImage.getDrawable()).getRegion()).toString();
		// A name longer than 7 characters, or one with any character greater than the one at the
		// same index of "avatar5", clears male. For example, "avatar3" keeps it, while "avatar7"
		// and "avatar12" clear it.
		boolean male = avatarName.length() > 7? false:true;
		for(int i=0;i<avatarName.length() ;i++)
		{
			if(i >= 7 || "avatar5".charAt(i)<avatarName.charAt(i))
			{
				male = false;
				break;
			}
		}
		
		// Even seats use configs A and C, and odd seats use B and D, each chosen by the male flag.
		if(seatId % 2  == 0){		
			Sound.play(male?
					Assets.instance.soundConfigA:
						Assets.instance.soundConfigC);
					
		}else{
			Sound.play(male?
					Assets.instance.soundConfigB:
						Assets.instance.soundConfigD);
		}
	}

	void logHands(){
		GameTable dealer = GameTable.instance();
		for(int i=0;i<4;i++)
		{
			 CardList<Card> c = dealer.player(i).hand();
			 StringBuilder sb = new StringBuilder();
			 for(int j=0;j<c.size;j++)
			 {
				 sb.append(c.get(j).getName());
				 if(j < c.size-1)
					 sb.append(",");
			 }
			 System.out.println("turnId:"+i+" cards:"+sb);
		}
		StringBuilder sb = new StringBuilder();
		for(int i=0;i<playedCards.size();i++)
		{
			sb.append(playedCards.get(i));
			if(i < playedCards.size()-1)
				 sb.append(",");
		}
		System.out.println("seatId:"+this.seatId+" played:"+sb);
		
		StringBuilder sb2 = new StringBuilder();
		for(int i=0;i<handCards.size();i++)
		{
			sb2.append(handCards.get(i));
			if(i < handCards.size()-1)
				 sb2.append(",");
		}
		System.out.println("seatId:"+this.seatId+" strHandCards:"+sb2);		
	}
	
	public void resetSeat() {
		this.cardCountLabel.setVisible(false);
		progressRing.setAngle(359);
		progressIndicator.setVisible(false);
		roundWinnings = 0;
		
		if(this.playedCards != null)
		this.playedCards.clear();
		this.handCards.clear();
		this.finished = false;
		// rankCounter is static, so resetting any seat zeroes it for every seat; all seats must
		// reset before anyone finishes again.
		rankCounter = 0;
		rank = 4;
		// The default rank is 4, so a seat that never finishes is treated as last.
		this.rankBadge.visible = true;
		this.rankIcon.setVisible(false);
		this.hoverFrame.setVisible(false);
		// The pass button's visibility follows the shared Status.passVisible setting instead of
		// always being hidden.
		this.passButton.setVisible(Status.passVisible);
		this.handAnalyzer.clearAll();
		this.clearActions();
		
	}
	
	public void moveAvatarBox(int align)
	{
		float x = this.getX(align);
		float y = this.getY(align);
		// The box is placed 20 px outside the matching edge, aligned to face away from the seat.
		// Combined alignments such as topLeft match none of these cases and leave the box where it
		// is.
		if(align==Align.left)
		{
			seatGroup.setPosition(x-20, y, Align.right);
		}
		if(align==Align.right)
		{
			seatGroup.setPosition(x+20, y, Align.left);
		}
		if(align==Align.top)
		{
			seatGroup.setPosition(x, y+20, Align.bottom);
		}
		if(align==Align.bottom)
		{
			seatGroup.setPosition(x, y-20, Align.top);
		}
	}
}
