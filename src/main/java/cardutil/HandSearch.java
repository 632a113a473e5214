package cardutil;

import card.game.CardRank;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Searches a hand of string cards for the groups that beat a pile of the same shape.
 */
public class HandSearch {

    /** Every card of hand that beats the pile's single card, each as a one-card list. */
    public static List findSingles(List hand, List pile) {
        List found = new ArrayList();
        for (Object card : hand) {
            if (CardRank.beats((String) card, (String) pile.get(0)))
                found.add(new ArrayList(List.of(card)));
        }
        return found;
    }

    /** Every same-rank choice of pile.size() cards whose top card beats the pile's top card. */
    public static List findKinds(List[] cardsByRank, List pile) {
        List found = new ArrayList();
        String pileTop = (String) pile.get(pile.size() - 1);
        for (List group : cardsByRank) {
            for (int mask = 0; mask < 1 << group.size(); mask++) {
                if (Integer.bitCount(mask) != pile.size())
                    continue;
                List kind = new ArrayList();
                for (int i = 0; i < group.size(); i++) {
                    if ((mask & 1 << i) != 0)
                        kind.add(group.get(i));
                }
                if (CardRank.beats((String) kind.get(kind.size() - 1), pileTop))
                    found.add(kind);
            }
        }
        return found;
    }

    /**
     * Every stretch of pile.size() cards inside one of runs whose top card beats the pile's top
     * card. With doubles the stretches start on a pair.
     */
    public static List findStraights(List runs, List pile, boolean doubles) {
        List found = new ArrayList();
        String pileTop = (String) pile.get(pile.size() - 1);
        int step = doubles ? 2 : 1;
        for (Object r : runs) {
            List run = (List) r;
            for (int i = 0; i + pile.size() <= run.size(); i += step) {
                List stretch = new ArrayList(run.subList(i, i + pile.size()));
                if (CardRank.beats((String) stretch.get(stretch.size() - 1), pileTop))
                    found.add(stretch);
            }
        }
        return found;
    }

    /** Sorts cards in place, ascending by rank (3 lowest, 2 highest) then suit. */
    public static void sortCards(List cards) {
        Collections.sort(cards, (a, b) -> value((String) a) - value((String) b));
    }

    private static int value(String card) {
        return CardRank.sortKey(card) * 4 + CardRank.suitValue(card);
    }
}
