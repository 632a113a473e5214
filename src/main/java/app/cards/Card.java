package app.cards;

/**
 * A playing card. Rank 0..12 runs from the 3 up to the 2 (12); suits s, c, d, h are 0..3, and
 * rank * 4 + suit orders all 52 cards. There is one instance per card.
 */
public final class Card {
    public enum Rank { k3, k4, k5, k6, k7, k8, k9, k10, kJ, kQ, kK, kA, k2 }

    public enum Suit { spades, clubs, diamonds, hearts }

    private static final String SUITS = "scdh";
    private static final Card[] DECK = new Card[52];

    static {
        for (int i = 0; i < DECK.length; i++) {
            DECK[i] = new Card((byte) (i / 4), Suit.values()[i % 4]);
        }
    }

    public final byte rank;
    private final Suit suit;

    private Card(byte rank, Suit suit) {
        this.rank = rank;
        this.suit = suit;
    }

    public byte rank() {
        return rank;
    }

    public Suit suit() {
        return suit;
    }

    /** The string form used by the seats: "1" for the ace, "2".."13", then the suit letter. */
    public String getName() {
        int r = rank + 3;
        return (r == 14 ? "1" : r == 15 ? "2" : String.valueOf(r)) + SUITS.charAt(suit.ordinal());
    }

    /** The card whose string form is name, such as "1s", "10h" or "2d". */
    public static Card fromName(String name) {
        int suit = SUITS.indexOf(name.charAt(name.length() - 1));
        int r = Integer.parseInt(name.substring(0, name.length() - 1));
        if (suit < 0 || r < 1 || r > 13) throw new IllegalArgumentException("not a card: " + name);
        return DECK[(r + 10) % 13 * 4 + suit];
    }
}
