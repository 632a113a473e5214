/*
 * Drives the local player's seat at the card table. It deals and sorts the hand, and turns taps on
 * cards into selections that are widened to a full legal hand by handAnalyzer's hint. It shows the
 * play button only when the selection can be played on the player's turn. Playing or passing
 * records the turn in TurnHistory and GameFlow, then schedules MatchController.endTrick through
 * GameFlow.runLater. The selected ids live in playedCards, and the item.selected flags must stay
 * in step with that list. A static instance and a static lossStreak are shared with the rest of
 * the game.
 */
package app.game2;

import app.core.Assets;
import app.core.GameUtil;
import app.core.TapListener;
import app.game.HandLayout;
import app.game.MainGame;
import app.game.MatchController;
import app.cards.Ranking;
import app.cards.Status;
import app.screen.GameRoomScreen;
import app.audio.Sound;
import app.util.Analytics2;
import app.util.HandRecorder;
import app.util.Hand;
import card.game.TurnHistory;
import effects.CardMotion;
import logic.GameFlow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

/**
 * Built as seat 0, and the hand is arranged 40 units in from the bottom-left corner.
 */
public class TableScene extends PlayerSeat {

    /**
     * Set by each constructor call, so it points to the most recently built seat. onTurnTimeout
     * and passTurn call through this field rather than through this.
     */
    public static TableScene instance;

    /**
     * Static, so it carries over across rounds and resetSeat does not clear it. It grows each time
     * this seat finishes with a rank above 2 and drops back to 0 on rank 1 or 2.
     */
    public static int lossStreak;

    /**
     * Flipped by every sortCards call. When true, the recorded order is restored; when false, the
     * analyzer's grouped order is used.
     */
    public boolean sortToggled = false;

    public TableScene(float x, float y, int align, Group parent) {
        super(0, x, y, align, true, parent);
        instance = this;
        seatGroup.setPosition(40, 40, Align.bottomLeft);
        // The width allowed for the hand is the arrange position minus the same 40-unit left
        // margin used just above.
        applyZoom(GameRoomScreen.instance.getArrangeX() - 40);
    }

    @Override
    public void setMoney(long money) {
        super.setMoney(money);
        // Mirrors the seat's money into MainGame's money on every change.
        MainGame.setMoney(moneyLabel.value);
    }

    @Override
    public void showPassButton() {
        super.showPassButton();
        hoverFrame.setVisible(false);
        TurnHistory.instance.addTurn(seatId, null);
        GameFlow.passSeat(seatId);
        // In replay mode no endTrick is scheduled after a pass.
        if (!TurnHistory.fromFile)
            GameFlow.runLater(new StopAllTask(this));
    }

    @Override
    public void arrangeHand() {
        super.arrangeHand();
        dealCards(0.2f);
        GameRoomScreen.instance.setArrangeVisible(true);
        cardCountLabel.setVisible(false);
    }

    // Shrinks the card spacing so that 13 cards fit into maxSize
    public final void applyZoom(float maxSize) {
        float singleWidth = cardSpacing;
        // For example, with a spacing of 60 and maxSize 600, the scale is 600 / 780, about 0.77,
        // so the spacing becomes about 46. A maxSize of 900 would give about 1.15, which is
        // clamped to 1, so cards never spread wider than their normal spacing.
        float scale = maxSize / (13 * singleWidth);
        if (scale > 1) {
            scale = 1;
        }

        cardSpacing = singleWidth * scale;
        cardScale = scale;

        // Slots are laid out again only when the spacing actually shrank.
        if (scale < 1)
            layoutHandSlots(getX(Align.center), getY(Align.center), true);
    }

    /** Free to leave when no match is running or this seat has finished. */
    public boolean canLeave() {
        return !MainGame.instance.isPlaying() || isFinished();
    }

    public boolean isPlayable() {
        if (finished) return false;
        return handAnalyzer.isValid(HandLayout.tableCards);
    }

    public void updatePlayButton() {
        Hand playedStatus = new Hand(playedCards);
        int size = HandLayout.tableCards.size();
        boolean flag = false;
        boolean canFinish;
        // A selection counts if it forms a recognised hand type. When cards are already on the
        // table, it must also beat them; on an empty table, any recognised hand counts.
        if (size > 0 ? playedStatus.type != Hand.Type.None && Hand.beats(playedStatus, new Hand(HandLayout.tableCards)) : playedStatus.type != Hand.Type.None) {
            canFinish = true;
        } else {
            canFinish = false;
        }
        HandRecorder.record(HandLayout.tableCards);

        // Even a playable selection keeps the button hidden while it is not the player's turn.
        if (canFinish && MatchController.instance.isPlayerTurn()) {
            flag = true;
        }

        GameUtil.log(canFinish + " " + flag);

        GameRoomScreen.instance.playButton.setVisible(flag);
    }

    public final void clearSelection() {
        // The loop runs over a copy because setTileSelected removes ids from playedCards, which
        // would break an iterator over the live list.
        ArrayList ids = new ArrayList<>();
        ids.addAll(playedCards);
        for (Iterator it = ids.iterator(); it.hasNext(); ) {
            String id = (String) it.next();
            setTileSelected(Board.findCard(id), false);
        }

        GameRoomScreen.instance.playButton.setVisible(false);
    }

    public void prepareTurn() {
        passButton.setVisible(Status.passVisible);
        handAnalyzer.setHand(handCards, true);
    }

