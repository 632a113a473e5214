package app.cards;

import app.cards.Combination.HandType;
import app.cards.GameTable.PlayerState;
import math.RandomSource;
import util.CardList;
import util.CombinationList;

/**
 * Decisions read and write shared static state: every seat is an index from 0 to 3, and each
 * categorizeCombos call rebuilds the five bucket lists. shouldPass and findLeadPlay read whatever
 * the most recent categorization left there, so two decisions running at once would overwrite each
 * other's buckets.
 */
public abstract class BigTwoAi {
    public static CombinationList<Combination, Integer> freeGroups = new CombinationList<>();
    public static CombinationList<Combination, Integer> weakGroups = new CombinationList<>();
    public static CombinationList<Combination, Integer> contestedGroups = new CombinationList<>();
    public static CombinationList<Combination, Integer> leadGroups = new CombinationList<>();
    public static CombinationList<Combination, Integer> lowGroups = new CombinationList<>();
    /**
     * When set, the isLastToBeat pass is skipped and the highest-answer branch runs even with
     * fewer than two playing seats.
     */
    public static boolean lastRound = false;
    /**
     * Chance used by shouldBluff when findLeadPlay weighs two or three candidates.
     */
    public static float bluffChance = 0.1F;

    /**
     * Returns the cards seat plays, or null to pass. When seat made the last play, it leads freely.
     */
    public static CardList<Card> choosePlay(int seat) {
        GameTable state = GameTable.instance();
        if (seat == state.lastPlayer()) {
            return BigTwoAi.findLeadPlay(seat).cards();
        }
        CardList<Card> lastPlay = state.currentPlay();
        // The quick check uses the hand of getTurn(), not seat. If no beating hand exists
        // there, null is returned without the full search.
        CardList<Combination> beatingHands = HandSolver.findBeatingHands(state.player(state.getTurn()).hand(), lastPlay, false);
        if (beatingHands == null || beatingHands.size <= 0) return null;
        Combination answer = BigTwoAi.findPlayAgainst(seat, lastPlay);
        if (answer == null) return null;
        return answer.cards();
    }

    // Card strength is compared by rank first, then by suit.
    public static int indexOfLowestCombo(CombinationList<Combination, Integer> groups) {
        // An empty list returns 0, and every combination needs a first card. Strict < keeps the
        // earlier of equal values. Example: first cards valued 13 (rank 3, ordinal 1) and 12 (rank
        // 3, ordinal 0) pick the second.
        int lowest = 0;
        int i = 1;
        while (i < groups.size) {
            int lowestValue = groups.get(lowest).cards().get(0).rank() * 4 + groups.get(lowest).cards().get(0).suit().ordinal();
            int value = groups.get(i).cards().get(0).rank() * 4 + groups.get(i).cards().get(0).suit().ordinal();
            if (value < lowestValue) {
                lowest = i;
            }
            ++i;
        }
        return lowest;
    }

