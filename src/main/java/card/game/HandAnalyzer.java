package card.game;

import app.util.Hand;
import cardutil.HandSearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Analyzes the local player's hand and provides playable-card hints.
 */
public class HandAnalyzer {

    /** All cards in hand, sorted. */
    public List hand;
    /** Single cards not used by any combination. */
    public List singleCards;
    /** Straight groups in hand. */
    public List straights;
    /** Double-straight groups in hand. */
    public List doubleStraights;
    /** Cards grouped by rank (index 0..16). */
    public List[] cardsByRank;


    public HandAnalyzer() {
        singleCards = new ArrayList();
        hand = new ArrayList();
        straights = new ArrayList();
        doubleStraights = new ArrayList();
        // Indexed directly by CardRank.rank, whose values run 3..16, so 17 slots are needed. Slots
        // 0..2 and 15 stay empty.
        cardsByRank = new List[17];
        for (int i = 0; i < 17; i++) {
            cardsByRank[i] = new ArrayList();
        }
    }

    /** Returns false when a selected card has a rank outside series; otherwise overwrites cards of series with the selected cards of the same rank and returns true. */
    public static boolean mergeIntoRun(List series, List selected) {
        int seriesLow = CardRank.rank((String) series.get(0));
        int seriesHigh = CardRank.rank((String) series.get(series.size() - 1));
        for (Iterator it = selected.iterator(); it.hasNext(); ) {
            int cardRank = CardRank.rank((String) it.next());
            if (cardRank < seriesLow || cardRank > seriesHigh)
                return false;
        }
        replaceSameRank(series, selected);
        return true;
    }

    /** Overwrite cards of series with the selected cards that share the same rank. */
    public static void replaceSameRank(List series, List selected) {
        // Walks series once in order, and each matching card is overwritten by the next selected
        // card, so selected must follow the rank order of series. For example, series [3s, 4s, 5s]
        // with selected [4h, 5h] becomes [3s, 4h, 5h]. An empty selection leaves series as it is.
        if (selected.isEmpty())
            return;
        int targetRank = CardRank.rank((String) selected.get(0));
        int selectedIndex = 0;
        for (int i = 0; i < series.size(); i++) {
            if (targetRank != CardRank.rank((String) series.get(i)))
                continue;
            series.set(i, (String) selected.get(selectedIndex));
            selectedIndex++;
            if (selectedIndex >= selected.size())
                break;
            targetRank = CardRank.rank((String) selected.get(selectedIndex));
        }
    }

    public void clearAll() {
        hand.clear();
        singleCards.clear();
        for (int i = 0; i < cardsByRank.length; i++)
            cardsByRank[i].clear();
        straights.clear();
        doubleStraights.clear();
    }

    public boolean containsBomb(List cards) {
        Hand playedPattern = new Hand(cards);
        for (Iterator it = doubleStraights.iterator(); it.hasNext(); ) {
            List straight = (List) it.next();
            // Only double straights of 8 or more cards, that is four consecutive pairs, count
            // here.
            if (straight.size() >= 8 && Hand.beats(new Hand(straight), playedPattern)) {
                return true;
            }
        }
        return false;
    }

