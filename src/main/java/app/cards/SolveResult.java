package app.cards;

import util.CardList;

/** How HandSolver.minimumPlays splits some cards: the groups played and the cards left alone. */
public class SolveResult {
    public int cost;
    /** The Combinations played. */
    public CardList<Object> plays;

    public SolveResult(int cost) {
        this.cost = cost;
        plays = new CardList<>();
    }

    /** A copy with its own list of plays. */
    public SolveResult(SolveResult other) {
        cost = other.cost;
        plays = new CardList<>(other.plays);
    }
}