    /**
     * Chooses seat's answer to lastPlay, or null to pass. Fixed responses are tried first; then every
     * seat's hand is modelled as plays and a chain of fallbacks is walked.
     */
    public static Combination findPlayAgainst(int seat, CardList<Card> lastPlay) {
        CardList<Card> hand = GameTable.instance().player(seat).hand();
        CardList<Combination> handGroups = HandSolver.extractGroups(hand);
        // Against a play whose first card has rank 12: a single is answered with seat's first
        // extracted group as it stands, and a pair with the first group that is four of a kind or
        // has exactly 8 cards. These returns, and the two similar checks below, skip the beats
        // check.
        if (lastPlay.size > 0 && lastPlay.get(0).rank() == 12 && handGroups.size > 0) {
            if (HandSolver.classifyHand(lastPlay) == HandType.SINGLE) {
                return new Combination(new CardList<>(handGroups.get(0).cards()));
            }
            if (HandSolver.classifyHand(lastPlay) == HandType.PAIR) {
                int g = 0;
                while (g < handGroups.size) {
                    if (HandSolver.classifyHand(handGroups.get(g).cards()) == HandType.FOUR_OF_KIND) {
                        return new Combination(new CardList<>(handGroups.get(g).cards()));
                    }
                    if (handGroups.get(g).cards().size == 8) {
                        return new Combination(new CardList<>(handGroups.get(g).cards()));
                    }
                    ++g;
                }
            }
        }
        if (handGroups.size > 0 && HandSolver.classifyHand(lastPlay) == HandType.PAIR_STRAINGHT && lastPlay.size == 6) {
            int g = 0;
            while (g < handGroups.size) {
                if (HandSolver.classifyHand(handGroups.get(g).cards()) == HandType.FOUR_OF_KIND) {
                    return new Combination(new CardList<>(handGroups.get(g).cards()));
                }
                if (handGroups.get(g).cards().size >= 8) {
                    return new Combination(new CardList<>(handGroups.get(g).cards()));
                }
                ++g;
            }
        }
        if (handGroups.size > 0 && HandSolver.classifyHand(lastPlay) == HandType.FOUR_OF_KIND) {
            int g = 0;
            while (g < handGroups.size) {
                if (handGroups.get(g).cards().size >= 8) {
                    return new Combination(new CardList<>(handGroups.get(g).cards()));
                }
                ++g;
            }
        }
        // A whole hand the same size as lastPlay that beats it finishes the hand at once.
        if (hand.size == lastPlay.size) {
            Combination wholeHand = new Combination(new CardList<>(hand));
            if (wholeHand.beats(lastPlay)) {
                return wholeHand;
            }
        }
        // If any of the four hands, dead ones included, containsTwo, extracted groups are taken
        // out of each modelled hand before planning. Otherwise group cards stay in the hand and
        // are also added as groups, so the same cards can appear in two entries.
        CombinationList<Combination, Integer>[] allPlays = new CombinationList[4];
        boolean useAll = true;
        int checkSeat = 0;
        while (checkSeat < 4) {
            if (HandSolver.containsTwo(GameTable.instance().player(checkSeat).hand())) {
                useAll = false;
                break;
            }
            ++checkSeat;
        }
        int modelSeat = 0;
        while (modelSeat < 4) {
            CardList<Card> seatHand = new CardList<>();
            // A dead seat is modelled with no cards.
            if (GameTable.instance().states()[modelSeat] != PlayerState.DEAD) {
                seatHand = new CardList<>(GameTable.instance().player(modelSeat).hand());
            }
            CardList<Combination> seatGroups = HandSolver.extractGroups(seatHand);
            if (!useAll) {
                int g = 0;
                while (g < seatGroups.size) {
                    int c = 0;
                    while (c < seatGroups.get(g).cards().size) {
                        seatHand.remove(seatGroups.get(g).cards().get(c), true);
                        ++c;
                    }
                    ++g;
                }
            }
            CombinationList<Combination, Integer> seatPlays = HandSolver.optimalPlays(HandSolver.groupConsecutive(seatHand));
            HandSolver.addLeftoverSingles(seatHand, seatPlays, false);
            int g = 0;
            while (g < seatGroups.size) {
                seatPlays.add(new Combination(seatGroups.get(g).cards()), -2);
                ++g;
            }
            allPlays[modelSeat] = seatPlays;
            ++modelSeat;
        }
        // Here categorizing comes before expanding, so split pieces stay out of the buckets;
        // findLeadPlay uses the opposite order.
        BigTwoAi.categorizeCombos(seat, allPlays);
        int expandSeat = 0;
        while (expandSeat < 4) {
            allPlays[expandSeat] = BigTwoAi.expandCombos(expandSeat, allPlays);
            ++expandSeat;
        }
        // When the seat that made lastPlay has WON, seat moves next, and no other PLAYING seat can
        // beat lastPlay, seat passes. This does not apply when lastRound is set.
        if (!lastRound && BigTwoAi.isLastToBeat(seat, GameTable.instance().lastPlayer(), allPlays, lastPlay)) {
            return null;
        }
        // An empty Combination stands for "none found". This tracks the beating combination with
        // the lowest first-card rank, with ties keeping the earlier one.
        Combination fallback = new Combination();
        int i = 0;
        // The first beating combination that adjustPlay accepts is played at once. Everything
        // after this loop runs only if none was accepted.
        while (i < allPlays[seat].size) {
            if (allPlays[seat].get(i).beats(lastPlay)) {
                Combination adjusted = BigTwoAi.adjustPlay(seat, allPlays[seat].get(i), BigTwoAi.isSafeToPlay(seat, allPlays[seat].get(i).cards(), allPlays, true), allPlays);
                if (adjusted != null && adjusted.cards().size > 0) {
                    return adjusted;
                }
            }
            if ((fallback == null || fallback.cards().size <= 0 || fallback.cards().get(0).rank() > allPlays[seat].get(i).cards().get(0).rank()) && allPlays[seat].get(i).beats(lastPlay)) {
                fallback = allPlays[seat].get(i);
            }
            ++i;
        }
        // While other playing seats still have acceptable plays, seat answers with a beating
        // combination from the highest leading rank. groupLowestFirst orders ascending, so last()
        // is the highest, and it drains beatingPlays.
        if ((GameTable.instance().playingCount() >= 2 || lastRound) && GameTable.instance().stateOf(seat) == PlayerState.PLAYING && BigTwoAi.hasPlayableOthers(seat, allPlays)) {
            CardList<Combination> beatingPlays = new CardList<>();
            int j = 0;
            while (j < allPlays[seat].size) {
                if (allPlays[seat].get(j).beats(lastPlay)) {
                    beatingPlays.add(allPlays[seat].get(j));
                }
                ++j;
            }
            CardList<Combination> ordered = BigTwoAi.groupLowestFirst(beatingPlays);
            if (ordered.size > 0) {
                return ordered.last();
            }
        }
        // shouldPass can drop the fallback, leaving only a finishing play or the large-hand path.
        if (fallback != null && fallback.cards().size > 0 && BigTwoAi.shouldPass(seat, fallback, BigTwoAi.isSafeToPlay(seat, fallback.cards(), allPlays, true), lastPlay, allPlays)) {
            fallback = null;
        }
        Combination finishing = BigTwoAi.findFinishingPlay(seat, lastPlay, allPlays);
        // A finishing play replaces the fallback when its first card is lower by rank * 4 + suit
        // ordinal. adjustPlay may swap it for another play; otherwise it is played unchanged.
        if (finishing != null && finishing.cards().size > 0 && (fallback == null || fallback.cards().size <= 0 || finishing.cards().get(0).rank() * 4 + finishing.cards().get(0).suit().ordinal() < fallback.cards().get(0).rank() * 4 + fallback.cards().get(0).suit().ordinal())) {
            Combination adjustedFinish = BigTwoAi.adjustPlay(seat, finishing, BigTwoAi.isSafeToPlay(seat, finishing.cards(), allPlays, true), allPlays);
            if (adjustedFinish != null && adjustedFinish.cards().size > 0) {
                return adjustedFinish;
            }
            return finishing;
        }
        if (fallback != null && fallback.cards().size > 0) {
            return fallback;
        }
        // With no candidate left, seat passes unless it holds 13 or more cards and others still have
        // acceptable plays.
        if (!BigTwoAi.hasMassiveHand(seat, allPlays)) {
            return null;
        }
        CombinationList<Combination, Integer> ownPlays = allPlays[seat];
        // Widens only seat's own list, with sub-combinations and leftover singles (flag true), for
        // one more lowest-beating search.
        HandSolver.addSubCombinations(ownPlays);
        allPlays[seat] = ownPlays;
        HandSolver.addLeftoverSingles(hand, ownPlays, true);
        allPlays[seat] = ownPlays;
        Combination widened = new Combination();
        int k = 0;
        while (k < allPlays[seat].size) {
            if (widened == null || widened.cards().size <= 0 || widened.cards().get(0).rank() > allPlays[seat].get(k).cards().get(0).rank()) {
                if (allPlays[seat].get(k).beats(lastPlay)) {
                    widened = allPlays[seat].get(k);
                }
            }
            ++k;
        }
        // The finishing play is kept when it does not beat the widened candidate.
        if (finishing != null && finishing.cards().size > 0 && widened != null && widened.cards().size > 0 && !finishing.beats(widened.cards())) {
            return finishing;
        }
        if (widened != null && widened.cards().size > 0) {
            return widened;
        }
        CardList<Combination> hoveringCards = HandSolver.findBeatingHands(hand, lastPlay, true);
        if (hoveringCards != null && hoveringCards.size > 0) {
            return hoveringCards.get(0);
        }
        return null;
    }