    public void dealCards(float delay) {
        // There are two timed steps. At delay + 0.2s the cards are laid out with a sound. At delay
        // + 0.6s they are sorted and given tap listeners, so taps only respond after the first
        // sort.
        GameUtil.delay(this, 0.2f + delay, new Runnable() {
            @Override
            public void run() {
                layoutCards(true);
                Sound.play(Assets.instance.cardSound);
                handAnalyzer.setHand(handCards, true);
            }
        });
        GameUtil.delay(this, delay + 0.6f, new Runnable() {
            @Override
            public void run() {
                sortCards();
                for (String id : handCards) {
                    final Item tile = Board.findCard(id);
                    tile.setTapListener(new TapListener() {
                        @Override
                        public void onTap(InputEvent touch, float x, float y) {
                            selectTile(tile);
                            updatePlayButton();
                        }
                    });
                }
            }
        });
    }

    public final void selectTile(Item item) {
        // Tapping a card that is already selected just lowers it.
        if (item.selected) {
            toggleTile(item);
        } else {
            // The tapped card is added only for a moment, so findHint searches for a hand
            // containing it that fits the table. It is removed again before the hint is applied.
            playedCards.add(item.cardId);
            List result = handAnalyzer.findHint(playedCards, HandLayout.tableCards);
            playedCards.remove(item.cardId);
            if (result == null) { // no hand can be built with this card
                toggleTile(item);
            } else {
                // Every card in the hint that is not yet raised gets raised. Cards already raised
                // stay up, so a single tap can complete a whole hand.
                for (Iterator it = result.iterator(); it.hasNext(); ) {
                    String id = (String) it.next();
                    Item child = Board.findCard(id);
                    if (!child.selected)
                        toggleTile(child);
                }
            }
        }
    }

    public void playCards() {
        // The play is registered with HandRecorder, Ranking, GameFlow, TurnHistory and HandLayout
        // before any card leaves the hand.
        HandRecorder.reset(playedCards);
        Ranking.reset();
        GameFlow.setPlayed(seatId, GameFlow.pack(playedCards));
        TurnHistory.instance.addTurn(seatId, playedCards);
        HandLayout.instance.playHand(seatId, playedCards);
        for (Iterator it = playedCards.iterator(); it.hasNext(); ) {
            String id = (String) it.next();
            Board.findCard(id).discard();
        }

        // The played cards are removed from the hand and the selection is emptied before relayout,
        // so the remaining cards close the gaps.
        handCards.removeAll(playedCards);
        playedCards.clear();
        layoutCards(false);
        GameRoomScreen.instance.hideMainButtons();
        hoverFrame.setVisible(false);
        // An empty hand finishes the round, but endTrick is still scheduled afterwards.
        if (handCards.size() <= 0) {
            finishRound();
        }
        GameFlow.runLater(new Runnable() {
            @Override
            public void run() {
                MatchController.instance.endTrick();
            }
        });
    }

    public void setPlayerInfo(Drawable avatar, String name) {
        this.avatarDrawable = avatar;
        this.playerName = name;
        this.avatarImage.setDrawable(avatar);
        this.nameLabel.setText(name);
    }

    /**
     * Keeps item.selected and playedCards in step. A selected card is lifted 50 units above its
     * slot over 0.2s and drops back when deselected.
     */
    public final void setTileSelected(Item item, boolean selected) {
        item.selected = selected;
        if (selected) {
            playedCards.add(item.cardId);
            CardMotion.moveCard(item, item.position.x, item.position.y + 50, Align.center, 0.2f, Interpolation.smoother, null);
        } else {
            playedCards.remove(item.cardId);
            CardMotion.moveCard(item, item.position.x, item.position.y, Align.center, 0.2f, Interpolation.smoother, null);
        }
    }

    public void sortCards() {
        // The selection is cleared first so that no card stays lifted or listed in playedCards
        // while the order changes.
        clearSelection();
        handAnalyzer.setHand(handCards, true);
        sortToggled = !sortToggled;
        if (sortToggled) {
            HandRecorder.restore(handCards);
        } else {
            List optimized = handAnalyzer.collectAll();
            handCards.clear();
            handCards.addAll(optimized);
            System.out.println("seat:" + seatId + " addAll HandCards:" + handCards.toString());
        }

        layoutCards(false);
    }

    public final void toggleTile(Item item) {
        setTileSelected(item, !item.selected);
    }

    @Override
    public void addMoney(long amount) {
        super.addMoney(amount);
        // Mirrors the money into MainGame, as setMoney does.
        MainGame.setMoney(moneyLabel.value);
    }

    @Override
    public void onRankReached() {
        // Only the first rank reached counts, so the analytics and lossStreak are updated once per
        // round.
        if (!finished) {
            super.onRankReached();
            GameRoomScreen.instance.setArrangeVisible(false);
            // For example, rank 3 logs "completed_rank3".
            Analytics2.logEvent("completed_rank" + rank, 1);

            if (rank <= 2) {
                Analytics2.logEvent("completed_over_rank2", 1);
            }
            if (rank > 2) {
                lossStreak++;
            } else {
                lossStreak = 0;
            }
        }
    }

    @Override
    public void onTurnTimeout() {
        // A visible play button means the current selection is playable, so it is played
        // automatically; otherwise the turn is passed.
        if (GameRoomScreen.instance.playButton.isVisible()) {
            instance.playCards();
            MatchController.instance.advanceTurn();
            return ;
        }
        passTurn();
    }

    @Override
    public void passTurn() {
        playPassSound();
        // The pass is shown and recorded before the turn moves on to the next seat.
        instance.showPassButton();
        MatchController.instance.advanceTurn();
        GameRoomScreen.instance.hideMainButtons();
    }

    @Override
    public void resetSeat() {
        super.resetSeat();
        sortToggled = false;
    }

    /**
     * Scheduled after a pass; run only ends the current trick through MatchController.
     */
    public class StopAllTask implements Runnable {
        public StopAllTask(TableScene seat) {

        }

        @Override
        public void run() {
            MatchController.instance.endTrick();
        }
    }
}
