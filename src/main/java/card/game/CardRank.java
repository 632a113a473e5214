package card.game;

/**
 * Helpers for comparing cards by rank and suit.
 */
public abstract class CardRank {

    /** Returns true if card1 is higher (more powerful) than card2. */
    public static boolean beats(String card1, String card2) {
        int rank1 = rank(card1);
        int rank2 = rank(card2);
        if (rank1 > rank2) return true;
        // Equal ranks fall back to suit; equal rank and suit, or suits outside h, d and c on both
        // cards, give false.
        if (rank1 == rank2 && suitValue(card1) > suitValue(card2)) return true;
        return false;
    }

    /** Rank of a card with 2 -> 16 and Ace -> 14. */
    public static int rank(String card) {
        int value;
        // Two-character cards take the rank from the first character, while longer ones add 10 to
        // the second. For example, "12d" gives '2' + 10 - '0' = 12.
        if (card.length() <= 2) {
            value = card.charAt(0);
        } else {
            value = card.charAt(1) + 10;
        }
        value -= '0';
        if (value == 1) value = 14;  // Ace
        // Ranks come out as 3..14 and 16, and 15 is never produced.
        if (value == 2) value = 16;  // 2
        return value;
    }

    /** Rank of a card normalized to 3 -> 0 (zero-based, 3 the lowest). */
    public static int sortKey(String card) {
        int value;
        if (card.length() <= 2) {
            value = card.charAt(0);
        } else {
            value = 10 + card.charAt(1);
        }
        value -= '0';
        if (value == 1) value = 14;   // Ace
        // Unlike rank, 2 maps to 15 here, so after the shift the keys run without gaps from 0 (3)
        // to 12 (2).
        if (value == 2) value = 15;   // 2
        value -= 3;                   // 3 becomes 0
        return value;
    }

    /** Value of a suit character (h=3 highest, c=1 lowest, anything else 0). */
    public static int suitValue(char suit) {
        if (suit == 'h') return 3;
        if (suit == 'd') return 2;
        if (suit == 'c') return 1;
        return 0;
    }

    /** Suit value of the last character of a card string. */
    public static int suitValue(String card) {
        return suitValue(card.charAt(card.length() - 1));
    }

    /** Last character of a card string (its suit). */
    public static char lastChar(String card) {
        return card.charAt(card.length() - 1);
    }
}
