package app.cards;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import util.CardList;

/**
 * The state of the game at the table: the four seats and their hands (kept ascending), whose turn
 * it is, the play on the table and the seat that made it. Seats act in the order 0, 1, 2, 3. A
 * seat that passed sits out until the trick ends, which happens when every other seat still in it
 * has passed; the last player (or, once it has finished, the next playing seat) then leads.
 */
public class GameTable {
    public enum PlayerState { PLAYING, WON, DEAD }

    /** A seat and its cards. */
    public static class Player {
        public final int seat;
        private final CardList<Card> hand = new CardList<>();

        Player(int seat) {
            this.seat = seat;
        }

        public CardList<Card> hand() {
            return hand;
        }
    }

    /** One action of a seat: the cards played, none for a pass. */
    public record Move(int seat, CardList<Card> cards) {
    }

    private static final GameTable table = new GameTable();

    private final Player[] players = { new Player(0), new Player(1), new Player(2), new Player(3) };
    private final PlayerState[] states = new PlayerState[4];
    private final boolean[] passed = new boolean[4];
    private final CardList<Card> currentPlay = new CardList<>();
    private final List<Integer> finishOrder = new ArrayList<>();
    private final List<Move> moves = new ArrayList<>();
    private int turn;
    private int lastPlayer;

    private GameTable() {
        Arrays.fill(states, PlayerState.PLAYING);
    }

    public static GameTable instance() {
        return table;
    }

    /**
     * Empties the table for a new game. The opener is the last game's winner; after a game that
     * nobody finished and nobody played in (an instant win) it is the turn set then, else seat 0.
     */
    public static void reset() {
        GameTable t = table;
        int opener = !t.finishOrder.isEmpty() ? t.finishOrder.get(0) : t.moves.isEmpty() ? t.turn : 0;
        for (Player p : t.players) p.hand.clear();
        Arrays.fill(t.states, PlayerState.PLAYING);
        Arrays.fill(t.passed, false);
        t.currentPlay.clear();
        t.finishOrder.clear();
        t.moves.clear();
        t.turn = t.lastPlayer = opener;
    }

    public int getTurn() {
        return turn;
    }

    public void setTurn(int seat) {
        turn = seat;
    }

    /** The seat that owns the table: it made the play on it, or leads when the table is empty. */
    public int lastPlayer() {
        return lastPlayer;
    }

    /** The play on the table, ascending; empty when a trick starts. */
    public CardList<Card> currentPlay() {
        return currentPlay;
    }

    public Player player(int seat) {
        return players[seat];
    }

    public PlayerState[] states() {
        return states;
    }

    public PlayerState stateOf(int seat) {
        return states[seat];
    }

    public int playingCount() {
        int n = 0;
        for (PlayerState s : states) if (s == PlayerState.PLAYING) n++;
        return n;
    }

    public List<Move> getMoves() {
        return moves;
    }

    /** The seat plays these cards out of its hand. Returns whether that ended the trick. */
    public boolean play(int seat, CardList<Card> cards) {
        CardList<Card> played = HandSolver.sortCards(new CardList<>(cards), true);
        currentPlay.clear();
        for (int i = 0; i < played.size; i++) {
            players[seat].hand.remove(played.get(i), true);
            currentPlay.add(played.get(i));
        }
        moves.add(new Move(seat, played));
        lastPlayer = seat;
        turn = next(seat, true);
        return endTrickIfOver();
    }

    /** The seat passes. Returns whether that ended the trick. */
    public boolean pass(int seat) {
        moves.add(new Move(seat, new CardList<>()));
        return leaveTrick(seat);
    }

    /**
     * The seat is out of the game: WON (ranked in finishing order) or DEAD. Returns whether that
     * ended the trick.
     */
    public boolean leave(int seat, PlayerState state) {
        states[seat] = state;
        if (state == PlayerState.WON) finishOrder.add(seat);
        return turn == seat && leaveTrick(seat);
    }

    /** The seat stops acting in this trick; on an empty table the lead moves on. */
    private boolean leaveTrick(int seat) {
        if (currentPlay.size == 0) {
            lastPlayer = turn = next(seat, false);
            return false;
        }
        passed[seat] = true;
        turn = next(seat, true);
        return endTrickIfOver();
    }

    /** The first seat after seat that is playing (and, with skipPassed, has not passed). */
    private int next(int seat, boolean skipPassed) {
        for (int k = 1; k <= 4; k++) {
            int s = (seat + k) % 4;
            if (states[s] == PlayerState.PLAYING && !(skipPassed && passed[s])) return s;
        }
        return seat;
    }

    private boolean endTrickIfOver() {
        for (int s = 0; s < 4; s++) {
            if (s != lastPlayer && states[s] == PlayerState.PLAYING && !passed[s]) return false;
        }
        currentPlay.clear();
        Arrays.fill(passed, false);
        lastPlayer = turn = states[lastPlayer] == PlayerState.PLAYING ? lastPlayer : next(lastPlayer, false);
        return true;
    }
}