    /** Find a hand combination matching the played pile's pattern. */
    public final List findMatch(List selected, List pile) {
        List result;
        Hand pilePattern = new Hand(pile);

        // Match single cards
        if (pilePattern.type == Hand.Type.Single) {
            // Same-type matches are tried first. The special cases below only return when no
            // same-type group holds the selected cards.
            result = HandSearch.findSingles(hand, pile);
            for (Iterator it = result.iterator(); it.hasNext(); ) {
                List singles = (List) it.next();
                if (singles.containsAll(selected))
                    return singles;
            }
        }

        // Match kinds (pairs, triples)
        if (pilePattern.type == Hand.Type.Kind) {
            result = HandSearch.findKinds(cardsByRank, pile);
            for (Iterator it = result.iterator(); it.hasNext(); ) {
                List kinds = (List) it.next();
                if (kinds.containsAll(selected))
                    return kinds;
            }
        }

        // Match straights
        if (pilePattern.type == Hand.Type.Straight) {
            result = HandSearch.findStraights(straights, pile, false);
            for (Iterator it = result.iterator(); it.hasNext(); ) {
                List straight = (List) it.next();
                if (mergeIntoRun(straight, selected))
                    return straight;
            }
        }

        // Match double straights
        if (pilePattern.type == Hand.Type.DoubleStraight) {
            result = HandSearch.findStraights(doubleStraights, pile, true);
            for (Iterator it = result.iterator(); it.hasNext(); ) {
                List doubles = (List) it.next();
                if (doubles.containsAll(selected))
                    return doubles;
            }
        }

        // Single 2: beat with a run of three or more pairs or four of a kind
        if (pilePattern.type == Hand.Type.Single && pilePattern.rank == 16) {
            for (Iterator it = doubleStraights.iterator(); it.hasNext(); ) {
                List doubles = (List) it.next();
                if (doubles.size() > 5 && doubles.containsAll(selected))
                    return doubles;
            }
            for (int i = 0; i < cardsByRank.length; i++) {
                List sameRank = cardsByRank[i];
                if (sameRank.size() >= 4 && sameRank.containsAll(selected))
                    return sameRank;
            }
        }
        // A pair of 2s needs at least four consecutive pairs, which is more than 7 cards.
        if (pilePattern.type == Hand.Type.Kind && pilePattern.rank == 16 && pilePattern.size == 2) {
            for (Iterator it = doubleStraights.iterator(); it.hasNext(); ) {
                List doubles = (List) it.next();
                if (doubles.size() > 7 && doubles.containsAll(selected))
                    return doubles;
            }
        }
        // Four of a kind is answered only by four or more consecutive pairs.
        if (pilePattern.type == Hand.Type.Kind && pilePattern.size == 4) {
            for (Iterator it = doubleStraights.iterator(); it.hasNext(); ) {
                List doubles = (List) it.next();
                if (doubles.size() >= 8 && doubles.containsAll(selected))
                    return doubles;
            }
        }
        // Three consecutive pairs are answered by four of a kind first, then by four or more
        // pairs.
        if (pilePattern.type == Hand.Type.DoubleStraight && pilePattern.size == 6) {
            for (int i = 0; i < cardsByRank.length; i++) {
                List sameRank = cardsByRank[i];
                if (sameRank.size() >= 4 && sameRank.containsAll(selected))
                    return sameRank;
            }
            for (Iterator it = doubleStraights.iterator(); it.hasNext(); ) {
                List doubles = (List) it.next();
                if (doubles.size() >= 8 && doubles.containsAll(selected))
                    return doubles;
            }
        }
        // No group holds all the selected cards for the pile's pattern.
        return null;
    }

    /** Find the whole card set that contains the selected cards. */
    public List findHint(List selected, List pile) {
        // A non-empty pile limits hints to groups that answer its pattern. An empty pile lets any
        // group be led.
        if (pile.size() > 0) {
            return this.findMatch(selected, pile);
        }
        // A lone selected card is not expanded into a group.
        if (selected.size() <= 1)
            return null;
        // Same-rank groups are checked before straights and double straights, so the first group
        // containing the selection wins.
        for (int i = 0; i < cardsByRank.length; i++) {
            List sameRank = cardsByRank[i];
            if (sameRank.containsAll(selected))
                return sameRank;
        }
        for (Iterator it = straights.iterator(); it.hasNext(); ) {
            List straight = (List) it.next();
            if (straight.containsAll(selected))
                return straight;
        }
        for (Iterator it = doubleStraights.iterator(); it.hasNext(); ) {
            List doubles = (List) it.next();
            if (doubles.containsAll(selected))
                return doubles;
        }
        return null;
    }

    /** True when the hand holds a group that answers pile (any card when pile is empty). */
    public boolean isValid(List pile) {
        if (pile.isEmpty())
            return !hand.isEmpty();
        Hand pileHand = new Hand(pile);
        List found = new ArrayList();
        if (pileHand.type == Hand.Type.Single)
            found = HandSearch.findSingles(hand, pile);
        if (pileHand.type == Hand.Type.Kind)
            found = HandSearch.findKinds(cardsByRank, pile);
        if (pileHand.type == Hand.Type.Straight)
            found = HandSearch.findStraights(straights, pile, false);
        if (pileHand.type == Hand.Type.DoubleStraight)
            found = HandSearch.findStraights(doubleStraights, pile, true);
        // The cuts: four of a kind or a run of pairs over 2s, quads and three pairs in a row.
        found.addAll(doubleStraights);
        for (int i = 0; i < cardsByRank.length; i++) {
            if (cardsByRank[i].size() == 4)
                found.add(cardsByRank[i]);
        }
        for (Iterator it = found.iterator(); it.hasNext(); ) {
            if (Hand.beats(new Hand((List) it.next()), pileHand))
                return true;
        }
        return false;
    }

    /** Gather all playable combinations and remaining singles. */
    public List collectAll() {
        ArrayList combos = new ArrayList();
        combos.addAll(straights);
        combos.addAll(doubleStraights);
        // Shorter combos sort first and claim their cards before longer ones. The sort is stable,
        // so at equal size straights stay ahead of double straights.
        Collections.sort(combos, new Comparator() {
            public int compareBySize(List first, List second) {
                if (first.size() > second.size())
                    return 1;
                if (first.size() < second.size())
                    return -1;
                return 0;
            }

            public int compare(Object left, Object right) {
                return this.compareBySize((List) left, (List) right);
            }
        });
        ArrayList all = new ArrayList();
        for (Iterator it = combos.iterator(); it.hasNext(); ) {
            List combo = (List) it.next();
            // A combo is taken whole or not at all, and it is skipped if any of its cards is
            // already used.
            if (this.noOverlap(all, combo)) {
                all.addAll(combo);
            }
        }
        for (int i = 0; i < cardsByRank.length; i++) {
            List sameRank = cardsByRank[i];
            if (sameRank.size() <= 1)
                continue;
            if (this.noOverlap(all, sameRank)) {
                all.addAll(sameRank);
            }
        }
        // Leftover cards follow in hand order, so each hand card appears exactly once when the
        // hand has no duplicates.
        for (Iterator it = hand.iterator(); it.hasNext(); ) {
            String card = (String) it.next();
            if (all.contains(card))
                continue;
            all.add(card);
        }
        return all;
    }

