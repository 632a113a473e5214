package logic;

import app.cards.Card;
import app.cards.GameTable;
import app.cards.HandSolver;
import java.util.ArrayList;
import java.util.List;
import util.CardList;

/**
 * The round operations the seats call on {@link GameTable#instance()}. Seats name their cards as
 * strings ("1s".."13h", see {@link Card#getName()}); the table holds {@link Card}s.
 */
public final class GameFlow {
    /** Set when the last play, pass or leaving seat ended the trick. */
    private static boolean trickEnded;

    private GameFlow() {
    }

    /** Gives the seat the named cards as its hand. The turn stays where reset put it. */
    public static void dealCards(int seat, List<String> names) {
        CardList<Card> hand = GameTable.instance().player(seat).hand();
        CardList<Card> cards = pack(names);
        hand.clear();
        for (int i = 0; i < cards.size; i++) hand.add(cards.get(i));
    }

    /** The seat plays these cards; the turn moves on. */
    public static void setPlayed(int seat, CardList<Card> cards) {
        trickEnded = GameTable.instance().play(seat, cards);
    }

    /** The names of the cards, in list order, in a new list. */
    public static List<String> toCards(CardList<Card> cards) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < cards.size; i++) names.add(cards.get(i).getName());
        return names;
    }

    /** The named cards, ascending. */
    public static CardList<Card> pack(List<String> names) {
        CardList<Card> cards = new CardList<>();
        for (String name : names) cards.add(Card.fromName(name));
        return HandSolver.sortCards(cards, true);
    }

    /** The seat passes and sits out until the trick ends. */
    public static void passSeat(int seat) {
        trickEnded = GameTable.instance().pass(seat);
    }

    /** Runs r (the table clear) only when the action just before ended the trick. */
    public static void runLater(Runnable r) {
        if (!trickEnded) return;
        trickEnded = false;
        r.run();
    }

    /** The seat emptied its hand: it is ranked next in finishing order. */
    public static void markFinished(int seat) {
        trickEnded |= GameTable.instance().leave(seat, GameTable.PlayerState.WON);
    }

    /** The seat is burned: it still holds all its cards when another seat finishes first. */
    public static void declareWin(int seat) {
        trickEnded |= GameTable.instance().leave(seat, GameTable.PlayerState.DEAD);
    }

    /**
     * The first seat whose dealt hand wins at once: four 2s, a dragon from 3 to the ace, six
     * pairs, or five consecutive pairs without 2s. -1 when none does.
     */
    public static int findInstantWinner() {
        for (int seat = 0; seat < 4; seat++) {
            CardList<Card> hand = GameTable.instance().player(seat).hand();
            int[] count = new int[13];
            for (int i = 0; i < hand.size; i++) count[hand.get(i).rank()]++;
            boolean dragon = true;
            int pairs = count[12] / 2, run = 0, longestRun = 0;
            for (int r = 0; r < 12; r++) {
                dragon &= count[r] > 0;
                pairs += count[r] / 2;
                run = count[r] >= 2 ? run + 1 : 0;
                longestRun = Math.max(longestRun, run);
            }
            if (count[12] == 4 || dragon || pairs >= 6 || longestRun >= 5) return seat;
        }
        return -1;
    }
}
