/*
 * Runs one four-seat card match on screen: the deal, turn rotation, the per-turn timer, scoring
 * and the move to the result screen. A restart goes through offerAdReward or restartMatch, which
 * schedule resetGame and then animateDeal; finishDealAnimation waits one second and calls
 * beginPlay, which either settles an instant win or starts the turn loop. In live play a bot ends
 * its turn through delayAutoPlay into advanceTurn (startTurn, then runTurn), while seat 0 waits
 * for the player's input. In replay mode replayNextTurn applies recorded turns instead.
 * currentTurn follows GameTable's turn, and TurnHistory records turns or supplies them for replay.
 */
package app.game;

import app.cards.GameTable;
import app.cards.HandSolver;
import app.cards.Status;
import app.game2.Board;
import app.game2.Item;
import app.game2.PlayerSeat;
import app.game2.Reward;
import app.game2.TableScene;
import app.screen.ConfirmDialog;
import app.screen.GameRoomScreen;
import app.screen.LobbyScreen;
import app.screen.ResultScreen;
import app.screen.ScreenBase;
import app.analytics.Tracker;
import app.core.Assets;
import app.core.FloatText;
import app.core.GameUtil;
import app.core.Screen;
import card.game.PlayerPool;
import card.game.TurnHistory;
import app.audio.Sound;
import app.util.Analytics2;
import app.util.TimeFormat;
import app.util.Timing;
import logic.GameFlow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.utils.Align;

public class MatchController {

    /**
     * Holds the card actors; board.cards is the deck order of card ids that dealing reads by
     * index.
     */
    public Board board;
    /**
     * Four seats indexed by seat number; index 0 is the local player (a TableScene), and 1 to 3
     * are bots.
     */
    public PlayerSeat[] players;
    /**
     * Copy of players in seat order, used as the source of the ranking list in showResults.
     */
    public List playerList;
    /**
     * Seat index 0 to 3 whose turn it is, or -1 while a recorded table clear is replayed.
     */
    public int currentTurn = 0;
    /**
     * Counts deal-sound calls so that only some cards make a sound; see playDealSound.
     */
    int dealSoundCounter = 1;
    /**
     * Seconds left in the current turn; updateCountdown only runs the timer while it is above
     * zero.
     */
    public float countdown;
    /**
     * Set true one second after the deal animation ends and cleared by resetGame.
     */
    public boolean ready;
    /**
     * Set by the constructor, so it points to the most recently built controller.
     */
    public static MatchController instance;


    public MatchController() {
        // Assigned before setupPlayers so that code reached during seat setup already sees this
        // controller.
        instance = this;
        this.board = new Board(GameRoomScreen.overlayLayer);
        setupPlayers();
    }

    // Plays one of the deal sounds at intervals while the cards fly out.
    private void playDealSound() {
        // Trace from the start value 1: calls 1 and 2 raise it to 2 and 3, call 3 reaches 4, steps
        // to 5 and plays; the next sound comes at 9. So every third card plays, with index 5, 9,
        // 13… modulo the array length.
        dealSoundCounter++;
        if (dealSoundCounter % 4 == 0) {
            dealSoundCounter++;
            Sound.play(Assets.instance.dealSounds[dealSoundCounter % Assets.instance.dealSounds.length]);
        }
    }

    private static void addCardToSeat(PlayerSeat seat, Item item) {
        // Only the card id goes into the seat's hand; the Item actor stays where its animation
        // left it.
        seat.addToHandCard(item.cardId);
    }

    private void restartMatch() {
        // The balance is shown at once, before the delayed reset runs.
        TableScene.instance.setMoney(MainGame.money);
        // The wait is longer when any of seats 1–3 reports replaceIfBroke. The loop stops at the
        // first true, so later seats are not asked.
        GameRoomScreen.runDelayed(replaceBrokeBots() ? 1.2f : 0.2f, new MatchRestartTask(this));
    }

    private static void showNotEnoughMoney() {
        LobbyScreen.instance.show();
        ConfirmDialog.instance.showMessage("Bạn không đủ tiền để chơi mức cược hiện tại");
    }

    private static void collectAdReward(long money, Runnable onPaid, Boolean rewarded) {
        // An ad closed before its reward pays nothing, as if the offer were declined.
        if (!rewarded) {
            showNotEnoughMoney();
            return;
        }
        // Money is credited before the callback runs, so restartMatch passes the new balance to
        // setMoney.
        MainGame.collectMoney(money);
        onPaid.run();
    }

    private static void watchAdForMoney(long money, Runnable r) {
        // The ad callback hands back an Object, which is cast to Boolean here.
        Tracker.instance.showRewardedAd((result) -> collectAdReward(money, r, (Boolean) result));
    }