    /**
     * Picks what seat leads. It never returns null; an empty hand yields an empty Combination.
     */
    public static Combination findLeadPlay(int seat) {
        CardList<Card> hand = GameTable.instance().player(seat).hand();
        // A hand that forms one valid hand is played whole.
        if (HandSolver.classifyHand(hand) != HandType.NULL) {
            return new Combination(new CardList<>(hand));
        }
        CombinationList<Combination, Integer>[] allPlays = new CombinationList[4];
        boolean useAll = true;
        int checkSeat = 0;
        while (checkSeat < 4) {
            CardList<Card> seatHand = new CardList<>(GameTable.instance().player(checkSeat).hand());
            if (HandSolver.containsTwo(seatHand)) {
                useAll = false;
                break;
            }
            ++checkSeat;
        }
        int modelSeat = 0;
        while (modelSeat < 4) {
            CardList<Card> seatHand = new CardList<>();
            if (GameTable.instance().states()[modelSeat] != PlayerState.DEAD) {
                seatHand = new CardList<>(GameTable.instance().player(modelSeat).hand());
            }
            CardList<Combination> handGroups = HandSolver.extractGroups(seatHand);
            if (!useAll) {
                int g = 0;
                while (g < handGroups.size) {
                    int c = 0;
                    while (c < handGroups.get(g).cards().size) {
                        seatHand.remove(handGroups.get(g).cards().get(c), true);
                        ++c;
                    }
                    ++g;
                }
            }
            CombinationList<Combination, Integer> seatPlays = HandSolver.addLeftoverSingles(seatHand, HandSolver.optimalPlays(HandSolver.groupConsecutive(seatHand)), false);
            int g = 0;
            while (g < handGroups.size) {
                seatPlays.add(new Combination(handGroups.get(g).cards()), -2);
                ++g;
            }
            allPlays[modelSeat] = seatPlays;
            ++modelSeat;
        }
        // Here expansion comes before categorizing, so split pieces (valued -1) are sorted into
        // the buckets.
        int expandSeat = 0;
        while (expandSeat < 4) {
            allPlays[expandSeat] = BigTwoAi.expandCombos(expandSeat, allPlays);
            ++expandSeat;
        }
        BigTwoAi.categorizeCombos(seat, allPlays);
        // Leads a -2 group when the rest of the hand forms one valid hand that can finish later.
        int g = 0;
        while (g < allPlays[seat].size) {
            if (allPlays[seat].value(g) == -2) {
                CardList<Card> rest = new CardList<>(hand);
                int c = 0;
                while (c < allPlays[seat].get(g).cards().size) {
                    rest.remove(allPlays[seat].get(g).cards().get(c), true);
                    ++c;
                }
                if (HandSolver.classifyHand(rest) != HandType.NULL) {
                    return allPlays[seat].get(g);
                }
            }
            ++g;
        }
        // Removes every card held in leadGroups and lowGroups and classifies what is left.
        CardList<Card> leftover = new CardList<>(hand);
        int i = 0;
        while (i < leadGroups.size) {
            int c = 0;
            while (c < leadGroups.get(i).cards().size) {
                leftover.remove(leadGroups.get(i).cards().get(c), true);
                ++c;
            }
            ++i;
        }
        int j = 0;
        while (j < lowGroups.size) {
            int c = 0;
            while (c < lowGroups.get(j).cards().size) {
                leftover.remove(lowGroups.get(j).cards().get(c), true);
                ++c;
            }
            ++j;
        }
        HandType handType = HandSolver.classifyHand(leftover);
        if (handType != HandType.NULL) {
            // Takes the first low combination when there is no lead combination or the low one
            // outranks it, and the first lead combination when that outranks the low one. When
            // neither outranks the other, nothing is taken.
            Combination lead = leadGroups.size > 0 ? leadGroups.get(0) : null;
            Combination taken = null;
            if (lowGroups.size > 0) {
                Combination low = lowGroups.get(0);
                if (lead == null || low.outranks(lead)) {
                    taken = low;
                } else if (lead.outranks(low)) {
                    taken = lead;
                }
            } else {
                taken = lead;
            }
            // The leftover pair is led only when the taken combination is also a pair and a higher
            // pair can still form among the other hands.
            if (taken != null && taken.type() == handType && handType == HandType.PAIR && BigTwoAi.hasHigherPairLeft(taken, seat)) {
                return new Combination(leftover);
            }
        }
        // Candidate order is free, weak, contested, low, then lead, each bucket sorted ascending.
        // The loops below return the first match, so this order sets priority.
        CardList<Combination> candidates = new CardList<>();
        int freeIndex = 0;
        while (freeIndex < freeGroups.size) {
            candidates.add(new Combination(freeGroups.get(freeIndex).cards()));
            ++freeIndex;
        }
        int weakIndex = 0;
        while (weakIndex < weakGroups.size) {
            candidates.add(new Combination(weakGroups.get(weakIndex).cards()));
            ++weakIndex;
        }
        int contestedIndex = 0;
        while (contestedIndex < contestedGroups.size) {
            candidates.add(new Combination(contestedGroups.get(contestedIndex).cards()));
            ++contestedIndex;
        }
        int lowIndex = 0;
        while (lowIndex < lowGroups.size) {
            candidates.add(new Combination(lowGroups.get(lowIndex).cards()));
            ++lowIndex;
        }
        int leadIndex = 0;
        while (leadIndex < leadGroups.size) {
            candidates.add(new Combination(leadGroups.get(leadIndex).cards()));
            ++leadIndex;
        }
        // If some seat's hand is one complete valid hand, lead the first candidate that is of a
        // different type or beats that hand. The seat cannot trigger this, because such a hand
        // already returned above. Dead and won seats are not filtered out.
        int otherSeat = 0;
        while (otherSeat < 4) {
            HandType otherType = HandSolver.classifyHand(GameTable.instance().player(otherSeat).hand());
            if (otherType != HandType.NULL) {
                int k = 0;
                while (k < candidates.size) {
                    if (HandSolver.classifyHand(candidates.get(k).cards()) != otherType || candidates.get(k).beats(GameTable.instance().player(otherSeat).hand())) {
                        return new Combination(candidates.get(k).cards());
                    }
                    ++k;
                }
            }
            ++otherSeat;
        }
        if (candidates.size > 0) {
            // With two or three candidates, the first one adjustPlay accepts is led. shouldBluff
            // is drawn for each candidate, so each is skipped with chance bluffChance.
            if (candidates.size == 2 || candidates.size == 3) {
                int k = 0;
                while (k < candidates.size) {
                    Combination candidate = candidates.get(k);
                    boolean safe = BigTwoAi.isSafeToPlay(seat, candidate.cards(), allPlays, false);
                    if (!BigTwoAi.shouldBluff() && BigTwoAi.adjustPlay(seat, candidate, safe, allPlays) != null) {
                        return candidate;
                    }
                    ++k;
                }
            }
            return (Combination) HandSolver.sortGroupsByLowest(candidates).first();
        }
        CardList<Card> single = new CardList<>();
        try {
            single.add(hand.get(0));
        }
        catch (Exception exception) {
            // an empty hand leads with no cards
        }
        return new Combination(single);
    }

