package app.cards;

import util.CardList;

/**
 * Cards played together. The list is kept as given: no copy and no sorting.
 */
public class Combination {
    /** HandSolver.addSubCombinations switches on this declaration order. */
    public enum HandType { NULL, SINGLE, PAIR, STRAINGHT, THREE_OF_KIND, FOUR_OF_KIND, PAIR_STRAINGHT }

    private final CardList<Card> cards;

    /** An empty combination, standing for none. */
    public Combination() {
        this(new CardList<>());
    }

    public Combination(CardList<Card> cards) {
        this.cards = cards;
    }

    /** The live list of cards. */
    public CardList<Card> cards() {
        return cards;
    }

    public Card card(int index) {
        return cards.get(index);
    }

    /** The kind of hand the cards make now. */
    public HandType type() {
        return HandSolver.classifyHand(cards);
    }

    /** Whether these cards can be played on the given ones. */
    public boolean beats(CardList<Card> other) {
        return HandSolver.canBeat(cards, other);
    }

    public boolean outranks(Combination other) {
        return beats(other.cards);
    }
}