    public final void animateDeal() {

        // Deck index of the first card of the current round.
        int cardsDealt = 0;

        // 13 rounds of 4 cards deal 52 cards, so board.cards must hold at least 52 ids. Card i
        // goes to seat i % 4, and each round starts 0.1 s after the previous one.
        for (int round = 0; round < 13; round++) {
            int end = cardsDealt + 4;
            for (int cardIndex = cardsDealt; cardIndex < end; cardIndex++) {

                // Always 0 to 3 within a round: seat 0 gets the first card of the round.
                int seatIndex = cardIndex - cardsDealt;


                spawnItem(seatIndex, cardIndex, round * 0.1f);


            }
            cardsDealt = end;
        }

        // The last round starts at 1.2 s and each flight lasts 0.33 s, so all cards have landed
        // before this 2 s timer arranges the hands.
        GameRoomScreen.runDelayed(2.0f, new Runnable() {
            @Override
            public void run() {
                finishDealAnimation();
            }
        });
    }


    public void addScore(int seat, long amount) {
        awardPlayer(seat, amount, 0);
    }

    /**
     * Adds the money to the seat at once; only the floating amount shown at the seat's centre
     * waits for delay. Negative amounts are passed through unchanged.
     */
    public void awardPlayer(int seat, long amount, float delay) {
        PlayerSeat player = players[seat];
        player.addMoney(amount);
        Reward.show(amount,
                player.getX(Align.center),
                player.getY(Align.center), Align.center, delay);
    }

    public void clearBoard() {
        Board.instance.clear();
    }

    public void resetGame() {
        ready = false;
        HandLayout.instance.clearHand();
        board.clear();
        // Shuffling comes before TurnHistory.reset so that the history records the shuffled order.
        // In replay mode, the next line swaps the deck for the recorded deal order.
        board.shuffle();
        TurnHistory.instance.reset(board.cards);
        if (TurnHistory.fromFile)
            board.cards = TurnHistory.instance.dealOrder;

        for (PlayerSeat p : players)
            p.resetSeat();
        HandSolver.resetCache();
        GameTable.reset();
        GameTable gt = GameTable.instance();
        gt.getMoves().clear();
        // GameTable was reset just above, so its opening turn decides who leads.
        currentTurn = gt.getTurn();
    }

    public final void scheduleItemAnimation(Item item, float targetX, float targetY, int align, PlayerSeat seat, float delay) {

        DelayAction delayE = Actions.delay(delay);
        // Shrink, rotation and move all last 0.33 s and run in parallel after the delay.
        ScaleToAction shrink = Actions.scaleTo(0.6f, 0.6f, 0.33f);

        RotateToAction rotate = Actions.rotateTo(GameUtil.randomInt(0, 360), 0.33f);
        MoveToAction path = Actions.moveToAligned(targetX, targetY, align, 0.33f, Interpolation.smoother);

        // The card joins the seat's hand only when its flight ends. The sound plays as the flight
        // begins.
        item.addAction(Actions.sequence(delayE, Actions.run(() -> playDealSound()), Actions.parallel(shrink, rotate, path), Actions.run(() -> addCardToSeat(seat, item))));


    }

    public void startTurn() {
        // The outgoing seat is referenced before currentTurn changes: its bar is shown full and
        // its frame hidden. Only then is the new turn read from GameTable, which must already have
        // advanced.
        this.countdown = Timing.turnDuration;
        players[currentTurn].updateProgress(0.99f);
        players[currentTurn].hoverFrame.setVisible(false);
        GameTable gt = GameTable.instance();
        currentTurn = gt.getTurn();
        players[currentTurn].showHoverFrame();

    }

    public final void finishDealAnimation() {
        countdown = Timing.turnDuration;
        for (PlayerSeat seat : players) {
            seat.arrangeHand();
        }
        GameRoomScreen.runDelayed(1, new Runnable() {
            @Override
            public void run() {
                ready = true;
                GameRoomScreen.instance.backButton.setVisible(true);
                beginPlay();

            }
        });
    }

    /**
     * With too little money for the current bet, this offers ten times the bet for an ad (bet 500
     * offers 5000) if one is ready. Otherwise it shows the not-enough-money message. With enough
     * money it restarts at once.
     */
    public void offerAdReward() {
        Runnable restart = () -> restartMatch();
        Runnable notEnough = () -> showNotEnoughMoney();

        if (MainGame.money < ScreenBase.currentBet) {
            long money = ScreenBase.currentBet * 10;
            String moneyStr = TimeFormat.format(money);

            if (Tracker.instance.isAdReady()) {
                ConfirmDialog.instance.showConfirm("Bạn có muốn xem quảng cáo để nhận " +
                        moneyStr + " không?", notEnough, () -> watchAdForMoney(money, restart), "KHÔNG", "XEM VIDEO");
            } else {
                notEnough.run();
            }
        } else {
            restart.run();
        }

    }