    /**
     * Decides whether seat may play combination given the cards it leaves behind. It returns the play
     * to make, which may be a different one, or null to reject. safe says whether combination itself
     * passed isSafeToPlay.
     */
    public static Combination adjustPlay(int seat, Combination combination, boolean safe, CombinationList<Combination, Integer>[] allPlays) {
        CardList<Card> rest = new CardList<>(GameTable.instance().player(seat).hand());
        int i = 0;
        while (i < combination.cards().size) {
            rest.remove(combination.cards().get(i), true);
            ++i;
        }
        // A play that empties the hand is accepted whatever its safety.
        if (rest.size <= 0) {
            return combination;
        }
        // For an unsafe play, the remainder is replanned and every safe remainder play is stripped
        // out, remembering the last one that beats combination. That remembered play is returned
        // only if the whole remainder gets stripped; otherwise the result is null.
        if (!safe) {
            Combination remembered = new Combination();
            CombinationList<Combination, Integer> restPlays = HandSolver.optimalPlays(HandSolver.groupConsecutive(rest));
            HandSolver.addLeftoverSingles(rest, restPlays, false);
            int j = 0;
            while (j < restPlays.size) {
                if (BigTwoAi.isSafeToPlay(seat, restPlays.get(j).cards(), allPlays, false)) {
                    if (restPlays.get(j).beats(combination.cards())) {
                        remembered = new Combination(new CardList<>(restPlays.get(j).cards()));
                    }
                    int c = 0;
                    while (c < restPlays.get(j).cards().size) {
                        rest.remove(restPlays.get(j).cards().get(c), true);
                        ++c;
                    }
                }
                ++j;
            }
            if (rest.size <= 0 && remembered.cards().size > 0) {
                return remembered;
            }
            return null;
        }
        // For a safe play, a remainder that is one valid hand can be led next, so the play stands.
        if (HandSolver.classifyHand(rest) != HandType.NULL) {
            return combination;
        }
        CombinationList<Combination, Integer> restPlays = HandSolver.optimalPlays(HandSolver.groupConsecutive(rest));
        HandSolver.addLeftoverSingles(rest, restPlays, false);
        int j = 0;
        while (j < restPlays.size) {
            if (BigTwoAi.isSafeToPlay(seat, restPlays.get(j).cards(), allPlays, false)) {
                int c = 0;
                while (c < restPlays.get(j).cards().size) {
                    rest.remove(restPlays.get(j).cards().get(c), true);
                    ++c;
                }
            }
            ++j;
        }
        // After the safe plays are stripped, what is left must be empty or one valid hand;
        // anything else rejects the play.
        if (rest.size > 0 && HandSolver.classifyHand(rest) == HandType.NULL) {
            return null;
        }
        return combination;
    }

    public static boolean shouldBluff() {
        return RandomSource.nextFloat(1.0F) < bluffChance;
    }

    /**
     * True when no relevant opponent can beat play. The seat and dead seats are never checked,
     * and with safe set only PLAYING seats count. A multi-card play is checked against the
     * opponent's modelled combinations; a single is checked only against the opponent's highest
     * card by rank * 4 + suit ordinal.
     */
    public static boolean isSafeToPlay(int seat, CardList<Card> play, CombinationList<Combination, Integer>[] allPlays, boolean safe) {
        int other = 0;
        while (other < 4) {
            boolean active = true;
            if (safe && GameTable.instance().states()[other] != PlayerState.PLAYING) {
                active = false;
            }
            if (other != seat && active && GameTable.instance().states()[other] != PlayerState.DEAD) {
                if (play.size != 1) {
                    int j = 0;
                    while (j < allPlays[other].size) {
                        if (allPlays[other].get(j).beats(play)) {
                            return false;
                        }
                        ++j;
                    }
                } else {
                    Card card = HandSolver.highestCard(GameTable.instance().player(other).hand());
                    if (card != null && card.rank() * 4 + card.suit().ordinal() > play.get(0).rank() * 4 + play.get(0).suit().ordinal()) {
                        return false;
                    }
                }
            }
            ++other;
        }
        return true;
    }

    /**
     * For a pair whose first card does not have rank 12, scans every higher rank up to 12 and
     * counts that rank across all hands except the seat's. Two cards in different hands still count,
     * and dead or won hands are included.
     */
    public static boolean hasHigherPairLeft(Combination combination, int seat) {
        int rank;
        if (combination.type() == HandType.PAIR && (rank = combination.card(0).rank) != 12) {
            int higher = rank + 1;
            while (higher < 13) {
                if (BigTwoAi.countRank(higher, seat) >= 2) {
                    return true;
                }
                ++higher;
            }
        }
        return false;
    }