    /** True when none of sample's cards are already in result. */
    public final boolean noOverlap(List result, List sample) {
        for (Iterator it = sample.iterator(); it.hasNext(); ) {
            String card = (String) it.next();
            if (result.contains(card))
                return false;
        }
        return true;
    }

    /** Set the hand and rebuild rank groups and combinations. */
    public void setHand(List cards, boolean rebuild) {
        hand.clear();
        hand.addAll(cards);
        // Sorted first so each rank group keeps sorted order, which buildRuns relies on when it
        // takes a group's first and last card.
        HandSearch.sortCards(hand);

        for (int i = 0; i < cardsByRank.length; i++) {
            List sameRank = cardsByRank[i];
            sameRank.clear();
        }
        for (Iterator it = hand.iterator(); it.hasNext(); ) {
            String card = (String) it.next();
            cardsByRank[CardRank.rank(card)].add(card);
        }
        // Runs must be rebuilt before updateLoneCards, which reads them.
        this.buildRuns(straights, 0);
        this.buildRuns(doubleStraights, 1);
        this.updateLoneCards();
    }

    /** Build runs of consecutive ranks from 3 to Ace (straights for minPairs=0, double straights for minPairs=1). */
    public final void buildRuns(List runs, int minPairs) {
        runs.clear();
        ArrayList run = new ArrayList();
        // Only ranks 3..14 are scanned, so 2s never enter a run.
        for (int i = 3; i <= 14; i++) {
            int count = cardsByRank[i].size();
            // With minPairs 1 a rank needs two cards and contributes its first and last. With 0 a
            // single card is enough and contributes its first.
            if (count > minPairs) {
                run.add((String) cardsByRank[i].get(0));
                if (minPairs > 0) {
                    run.add((String) cardsByRank[i].get(count - 1));
                }
                continue;
            }
            // A run is kept only if long enough: 3 or more ranks for straights, 3 or more pairs (6
            // cards) for double straights. For example, pairs of 5, 6 and 7 give 6 cards and are
            // kept, while pairs of 5 and 6 give 4 and are dropped.
            if (run.size() > 2 && minPairs == 0 || run.size() > 5 && minPairs > 0) {
                runs.add(run);
            }
            run = new ArrayList();
        }
        // Catches a run that reaches Ace, since no break follows it inside the loop.
        if (run.size() > 2 && minPairs == 0 || run.size() > 5 && minPairs > 0) {
            runs.add(run);
        }
    }

    /** Rebuild the list of singles that are not used by multi-card combos. */
    public final void updateLoneCards() {
        singleCards.clear();
		for (Iterator it = hand.iterator(); it.hasNext(); ) {
            boolean unclaimed;
            String card = (String) it.next();
            // 2s are never listed as singles.
            if (CardRank.rank(card) == 16) continue;
            unclaimed = true;
            for (Iterator sit = straights.iterator(); sit.hasNext(); ) {
                List run = (List) sit.next();
                if (!run.contains(card)) continue;
                unclaimed = false;
            }
            if (unclaimed) {
                for (Iterator dit = doubleStraights.iterator(); dit.hasNext(); ) {
                    List doubleRun = (List) dit.next();
                    if (!doubleRun.contains(card)) continue;
                    unclaimed = false;
                }
                if (unclaimed) {
                    for (int i = 0; i < cardsByRank.length; i++) {
                        List sameRank = cardsByRank[i];
                        if (sameRank.size() <= 1 || !sameRank.contains(card))
                            continue;
                        unclaimed = false;
                        break;
                    }
                    if (unclaimed) {
                        singleCards.add(card);
                    }
                }
            }
        }
        // Straight cards whose rank holds exactly two cards are added as singles as well. The
        // first pass skipped them because they sit in a straight, so none is added twice.
        for (Iterator it = straights.iterator(); it.hasNext(); ) {
            List run = (List) it.next();
            for (int i = 0; i < run.size(); i++) {
                if (this.cardsByRank[CardRank.rank((String) run.get(i))].size() == 2) {
                    singleCards.add((String) run.get(i));
                }
            }
        }
        HandSearch.sortCards(singleCards);
    }
}