    public void updateCountdown() {
        // The timer does not run during replay or when the game is not playing.
        if (!TurnHistory.fromFile && MainGame.instance.isPlaying()) {
            // A zero turnDuration disables the timer and avoids dividing by zero below. The
            // countdown > 0 guard makes the timeout fire once: after it drops to zero or below,
            // later frames skip it.
            if (countdown > 0 && Timing.turnDuration > 0) {
                countdown = countdown - GameUtil.deltaTime();
                // Progress is the fraction of the turn left, e.g. 7.5 s of 15 gives 0.5.
                players[currentTurn].updateProgress(countdown / Timing.turnDuration);
                if (countdown <= 0) {
                    players[currentTurn].onTurnTimeout();
                }
            }
        }
    }

    public void runTurn() {

        if (MainGame.instance.isPlaying()) {
            GameTable gt = GameTable.instance();
            GameUtil.log("turn " + currentTurn + " gTurn " + gt.getTurn());

            // Seat 0 only refreshes its buttons and waits for input. Bots play after their own
            // delay and then call advanceTurn, which calls runTurn again.
            if (currentTurn == 0) {
                GameRoomScreen.instance.updateButtons();
                TableScene.instance.updatePlayButton();
            } else {
                players[currentTurn].delayAutoPlay(new Runnable() {
                    @Override
                    public void run() {
                        advanceTurn();
                    }
                });
            }
        }
    }


    public final void spawnItem(int playerIndex, int cardIndex, float delay) {
        PlayerSeat player = players[playerIndex];

        // A random offset of up to 4 units around the seat's centre keeps the dealt cards from
        // stacking exactly.
        float targetX = GameUtil.randomFloat(-4, 4) + player.getX(Align.center);
        float targetY = GameUtil.randomFloat(-4, 4) + player.getY(Align.center);

        Item card = board.getCard((String) board.cards.get(cardIndex));
        scheduleItemAnimation(card, targetX, targetY, Align.center, player, delay);
    }

    public void advanceTurn() {
        startTurn();
        runTurn();
    }

    public final boolean replaceBrokeBots() {
        // Starts at 1, so the local player's seat is never replaced. Returns at the first seat
        // that reports a replacement.
        for (int i = 1; i < players.length; i++) {
            if (players[i].replaceIfBroke())
                return true;
        }
        return false;
    }

    public boolean isPlayerTurn() {
        return currentTurn == 0;
    }

    public final void beginPlay() {
        int winner = GameFlow.findInstantWinner();


        // An instant win pays the winner six bets and takes two bets from each of the other three
        // seats, so the totals cancel: bet 1000 gives +6000 and -2000 three times.
        if (winner != -1) {
            GameTable gt = GameTable.instance();
            gt.setTurn(winner);
            GameUtil.randomInt(0, 2);
            Sound.play(Assets.instance.instantWinSound);
            players[winner].showBonusIcon("toitrang");
            MainGame.instance.stopGame();
            addScore(winner, ScreenBase.currentBet * 6);
            for (int i = 0; i < players.length; i++) {
                if (i != winner) {
                    addScore(i, -ScreenBase.currentBet * 2);
                }
            }
            showResults();
        } else {
            // The seat chosen by resetGame is highlighted before the first turn runs.
            players[currentTurn].showHoverFrame();
            if (TurnHistory.fromFile)
                replayNextTurn();
            else
                runTurn();
        }
    }

    public void rewardAll(int winner) {

        // Pays out only while rankCounter is 0 or 1. The deal bonus of every seat is summed and
        // credited to the winner after 2.5 s.
        if (PlayerSeat.rankCounter <= 1) {
            long total = 0;
            for (int x = 0; x < players.length; x++) {
                total = total + players[x].applyDealBonus();
            }
            // A zero total shows no reward.
            if (total != 0) {
                awardPlayer(winner, total, 2.5f);
            }
        }
    }

    public void collectLeftoverPenalties(int winner) {
        long total = 0;
        for (int x = 0; x < players.length; x++) {
            // Only seats that hold between 1 and 12 cards are charged; a seat with no cards or
            // with all 13 is skipped. The sum is credited to the winner after 1.5 s.
            if (players[x].handCards.size() > 0 && players[x].handCards.size() < 13) {
                total = total + players[x].applyTwoPenalty();
                total = total + players[x].applyHangBonus();
            }
        }
        if (total != 0) {
            awardPlayer(winner, total, 1.5f);
        }


    }