    // Sorts the player's combinations into buckets by how they compare with the other players' combinations.
    private static void categorizeCombos(int seat, CombinationList<Combination, Integer>[] allPlays) {
        freeGroups.clear();
        weakGroups.clear();
        contestedGroups.clear();
        leadGroups.clear();
        lowGroups.clear();
        CombinationList<Combination, Integer> ownPlays = allPlays[seat];
        int i = 0;
        while (i < ownPlays.size) {
            if (ownPlays.value(i) != -2) {
                // beatsNone and beatsAll start true and survive only if no comparison clears them. beatsPrevious is
                // only ever set for combinations of more than one card, so singles never reach
                // lowGroups or contestedGroups.
                boolean beatsPrevious = false;
                boolean beatsNone = true;
                boolean beatsAll = true;
                int other = 0;
                // A single is compared against the first and last card of each live opponent's
                // hand, not against their combinations. A lower first card clears beatsNone and a higher
                // last card clears beatsAll. Values are rank * 4 + suit ordinal, so rank 5 with ordinal
                // 2 gives 22, which tops every rank 4 card (16 to 19) as long as suit ordinals
                // stay below 4.
                if (ownPlays.get(i).cards().size == 1) {
                    other = 0;
                    while (other < 4) {
                        if (other != seat && GameTable.instance().states()[other] != PlayerState.DEAD) {
                            CardList<Card> otherHand = GameTable.instance().player(other).hand();
                            int end = otherHand.size;
                            if (end > 0 && otherHand.get(0).rank() * 4 + otherHand.get(0).suit().ordinal() < ownPlays.get(i).cards().get(0).rank() * 4 + ownPlays.get(i).cards().get(0).suit().ordinal()) {
                                beatsNone = false;
                            }
                            if (end > 0 && (end = end - 1) >= 0 && otherHand.get(end).rank() * 4 + otherHand.get(end).suit().ordinal() > ownPlays.get(i).cards().get(0).rank() * 4 + ownPlays.get(i).cards().get(0).suit().ordinal()) {
                                beatsAll = false;
                            }
                        }
                        ++other;
                    }
                } else {
                    other = 0;
                    while (other < 4) {
                        // Unlike the single case, dead seats are not skipped here. Any seat with
                        // no combination of the same type and size clears beatsNone, and an empty list
                        // always does.
                        if (other != seat) {
                            int found = 0;
                            int j = 0;
                            while (j < allPlays[other].size) {
                                if (ownPlays.get(i).type() == allPlays[other].get(j).type() && ownPlays.get(i).cards().size == allPlays[other].get(j).cards().size) {
                                    // Every comparable combination this one beats clears beatsNone, and
                                    // every one it fails to beat clears beatsAll. So beatsNone ends true only
                                    // if it beats none of them, and beatsAll only if it beats all of
                                    // them.
                                    if (ownPlays.get(i).beats(allPlays[other].get(j).cards())) {
                                        beatsNone = false;
                                    }
                                    if (!ownPlays.get(i).beats(allPlays[other].get(j).cards())) {
                                        beatsAll = false;
                                    }
                                    found = 1;
                                }
                                ++j;
                            }
                            if (found == 0) {
                                beatsNone = false;
                            }
                        }
                        ++other;
                    }
                    int beatsOne = 0;
                    // This is the seat before seat in turn order, wrapping around, so seat = 0 gives 3.
                    // beatsPrevious is set when this combination beats one of that seat's comparable
                    // combinations.
                    int previous = (seat - 1 + allPlays.length) % allPlays.length;
                    if (previous >= 0 && allPlays.length - 1 >= previous) {
                        int j = 0;
                        while (j < allPlays[previous].size) {
                            if (ownPlays.get(i).type() == allPlays[previous].get(j).type() && ownPlays.get(i).cards().size == allPlays[previous].get(j).cards().size && ownPlays.get(i).beats(allPlays[previous].get(j).cards())) {
                                beatsOne = 1;
                            }
                            ++j;
                        }
                        beatsPrevious = beatsOne != 0;
                    }
                }
                // Precedence: beatsNone alone gives freeGroups. Otherwise beatsPrevious splits into lowGroups
                // (when beatsAll also holds) or contestedGroups. Otherwise beatsAll gives leadGroups and
                // everything else goes to weakGroups. Entries valued -2 never reach any bucket.
                if (beatsNone) {
                    freeGroups.add(ownPlays.get(i), ownPlays.value(i));
                } else if (beatsPrevious) {
                    if (beatsAll) {
                        lowGroups.add(ownPlays.get(i), ownPlays.value(i));
                    } else {
                        contestedGroups.add(ownPlays.get(i), ownPlays.value(i));
                    }
                } else if (beatsAll) {
                    leadGroups.add(ownPlays.get(i), ownPlays.value(i));
                } else {
                    weakGroups.add(ownPlays.get(i), ownPlays.value(i));
                }
            }
            ++i;
        }
        // sortByStrength drains its argument, so each static field is replaced by a new sorted
        // list and the old list object is left empty.
        freeGroups = BigTwoAi.sortByStrength(freeGroups);
        weakGroups = BigTwoAi.sortByStrength(weakGroups);
        contestedGroups = BigTwoAi.sortByStrength(contestedGroups);
        leadGroups = BigTwoAi.sortByStrength(leadGroups);
        lowGroups = BigTwoAi.sortByStrength(lowGroups);
    }

    /**
     * Appends split pieces of seat's pairs, triples and straights of six or more cards to seat's own
     * list, each valued -1, and returns that same list. Pieces are appended only after the scan,
     * so they are never split again. A triple whose singles are all safe adds each single a second
     * time inside a safe one-plus-pair split.
     */
    public static CombinationList<Combination, Integer> expandCombos(int seat, CombinationList<Combination, Integer>[] allPlays) {
        CombinationList<Combination, Integer> pieces = new CombinationList<>();
        int i = 0;
        while (i < allPlays[seat].size) {
            boolean allSafe = true;
            if (HandSolver.classifyHand(allPlays[seat].get(i).cards()) == HandType.PAIR) {
                int j = 0;
                while (j < 2) {
                    CardList<Card> piece = new CardList<>();
                    piece.add(allPlays[seat].get(i).cards().get(j));
                    // Splitting happens only when every piece passes isSafeToPlay with the
                    // PLAYING-only filter off. The check runs against the current lists, which
                    // already include pieces for seats expanded earlier in the caller's loop.
                    if (!BigTwoAi.isSafeToPlay(seat, piece, allPlays, false)) {
                        allSafe = false;
                    }
                    ++j;
                }
                if (allSafe) {
                    int k = 0;
                    while (k < 2) {
                        CardList<Card> piece = new CardList<>();
                        piece.add(allPlays[seat].get(i).cards().get(k));
                        pieces.add(new Combination(piece), -1);
                        ++k;
                    }
                }
            } else if (HandSolver.classifyHand(allPlays[seat].get(i).cards()) == HandType.THREE_OF_KIND) {
                int j = 0;
                while (j < 3) {
                    CardList<Card> piece = new CardList<>();
                    piece.add(allPlays[seat].get(i).cards().get(j));
                    if (!BigTwoAi.isSafeToPlay(seat, piece, allPlays, false)) {
                        allSafe = false;
                    }
                    ++j;
                }
                if (allSafe) {
                    int k = 0;
                    while (k < 3) {
                        CardList<Card> piece = new CardList<>();
                        piece.add(allPlays[seat].get(i).cards().get(k));
                        pieces.add(new Combination(piece), -1);
                        ++k;
                    }
                }
                int alone = 0;
                while (alone < 3) {
                    CardList<Card> single = new CardList<>();
                    CardList<Card> pair = new CardList<>();
                    int k = 0;
                    while (k < 3) {
                        if (k == alone) {
                            single.add(allPlays[seat].get(i).cards().get(k));
                        } else {
                            pair.add(allPlays[seat].get(i).cards().get(k));
                        }
                        ++k;
                    }
                    if (BigTwoAi.isSafeToPlay(seat, single, allPlays, false) && BigTwoAi.isSafeToPlay(seat, pair, allPlays, false)) {
                        pieces.add(new Combination(single), -1);
                        pieces.add(new Combination(pair), -1);
                    }
                    ++alone;
                }
            } else if (HandSolver.classifyHand(allPlays[seat].get(i).cards()) == HandType.STRAINGHT && allPlays[seat].get(i).cards().size >= 6) {
                // The first part takes cards 0..cut and the second takes the rest, with cut running
                // from 2 to size - 4, so each part keeps at least three cards. Size 6 gives only
                // 3+3; size 7 gives 3+4 and 4+3.
                int cut = 2;
                while (cut < allPlays[seat].get(i).cards().size - 3) {
                    CardList<Card> first = new CardList<>();
                    CardList<Card> second = new CardList<>();
                    int k = 0;
                    while (k < allPlays[seat].get(i).cards().size) {
                        if (k <= cut) {
                            first.add(allPlays[seat].get(i).cards().get(k));
                        } else {
                            second.add(allPlays[seat].get(i).cards().get(k));
                        }
                        ++k;
                    }
                    if (BigTwoAi.isSafeToPlay(seat, first, allPlays, false) && BigTwoAi.isSafeToPlay(seat, second, allPlays, false)) {
                        pieces.add(new Combination(first), -1);
                        pieces.add(new Combination(second), -1);
                    }
                    ++cut;
                }
            }
            ++i;
        }
        int j = 0;
        while (j < pieces.size) {
            allPlays[seat].add(pieces.get(j), pieces.value(j));
            ++j;
        }
        return allPlays[seat];
    }

    /**
     * True only when seat lastPlayer has WON, seat is the next active seat after it, and no other PLAYING
     * seat has a combination that beats lastPlay.
     */
    public static boolean isLastToBeat(int seat, int lastPlayer, CombinationList<Combination, Integer>[] allPlays, CardList<Card> lastPlay) {
        if (BigTwoAi.isNextPlayer(seat, lastPlayer) && GameTable.instance().stateOf(lastPlayer) == PlayerState.WON) {
            int other = 0;
            while (other < 4) {
                if (other != seat && other != lastPlayer && GameTable.instance().stateOf(other) == PlayerState.PLAYING) {
                    int j = 0;
                    while (j < allPlays[other].size) {
                        if (allPlays[other].get(j).beats(lastPlay)) {
                            return false;
                        }
                        ++j;
                    }
                }
                ++other;
            }
            return true;
        }
        return false;
    }

    public static boolean hasMassiveHand(int seat, CombinationList<Combination, Integer>[] allPlays) {
        if (GameTable.instance().player(seat).hand().size >= 13 && BigTwoAi.hasPlayableOthers(seat, allPlays)) {
            return true;
        }
        return false;
    }

    /**
     * Steps upward from lastPlayer, skipping WON and DEAD seats and wrapping from 3 to 0. At least one
     * seat must be in some other state, or the walk never ends.
     */
    public static boolean isNextPlayer(int seat, int lastPlayer) {
        if (seat == lastPlayer) {
            return false;
        }
        int next = lastPlayer + 1;
        if (next > 3) {
            next = 0;
        }
        while (GameTable.instance().stateOf(next) == PlayerState.WON || GameTable.instance().stateOf(next) == PlayerState.DEAD) {
            if (++next <= 3) continue;
            next = 0;
        }
        if (next == seat) {
            return true;
        }
        return false;
    }

    /**
     * True when any other PLAYING seat has a combination that adjustPlay accepts, with the
     * PLAYING-only filter off. Each check replans that seat's hand, so this is costly.
     */
    public static boolean hasPlayableOthers(int seat, CombinationList<Combination, Integer>[] allPlays) {
        int other = 0;
        while (other < 4) {
            if (other != seat && GameTable.instance().stateOf(other) == PlayerState.PLAYING) {
                int j = 0;
                while (j < allPlays[other].size) {
                    Combination adjusted = BigTwoAi.adjustPlay(other, allPlays[other].get(j), BigTwoAi.isSafeToPlay(other, allPlays[other].get(j).cards(), allPlays, false), allPlays);
                    if (adjusted != null && adjusted.cards().size > 0) {
                        return true;
                    }
                    ++j;
                }
            }
            ++other;
        }
        return false;
    }