    public void endGame() {
        Analytics2.logEvent("gameCount", 1);
        for (PlayerSeat seat : players
        ) {
            // Any seat still playing is settled at rank 4 before results are shown.
            if (!seat.isFinished()) {
                seat.settleRankScore(4);
            }

        }

        MainGame.instance.stopGame();
        showResults();
    }

    public final void setupPlayers() {
        this.players = new PlayerSeat[4];
        // Seat layout: 0 at the bottom centre, 1 on the right, 2 at the top, 3 on the left.
        players[0] = new TableScene(Screen.width / 2, 30, Align.bottom, GameRoomScreen.seatLayer);
        players[1] = new PlayerSeat(1, Screen.width - 140, Screen.height / 2, Align.right, false, GameRoomScreen.seatLayer);
        players[1].moveAvatarBox(Align.right);
        players[2] = new PlayerSeat(2, Screen.width / 2, Screen.height - 20, Align.top, true, GameRoomScreen.seatLayer);
        players[2].moveAvatarBox(Align.left);
        players[3] = new PlayerSeat(3, 140, Screen.height / 2, Align.left, false, GameRoomScreen.seatLayer);
        players[3].moveAvatarBox(Align.left);

        // Neighbours form the cycle 0→1→2→3→0.
        players[0].neighbour = players[1];
        players[1].neighbour = players[2];
        players[2].neighbour = players[3];
        players[3].neighbour = players[0];

        // The pool is constructed before the assignBot calls below, which go through
        // PlayerPool.instance.
        new PlayerPool();

        // Bots take the three seats other than the local player's.
        PlayerPool.instance.assignBot(players[1], 1);
        PlayerPool.instance.assignBot(players[2], 2);
        PlayerPool.instance.assignBot(players[3], 0);
        playerList = new ArrayList();

        for (PlayerSeat seat : players) {
            playerList.add(seat);
        }
        for (int i = 0; i < 4; i++) {
            // Each rank icon sits 46 units above its seat group's centre, and the badge built in
            // the next loop is placed on that icon.
            players[i].rankIcon.setPosition(players[i].seatGroup.getX(Align.center), players[i].seatGroup.getY(Align.center) + 46, Align.center);
        }

        for (int i = 0; i < 4; i++) {

            players[i].rankBadge = new FloatText("rank", players[i].rankIcon.getX(Align.center), players[i].rankIcon.getY(Align.center), GameRoomScreen.overlayLayer);
        }
    }


    public void clearPlayers() {
        // A zero countdown stops updateCountdown from running until a turn sets it again.
        countdown = 0;
        GameRoomScreen.instance.hideActionButtons();
        for (PlayerSeat s : players) {
            // Every seat except the local player's gets a new bot.
            if (!s.equals(TableScene.instance)) {
                PlayerPool.instance.replaceBot(s, false);
            }
        }
        TableScene.instance.setMoney(MainGame.money);
    }

    public void endTrick() {
        for (PlayerSeat player : players) {
            player.passButton.setVisible(Status.passVisible);
        }
        HandLayout.instance.clearCards(0.4f);
        // Turn −1 marks a table clear; replayNextTurn replays it as endTrick.
        TurnHistory.instance.addTurn(-1, null);
    }

    public final void showResults() {
        Tracker.instance.logEvent("EndGame");
        Tracker.instance.logEvent("Player_Rank_" + TableScene.instance.rank);
        // Sorted on a copy in ascending rank, so rank 1 comes first; playerList keeps seat order.
        ArrayList<PlayerSeat> ranking = new ArrayList();
        ranking.addAll(playerList);
        java.util.Collections.sort(ranking, new Comparator<PlayerSeat>() {
            public int compare(PlayerSeat o1, PlayerSeat o2) {
                return o1.rank - o2.rank;
            }
        });

        GameRoomScreen.runDelayed(1, new Runnable() {
            public void run() {
                // If the reward offer throws, the exception is ignored so that the results are
                // still filled in.
                try {
                    if (!(MainGame.money >= 100000)) {
                        MainGame.showRewardOffer(ScreenBase.currentBet * 10);
                    }
                } catch (Exception e) {
                }
                ResultScreen.instance.populateResults(ranking);
            }
        });


        GameRoomScreen.instance.backButton.setVisible(false);

    }

    public void replayNextTurn() {
        // Does nothing unless in replay mode, the game is playing and recorded turns remain.
        if (!TurnHistory.fromFile)
            return;
        if (!MainGame.instance.isPlaying() || TurnHistory.instance.isFinished())
            return;
        currentTurn = TurnHistory.instance.currentTurn();
        // −1 is the table-clear entry recorded by endTrick.
        if (currentTurn != -1)
            players[currentTurn].onPlayedCards(TurnHistory.instance.currentPlayed());
        else
            endTrick();
        // The history is advanced only after the current entry has been applied.
        TurnHistory.instance.nextTurn();
    }

}