    /**
     * True when seat should hold back combination instead of playing it against lastPlay. safe is
     * combination's isSafeToPlay result, and a safe play outside leadGroups and lowGroups is never
     * held back. The buckets come from the last categorizeCombos call.
     */
    public static boolean shouldPass(int seat, Combination combination, boolean safe, CardList<Card> lastPlay, CombinationList<Combination, Integer>[] allPlays) {
        boolean inLeadOrLow = false;
        int i = 0;
        while (i < leadGroups.size) {
            if (BigTwoAi.sameCards(combination.cards(), leadGroups.get(i).cards())) {
                inLeadOrLow = true;
                break;
            }
            ++i;
        }
        i = 0;
        while (i < lowGroups.size) {
            if (BigTwoAi.sameCards(combination.cards(), lowGroups.get(i).cards())) {
                inLeadOrLow = true;
                break;
            }
            ++i;
        }
        if (safe && !inLeadOrLow) {
            return false;
        }
        // Pools every seat's combinations, seat's included, that match lastPlay in type and size,
        // orders them by last card and splits the pool in half. With 5 entries the lower half gets
        // 2 and the upper half gets 3.
        CombinationList<Combination, Integer> pool = new CombinationList<>();
        int k = 0;
        while (k < 4) {
            int j = 0;
            while (j < allPlays[k].size) {
                if (HandSolver.classifyHand(allPlays[k].get(j).cards()) == HandSolver.classifyHand(lastPlay) && allPlays[k].get(j).cards().size == lastPlay.size) {
                    pool.add(new Combination(allPlays[k].get(j).cards()), allPlays[k].value(j));
                }
                ++j;
            }
            ++k;
        }
        CombinationList<Combination, Integer> sorted = BigTwoAi.sortByEndRank(pool);
        CombinationList<Combination, Integer> lowerHalf = new CombinationList<>();
        CombinationList<Combination, Integer> upperHalf = new CombinationList<>();
        int j = 0;
        while (j < Math.floor((float)sorted.size / 2.0f)) {
            lowerHalf.add(sorted.get(j), sorted.value(j));
            ++j;
        }
        j = (int)Math.floor((float)sorted.size / 2.0f);
        while (j < sorted.size) {
            upperHalf.add(sorted.get(j), sorted.value(j));
            ++j;
        }
        j = 0;
        // Singles and pairs whose first card has rank 7 or less move from the upper half to the
        // lower half.
        while (j < upperHalf.size) {
            if ((HandSolver.classifyHand(upperHalf.get(j).cards()) == HandType.SINGLE || HandSolver.classifyHand(upperHalf.get(j).cards()) == HandType.PAIR) && upperHalf.get(j).cards().get(0).rank() <= 7) {
                Combination moved = upperHalf.get(j);
                k = upperHalf.value(j);
                upperHalf.remove(moved);
                lowerHalf.add(moved, k);
                continue;
            }
            ++j;
        }
        j = 0;
        // A combination that sits in the lower half is played, not held.
        while (j < lowerHalf.size) {
            if (BigTwoAi.sameCards(combination.cards(), lowerHalf.get(j).cards())) {
                return false;
            }
            ++j;
        }
        // upperCount and k count seat's own comparable combinations in the upper and lower halves. k is
        // reused from the pooling loop above.
        j = 0;
        k = 0;
        int upperCount = 0;
        int p = 0;
        while (p < allPlays[seat].size) {
            if (HandSolver.classifyHand(allPlays[seat].get(p).cards()) == HandSolver.classifyHand(lastPlay) && allPlays[seat].get(p).cards().size == lastPlay.size) {
                int h = 0;
                while (h < upperHalf.size) {
                    if (BigTwoAi.sameCards(allPlays[seat].get(p).cards(), upperHalf.get(h).cards())) {
                        ++upperCount;
                        break;
                    }
                    ++h;
                }
                h = 0;
                while (h < lowerHalf.size) {
                    if (BigTwoAi.sameCards(allPlays[seat].get(p).cards(), lowerHalf.get(h).cards())) {
                        ++k;
                        break;
                    }
                    ++h;
                }
            }
            ++p;
        }
        // Example thresholds: 3 upper and 1 lower means play (3 > 2). 2 upper and 1 lower means
        // pass (the total of 3 is above 1). With at most one comparable combination, the pair and
        // triple checks below decide.
        if (upperCount > k + 1) {
            return false;
        }
        if (upperCount + k > 1) {
            return true;
        }
        // A pair is held when keeping only its last card still passes canStillWin. A triple first
        // tries keeping its last card, then its last and first cards together.
        if (HandSolver.classifyHand(combination.cards()) == HandType.PAIR) {
            CardList<Card> kept = new CardList<>();
            kept.add(combination.cards().last());
            if (BigTwoAi.canStillWin(seat, combination, kept, allPlays)) {
                return true;
            }
            return false;
        }
        if (HandSolver.classifyHand(combination.cards()) == HandType.THREE_OF_KIND) {
            CardList<Card> kept = new CardList<>();
            kept.add(combination.cards().last());
            if (BigTwoAi.canStillWin(seat, combination, kept, allPlays)) {
                return true;
            }
            kept.add(combination.cards().first());
            if (BigTwoAi.canStillWin(seat, combination, kept, allPlays)) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Simulates seat playing combination minus the cards in kept, which stay in hand. It then
     * runs shouldPass's halving test on combinations of kept's type and size. The pool uses
     * seat's replanned hand, but the counts below use seat's original list.
     */
    public static boolean canStillWin(int seat, Combination combination, CardList<Card> kept, CombinationList<Combination, Integer>[] allPlays) {
        CardList<Card> hand = new CardList<>(GameTable.instance().player(seat).hand());
        int i = 0;
        while (i < combination.cards().size) {
            hand.remove(combination.cards().get(i), true);
            ++i;
        }
        i = 0;
        while (i < kept.size) {
            hand.add(kept.get(i));
            ++i;
        }
        CombinationList<Combination, Integer> pool = new CombinationList<>();
        i = 0;
        while (i < 4) {
            int j = 0;
            // Other seats contribute their existing lists; seat's entries come from the replanned
            // hand instead.
            if (seat != i) {
                j = 0;
                while (j < allPlays[i].size) {
                    if (HandSolver.classifyHand(allPlays[i].get(j).cards()) == HandSolver.classifyHand(kept) && allPlays[i].get(j).cards().size == kept.size) {
                        pool.add(new Combination(allPlays[i].get(j).cards()), allPlays[i].value(j));
                    }
                    ++j;
                }
            }
            ++i;
        }
        CombinationList<Combination, Integer> replanned = HandSolver.optimalPlays(HandSolver.groupConsecutive(hand));
        HandSolver.addLeftoverSingles(hand, replanned, false);
        i = 0;
        while (i < replanned.size) {
            if (HandSolver.classifyHand(replanned.get(i).cards()) == HandSolver.classifyHand(kept) && replanned.get(i).cards().size == kept.size) {
                pool.add(new Combination(replanned.get(i).cards()), replanned.value(i));
            }
            ++i;
        }
        CombinationList<Combination, Integer> sorted = BigTwoAi.sortByEndRank(pool);
        CombinationList<Combination, Integer> lowerHalf = new CombinationList<>();
        CombinationList<Combination, Integer> upperHalf = new CombinationList<>();
        i = 0;
        while (i < Math.floor((float)sorted.size / 2.0f)) {
            lowerHalf.add(sorted.get(i), sorted.value(i));
            ++i;
        }
        i = (int)Math.floor((float)sorted.size / 2.0f);
        while (i < sorted.size) {
            upperHalf.add(sorted.get(i), sorted.value(i));
            ++i;
        }
        i = 0;
        while (i < lowerHalf.size) {
            if (BigTwoAi.sameCards(combination.cards(), lowerHalf.get(i).cards())) {
                return false;
            }
            ++i;
        }
        i = 0;
        int lowerCount = 0;
        int upperCount = 0;
        int p = 0;
        while (p < allPlays[seat].size) {
            if (HandSolver.classifyHand(allPlays[seat].get(p).cards()) == HandSolver.classifyHand(kept) && allPlays[seat].get(p).cards().size == kept.size) {
                int h = 0;
                while (h < upperHalf.size) {
                    if (BigTwoAi.sameCards(allPlays[seat].get(p).cards(), upperHalf.get(h).cards())) {
                        ++upperCount;
                        break;
                    }
                    ++h;
                }
                h = 0;
                while (h < lowerHalf.size) {
                    if (BigTwoAi.sameCards(allPlays[seat].get(p).cards(), lowerHalf.get(h).cards())) {
                        ++lowerCount;
                        break;
                    }
                    ++h;
                }
            }
            ++p;
        }
        if (upperCount > lowerCount + 1) {
            return false;
        }
        if (upperCount + lowerCount > 1) {
            return true;
        }
        return false;
    }

    /**
     * Returns the combination whose last card has the lowest rank * 4 + suit ordinal, with ties
     * keeping the earlier one. The list must not be empty.
     */
    public static Combination lowestEndingPlay(CombinationList<Combination, Integer> plays) {
        Combination lowest = plays.get(0);
        int lowestValue = lowest.cards().get(lowest.cards().size - 1).rank() * 4 + lowest.cards().get(lowest.cards().size - 1).suit().ordinal();
        int i = 1;
        while (i < plays.size) {
            int value = plays.get(i).cards().get(plays.get(i).cards().size - 1).rank() * 4 + plays.get(i).cards().get(plays.get(i).cards().size - 1).suit().ordinal();
            if (value < lowestValue) {
                lowest = plays.get(i);
                lowestValue = lowest.cards().get(lowest.cards().size - 1).rank() * 4 + lowest.cards().get(lowest.cards().size - 1).suit().ordinal();
            }
            ++i;
        }
        return lowest;
    }

    // Moves the combinations out of the given list, those with the lowest leading rank first.
    public static CardList<Combination> groupLowestFirst(CardList<Combination> combos) {
        CardList<Combination> ordered = new CardList<>();
        // Drains combos. Each pass takes every combination whose first card has the current lowest
        // rank, keeping their input order.
        while (combos.size > 0) {
            int i = 0;
            byte lowestRank = combos.get(0).cards().get(0).rank();
            int j = 0;
            while (j < combos.size) {
                if (lowestRank >= combos.get(j).cards().get(0).rank()) {
                    lowestRank = combos.get(j).cards().get(0).rank();
                }
                ++j;
            }
            j = 0;
            while (j < combos.size) {
                if (combos.get(j).cards().get(0).rank() == lowestRank) {
                    ordered.add(combos.get(j));
                }
                ++j;
            }
            while (i < ordered.size) {
                combos.remove(ordered.get(i), true);
                ++i;
            }
        }
        return ordered;
    }

    /**
     * Drains inputList into a new list ordered by last card, carrying each value along.
     */
    public static CombinationList<Combination, Integer> sortByEndRank(CombinationList<Combination, Integer> inputList) {
        CombinationList<Combination, Integer> outputList = new CombinationList<>();
        while (inputList.size > 0) {
            Combination lowest = BigTwoAi.lowestEndingPlay(inputList);
            int value = inputList.value(inputList.indexOf(lowest));
            inputList.remove(lowest);
            outputList.add(lowest, value);
        }
        return outputList;
    }

    /**
     * Compares cards position by position, so the same cards in another order do not match. A
     * first list that classifies as NULL never matches, not even itself.
     */
    public static boolean sameCards(CardList<Card> first, CardList<Card> second) {
        if (HandSolver.classifyHand(first) == HandType.NULL) {
            return false;
        }
        if (first.size != second.size) {
            return false;
        }
        if (HandSolver.classifyHand(first) != HandSolver.classifyHand(second)) {
            return false;
        }
        int i = 0;
        while (i < first.size) {
            if (first.get(i).rank() * 4 + first.get(i).suit().ordinal() != second.get(i).rank() * 4 + second.get(i).suit().ordinal()) {
                return false;
            }
            ++i;
        }
        return true;
    }

    /**
     * Looks for a play against lastPlay that either empties seat's hand or leaves the rest of its
     * group (from findGroupOf) playable in mostly safe steps. Returns null when no candidate
     * qualifies.
     */
    public static Combination findFinishingPlay(int seat, CardList<Card> lastPlay, CombinationList<Combination, Integer>[] allPlays) {
        CardList<Card> hand = GameTable.instance().player(seat).hand();
        CombinationList<Combination, Integer>[] options = new CombinationList[4];
        int s = 0;
        while (s < 4) {
            CardList<Card> seatHand = new CardList<>(GameTable.instance().player(s).hand());
            CardList<Combination> seatGroups = HandSolver.extractGroups(seatHand);
            CombinationList<Combination, Integer> plays = new CombinationList<>();
            if (s == seat) {
                // The seat's options are every hand that beats lastPlay, valued 0; its group cards
                // are not removed first.
                CardList<Combination> beating = HandSolver.findBeatingHands(seatHand, lastPlay, true);
                int j = 0;
                while (j < beating.size) {
                    plays.add(beating.get(j), 0);
                    ++j;
                }
            } else {
                int g = 0;
                while (g < seatGroups.size) {
                    int c = 0;
                    while (c < seatGroups.get(g).cards().size) {
                        seatHand.remove(seatGroups.get(g).cards().get(c), true);
                        ++c;
                    }
                    ++g;
                }
                plays = HandSolver.optimalPlays(HandSolver.groupConsecutive(seatHand));
                HandSolver.addLeftoverSingles(seatHand, plays, false);
            }
            int g = 0;
            while (g < seatGroups.size) {
                plays.add(new Combination(seatGroups.get(g).cards()), -2);
                ++g;
            }
            options[s] = plays;
            ++s;
        }
        CardList<Combination> candidates = new CardList<>();
        int p = 0;
        while (p < options[seat].size) {
            if (options[seat].get(p).beats(lastPlay)) {
                candidates.add(new Combination(new CardList<>(options[seat].get(p).cards())));
            }
            ++p;
        }
        CardList<Combination> ordered = BigTwoAi.groupLowestFirst(candidates);
        int i = 0;
        while (i < ordered.size) {
            CardList<Card> rest = new CardList<>(GameTable.instance().player(seat).hand());
            int c = 0;
            while (c < ordered.get(i).cards().size) {
                rest.remove(ordered.get(i).cards().get(c), true);
                ++c;
            }
            if (rest.size <= 0) {
                return ordered.get(i);
            }
            // The candidate's first card locates its group in seat's hand. A candidate with no group,
            // or one that uses up its whole group, is skipped.
            Combination group = HandSolver.findGroupOf(hand, ordered.get(i).cards().get(0));
            if (group != null) {
                int k = 0;
                while (k < ordered.get(i).cards().size) {
                    group.cards().remove(ordered.get(i).cards().get(k), true);
                    ++k;
                }
                if (group.cards().size > 0) {
                    CombinationList<Combination, Integer> restPlays = HandSolver.optimalPlays(HandSolver.groupConsecutive(group.cards()));
                    HandSolver.addLeftoverSingles(group.cards(), restPlays, false);
                    k = 0;
                    while (k < ordered.get(i).cards().size) {
                        group.cards().add(ordered.get(i).cards().get(k));
                        ++k;
                    }
                    restPlays.add(ordered.get(i), -3);
                    // Count the plays left in the group that no other player can beat.
                    int safeCount = 0;
                    int j = 0;
                    while (j < restPlays.size) {
                        if (BigTwoAi.isSafeToPlay(seat, restPlays.get(j).cards(), allPlays, false)) {
                            ++safeCount;
                        }
                        ++j;
                    }
                    // Accepts when at most one of the plays, the candidate itself included (tagged
                    // -3), is unsafe; for example, 4 plays with 3 safe qualifies. A candidate led
                    // by a rank 12 card must also be safe against PLAYING seats.
                    if (safeCount >= restPlays.size - 1 && (ordered.get(i).cards().get(0).rank() != 12 || ordered.get(i).cards().get(0).rank() == 12 && BigTwoAi.isSafeToPlay(seat, ordered.get(i).cards(), allPlays, true))) {
                        return ordered.get(i);
                    }
                }
            }
            ++i;
        }
        return null;
    }

    /**
     * Counts cards of rank rank in every hand except seat excluded's, whatever the seat's state.
     */
    public static int countRank(int rank, int excluded) {
        int count = 0;
        int s = 0;
        while (s < 4) {
            if (s != excluded) {
                CardList<Card> hand = new CardList<>(GameTable.instance().player(s).hand());
                int c = 0;
                while (c < hand.size) {
                    if (hand.get(c).rank == rank) {
                        ++count;
                    }
                    ++c;
                }
            }
            ++s;
        }
        return count;
    }

    /**
     * Selection sort by first-card value, ascending, with ties kept in input order. It drains
     * input and takes quadratic time in its size.
     */
    public static CombinationList<Combination, Integer> sortByStrength(CombinationList<Combination, Integer> input) {
        CombinationList<Combination, Integer> sorted = new CombinationList<>();
        while (input.size > 0) {
            int lowest = BigTwoAi.indexOfLowestCombo(input);
            sorted.add(input.get(lowest), input.value(lowest));
            input.removeAt(lowest);
        }
        return sorted;
    }

}
