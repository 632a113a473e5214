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
     * Returns the cards seat n plays, or null to pass. When n made the last play, it leads freely.
     */
    public static CardList<Card> choosePlay(int n) {
        GameTable state = GameTable.instance();
        if (n == state.lastPlayer()) {
            return BigTwoAi.findLeadPlay(n).cards();
        }
        CardList<Card> lastPlay = state.currentPlay();
        // The quick check uses the hand of getTurn(), not n. If no beating hand exists
        // there, null is returned without the full search.
        CardList<Combination> cardList = HandSolver.findBeatingHands(state.player(state.getTurn()).hand(), lastPlay, false);
        if (cardList == null || cardList.size <= 0) return null;
        Combination combination = BigTwoAi.findPlayAgainst(n, lastPlay);
        if (combination == null) return null;
        return combination.cards();
    }

    // Card strength is compared by rank first, then by suit.
    public static int indexOfLowestCombo(CombinationList<Combination, Integer> groups) {
        // An empty list returns 0, and every combination needs a first card. Strict < keeps the
        // earlier of equal values. Example: first cards valued 13 (rank 3, ordinal 1) and 12 (rank
        // 3, ordinal 0) pick the second.
        int n = 0;
        int n2 = 1;
        while (n2 < groups.size) {
            int n3 = groups.get((int)n).cards().get((int)0).rank() * 4 + groups.get((int)n).cards().get((int)0).suit().ordinal();
            int n4 = groups.get((int)n2).cards().get((int)0).rank() * 4 + groups.get((int)n2).cards().get((int)0).suit().ordinal();
            if (n4 < n3) {
                n = n2;
            }
            ++n2;
        }
        return n;
    }

    /**
     * Chooses n's answer to cardList, or null to pass. Fixed responses are tried first; then every
     * seat's hand is modelled as plays and a chain of fallbacks is walked.
     */
    public static Combination findPlayAgainst(int n, CardList<Card> cardList) {
        CardList<Card> cardList2 = GameTable.instance().player(n).hand();
        CardList<Combination> handGroups = HandSolver.extractGroups(cardList2);
        // Against a play whose first card has rank 12: a single is answered with n's first
        // extracted group as it stands, and a pair with the first group that is four of a kind or
        // has exactly 8 cards. These returns, and the two similar checks below, skip the beats
        // check.
        if (cardList.size > 0 && cardList.get((int)0).rank() == 12 && handGroups.size > 0) {
            if (HandSolver.classifyHand(cardList) == HandType.SINGLE) {
                return new Combination(new CardList<>(handGroups.get((int)0).cards()));
            }
            if (HandSolver.classifyHand(cardList) == HandType.PAIR) {
                int n2 = 0;
                while (n2 < handGroups.size) {
                    if (HandSolver.classifyHand(handGroups.get((int)n2).cards()) == HandType.FOUR_OF_KIND) {
                        return new Combination(new CardList<>(handGroups.get((int)n2).cards()));
                    }
                    if (handGroups.get((int)n2).cards().size == 8) {
                        return new Combination(new CardList<>(handGroups.get((int)n2).cards()));
                    }
                    ++n2;
                }
            }
        }
        if (handGroups.size > 0 && HandSolver.classifyHand(cardList) == HandType.PAIR_STRAINGHT && cardList.size == 6) {
            int n3 = 0;
            while (n3 < handGroups.size) {
                if (HandSolver.classifyHand(handGroups.get((int)n3).cards()) == HandType.FOUR_OF_KIND) {
                    return new Combination(new CardList<>(handGroups.get((int)n3).cards()));
                }
                if (handGroups.get((int)n3).cards().size >= 8) {
                    return new Combination(new CardList<>(handGroups.get((int)n3).cards()));
                }
                ++n3;
            }
        }
        if (handGroups.size > 0 && HandSolver.classifyHand(cardList) == HandType.FOUR_OF_KIND) {
            int n4 = 0;
            while (n4 < handGroups.size) {
                if (handGroups.get((int)n4).cards().size >= 8) {
                    return new Combination(new CardList<>(handGroups.get((int)n4).cards()));
                }
                ++n4;
            }
        }
        // A whole hand the same size as cardList that beats it finishes the hand at once.
        if (cardList2.size == cardList.size) {
            Combination combination = new Combination(new CardList<>(cardList2));
            if (combination.beats(cardList)) {
                return combination;
            }
        }
        // If any of the four hands, dead ones included, containsTwo, extracted groups are taken
        // out of each modelled hand before planning. Otherwise group cards stay in the hand and
        // are also added as groups, so the same cards can appear in two entries.
        CombinationList<Combination, Integer>[] combinationListArray = new CombinationList[4];
        boolean useAll = true;
        int n5 = 0;
        while (n5 < 4) {
            if (HandSolver.containsTwo(GameTable.instance().player(n5).hand())) {
                useAll = false;
                break;
            }
            ++n5;
        }
        int n6 = 0;
        while (n6 < 4) {
            CardList<Card> cardList3 = new CardList<>();
            // A dead seat is modelled with no cards.
            if (GameTable.instance().states()[n6] != PlayerState.DEAD) {
                cardList3 = new CardList<>(GameTable.instance().player(n6).hand());
            }
            CardList<Combination> handGroups2 = HandSolver.extractGroups(cardList3);
            if (!useAll) {
                int n7 = 0;
                while (n7 < handGroups2.size) {
                    int n8 = 0;
                    while (n8 < handGroups2.get((int)n7).cards().size) {
                        cardList3.remove(handGroups2.get((int)n7).cards().get((int)n8), true);
                        ++n8;
                    }
                    ++n7;
                }
            }
            CombinationList<Combination, Integer> combinationList = HandSolver.optimalPlays(HandSolver.groupConsecutive(cardList3));
            HandSolver.addLeftoverSingles(cardList3, combinationList, false);
            int n9 = 0;
            while (n9 < handGroups2.size) {
                combinationList.add(new Combination(handGroups2.get((int)n9).cards()), -2);
                ++n9;
            }
            combinationListArray[n6] = combinationList;
            ++n6;
        }
        // Here categorizing comes before expanding, so split pieces stay out of the buckets;
        // findLeadPlay uses the opposite order.
        BigTwoAi.categorizeCombos(n, combinationListArray);
        int n10 = 0;
        while (n10 < 4) {
            combinationListArray[n10] = BigTwoAi.expandCombos(n10, combinationListArray);
            ++n10;
        }
        // When the seat that made cardList has WON, n moves next, and no other PLAYING seat can
        // beat cardList, n passes. This does not apply when lastRound is set.
        if (!lastRound && BigTwoAi.isLastToBeat(n, GameTable.instance().lastPlayer(), combinationListArray, cardList)) {
            return null;
        }
        // An empty Combination stands for "none found". This tracks the beating combination with
        // the lowest first-card rank, with ties keeping the earlier one.
        Combination combination = new Combination();
        int n11 = 0;
        // The first beating combination that adjustPlay accepts is played at once. Everything
        // after this loop runs only if none was accepted.
        while (n11 < combinationListArray[n].size) {
            if (combinationListArray[n].get((int)n11).beats(cardList)) {
                Combination combination2 = BigTwoAi.adjustPlay(n, combinationListArray[n].get((int)n11), BigTwoAi.isSafeToPlay(n, combinationListArray[n].get((int)n11).cards(), combinationListArray, true), combinationListArray);
                if (combination2 != null && combination2.cards().size > 0) {
                    return combination2;
                }
            }
            if ((combination == null || combination.cards().size <= 0 || combination.cards().get((int)0).rank() > combinationListArray[n].get((int)n11).cards().get((int)0).rank()) && combinationListArray[n].get((int)n11).beats(cardList)) {
                combination = combinationListArray[n].get((int)n11);
            }
            ++n11;
        }
        // While other playing seats still have acceptable plays, n answers with a beating
        // combination from the highest leading rank. groupLowestFirst orders ascending, so last()
        // is the highest, and it drains cardList4.
        if ((GameTable.instance().playingCount() >= 2 || lastRound) && GameTable.instance().stateOf(n) == PlayerState.PLAYING && BigTwoAi.hasPlayableOthers(n, combinationListArray)) {
            CardList<Combination> cardList4 = new CardList<>();
            int n12 = 0;
            while (n12 < combinationListArray[n].size) {
                if (combinationListArray[n].get((int)n12).beats(cardList)) {
                    cardList4.add(combinationListArray[n].get((int)n12));
                }
                ++n12;
            }
            CardList<Combination> cardList5 = BigTwoAi.groupLowestFirst(cardList4);
            if (cardList5.size > 0) {
                return cardList5.last();
            }
        }
        // shouldPass can drop the fallback, leaving only a finishing play or the large-hand path.
        if (combination != null && combination.cards().size > 0 && BigTwoAi.shouldPass(n, combination, BigTwoAi.isSafeToPlay(n, combination.cards(), combinationListArray, true), cardList, combinationListArray)) {
            combination = null;
        }
        Combination combination3 = BigTwoAi.findFinishingPlay(n, cardList, combinationListArray);
        // A finishing play replaces the fallback when its first card is lower by rank * 4 + suit
        // ordinal. adjustPlay may swap it for another play; otherwise it is played unchanged.
        if (combination3 != null && combination3.cards().size > 0 && (combination == null || combination.cards().size <= 0 || combination3.cards().get((int)0).rank() * 4 + combination3.cards().get((int)0).suit().ordinal() < combination.cards().get((int)0).rank() * 4 + combination.cards().get((int)0).suit().ordinal())) {
            Combination combination4 = BigTwoAi.adjustPlay(n, combination3, BigTwoAi.isSafeToPlay(n, combination3.cards(), combinationListArray, true), combinationListArray);
            if (combination4 != null && combination4.cards().size > 0) {
                return combination4;
            }
            return combination3;
        }
        if (combination != null && combination.cards().size > 0) {
            return combination;
        }
        // With no candidate left, n passes unless it holds 13 or more cards and others still have
        // acceptable plays.
        if (!BigTwoAi.hasMassiveHand(n, combinationListArray)) {
            return null;
        }
        CombinationList<Combination, Integer> combinationList = combinationListArray[n];
        // Widens only n's own list, with sub-combinations and leftover singles (flag true), for
        // one more lowest-beating search.
        HandSolver.addSubCombinations(combinationList);
        combinationListArray[n] = combinationList;
        HandSolver.addLeftoverSingles(cardList2, combinationList, true);
        combinationListArray[n] = combinationList;
        Combination combination5 = new Combination();
        int n13 = 0;
        while (n13 < combinationListArray[n].size) {
            if (combination5 == null || combination5.cards().size <= 0 || combination5.cards().get((int)0).rank() > combinationListArray[n].get((int)n13).cards().get((int)0).rank()) {
                if (combinationListArray[n].get((int)n13).beats(cardList)) {
                    combination5 = combinationListArray[n].get((int)n13);
                }
            }
            ++n13;
        }
        // The finishing play is kept when it does not beat the widened candidate.
        if (combination3 != null && combination3.cards().size > 0 && combination5 != null && combination5.cards().size > 0 && !combination3.beats(combination5.cards())) {
            return combination3;
        }
        if (combination5 != null && combination5.cards().size > 0) {
            return combination5;
        }
        CardList<Combination> hoveringCards = HandSolver.findBeatingHands(cardList2, cardList, true);
        if (hoveringCards != null && hoveringCards.size > 0) {
            return hoveringCards.get((int)0);
        }
        return null;
    }

    /**
     * Picks what seat n leads. It never returns null; an empty hand yields an empty Combination.
     */
    public static Combination findLeadPlay(int n) {
        CardList<Card> cardList = GameTable.instance().player(n).hand();
        // A hand that forms one valid hand is played whole.
        if (HandSolver.classifyHand(cardList) != HandType.NULL) {
            return new Combination(new CardList<>(cardList));
        }
        CombinationList<Combination, Integer>[] combinationListArray = new CombinationList[4];
        boolean useAll = true;
        int n2 = 0;
        while (n2 < 4) {
            CardList<Card> cardList2 = new CardList<>(GameTable.instance().player(n2).hand());
            if (HandSolver.containsTwo(cardList2)) {
                useAll = false;
                break;
            }
            ++n2;
        }
        int n3 = 0;
        while (n3 < 4) {
            CardList<Card> cardList3 = new CardList<>();
            if (GameTable.instance().states()[n3] != PlayerState.DEAD) {
                cardList3 = new CardList<>(GameTable.instance().player(n3).hand());
            }
            CardList<Combination> handGroups = HandSolver.extractGroups(cardList3);
            if (!useAll) {
                int n4 = 0;
                while (n4 < handGroups.size) {
                    int n5 = 0;
                    while (n5 < handGroups.get((int)n4).cards().size) {
                        cardList3.remove(handGroups.get((int)n4).cards().get((int)n5), true);
                        ++n5;
                    }
                    ++n4;
                }
            }
            CombinationList<Combination, Integer> combinationList = HandSolver.addLeftoverSingles(cardList3, HandSolver.optimalPlays(HandSolver.groupConsecutive(cardList3)), false);
            int n6 = 0;
            while (n6 < handGroups.size) {
                combinationList.add(new Combination(handGroups.get((int)n6).cards()), -2);
                ++n6;
            }
            combinationListArray[n3] = combinationList;
            ++n3;
        }
        // Here expansion comes before categorizing, so split pieces (valued -1) are sorted into
        // the buckets.
        int n7 = 0;
        while (n7 < 4) {
            combinationListArray[n7] = BigTwoAi.expandCombos(n7, combinationListArray);
            ++n7;
        }
        BigTwoAi.categorizeCombos(n, combinationListArray);
        // Leads a -2 group when the rest of the hand forms one valid hand that can finish later.
        int n8 = 0;
        while (n8 < combinationListArray[n].size) {
            if (combinationListArray[n].value((int)n8) == -2) {
                CardList<Card> cardList4 = new CardList<>(cardList);
                int n21 = 0;
                while (n21 < combinationListArray[n].get((int)n8).cards().size) {
                    cardList4.remove(combinationListArray[n].get((int)n8).cards().get((int)n21), true);
                    ++n21;
                }
                if (HandSolver.classifyHand(cardList4) != HandType.NULL) {
                    return combinationListArray[n].get((int)n8);
                }
            }
            ++n8;
        }
        // Removes every card held in leadGroups and lowGroups and classifies what is left.
        CardList<Card> cardList5 = new CardList<>(cardList);
        int n9 = 0;
        while (n9 < leadGroups.size) {
            int n10 = 0;
            while (n10 < leadGroups.get((int)n9).cards().size) {
                cardList5.remove(leadGroups.get((int)n9).cards().get((int)n10), true);
                ++n10;
            }
            ++n9;
        }
        int n11 = 0;
        while (n11 < lowGroups.size) {
            int n12 = 0;
            while (n12 < lowGroups.get((int)n11).cards().size) {
                cardList5.remove(lowGroups.get((int)n11).cards().get((int)n12), true);
                ++n12;
            }
            ++n11;
        }
        HandType handType = HandSolver.classifyHand(cardList5);
        if (handType != HandType.NULL) {
            // Takes the first low combination when there is no lead combination or the low one
            // outranks it, and the first lead combination when that outranks the low one. When
            // neither outranks the other, nothing is taken.
            Combination combination = leadGroups.size > 0 ? leadGroups.get((int)0) : null;
            Combination combination2 = null;
            if (lowGroups.size > 0) {
                Combination combination3 = lowGroups.get((int)0);
                if (combination == null || combination3.outranks(combination)) {
                    combination2 = combination3;
                } else if (combination.outranks(combination3)) {
                    combination2 = combination;
                }
            } else {
                combination2 = combination;
            }
            // The leftover pair is led only when the taken combination is also a pair and a higher
            // pair can still form among the other hands.
            if (combination2 != null && combination2.type() == handType && handType == HandType.PAIR && BigTwoAi.hasHigherPairLeft(combination2, n)) {
                return new Combination(cardList5);
            }
        }
        // Candidate order is free, weak, contested, low, then lead, each bucket sorted ascending.
        // The loops below return the first match, so this order sets priority.
        CardList<Combination> cardList6 = new CardList<>();
        int n13 = 0;
        while (n13 < freeGroups.size) {
            cardList6.add(new Combination(freeGroups.get((int)n13).cards()));
            ++n13;
        }
        int n14 = 0;
        while (n14 < weakGroups.size) {
            cardList6.add(new Combination(weakGroups.get((int)n14).cards()));
            ++n14;
        }
        int n15 = 0;
        while (n15 < contestedGroups.size) {
            cardList6.add(new Combination(contestedGroups.get((int)n15).cards()));
            ++n15;
        }
        int n16 = 0;
        while (n16 < lowGroups.size) {
            cardList6.add(new Combination(lowGroups.get((int)n16).cards()));
            ++n16;
        }
        int n17 = 0;
        while (n17 < leadGroups.size) {
            cardList6.add(new Combination(leadGroups.get((int)n17).cards()));
            ++n17;
        }
        // If some seat's hand is one complete valid hand, lead the first candidate that is of a
        // different type or beats that hand. Seat n cannot trigger this, because such a hand
        // already returned above. Dead and won seats are not filtered out.
        int n18 = 0;
        while (n18 < 4) {
            HandType handType2 = HandSolver.classifyHand(GameTable.instance().player(n18).hand());
            if (handType2 != HandType.NULL) {
                int n19 = 0;
                while (n19 < cardList6.size) {
                    if (HandSolver.classifyHand(cardList6.get((int)n19).cards()) != handType2 || cardList6.get((int)n19).beats(GameTable.instance().player(n18).hand())) {
                        return new Combination(cardList6.get((int)n19).cards());
                    }
                    ++n19;
                }
            }
            ++n18;
        }
        if (cardList6.size > 0) {
            // With two or three candidates, the first one adjustPlay accepts is led. shouldBluff
            // is drawn for each candidate, so each is skipped with chance bluffChance.
            if (cardList6.size == 2 || cardList6.size == 3) {
                int n20 = 0;
                while (n20 < cardList6.size) {
                    Combination combination = cardList6.get((int)n20);
                    boolean safe = BigTwoAi.isSafeToPlay(n, combination.cards(), combinationListArray, false);
                    if (!BigTwoAi.shouldBluff() && BigTwoAi.adjustPlay(n, combination, safe, combinationListArray) != null) {
                        return combination;
                    }
                    ++n20;
                }
            }
            return (Combination) HandSolver.sortGroupsByLowest(cardList6).first();
        }
        CardList<Card> cardList7 = new CardList<>();
        try {
            cardList7.add(cardList.get((int)0));
        }
        catch (Exception exception) {
            // an empty hand leads with no cards
        }
        return new Combination(cardList7);
    }

    /**
     * Decides whether n may play combination given the cards it leaves behind. It returns the play
     * to make, which may be a different one, or null to reject. bl says whether combination itself
     * passed isSafeToPlay.
     */
    public static Combination adjustPlay(int n, Combination combination, boolean bl, CombinationList<Combination, Integer>[] combinationListArray) {
        CardList<Card> cardList = new CardList<>(GameTable.instance().player(n).hand());
        int n2 = 0;
        while (n2 < combination.cards().size) {
            cardList.remove(combination.cards().get((int)n2), true);
            ++n2;
        }
        // A play that empties the hand is accepted whatever its safety.
        if (cardList.size <= 0) {
            return combination;
        }
        // For an unsafe play, the remainder is replanned and every safe remainder play is stripped
        // out, remembering the last one that beats combination. That remembered play is returned
        // only if the whole remainder gets stripped; otherwise the result is null.
        if (!bl) {
            Combination combination2 = new Combination();
            CombinationList<Combination, Integer> combinationList = HandSolver.optimalPlays(HandSolver.groupConsecutive(cardList));
            HandSolver.addLeftoverSingles(cardList, combinationList, false);
            int n3 = 0;
            while (n3 < combinationList.size) {
                if (BigTwoAi.isSafeToPlay(n, combinationList.get((int)n3).cards(), combinationListArray, false)) {
                    if (combinationList.get((int)n3).beats(combination.cards())) {
                        combination2 = new Combination(new CardList<>(combinationList.get((int)n3).cards()));
                    }
                    int n4 = 0;
                    while (n4 < combinationList.get((int)n3).cards().size) {
                        cardList.remove(combinationList.get((int)n3).cards().get((int)n4), true);
                        ++n4;
                    }
                }
                ++n3;
            }
            if (cardList.size <= 0 && combination2.cards().size > 0) {
                return combination2;
            }
            return null;
        }
        // For a safe play, a remainder that is one valid hand can be led next, so the play stands.
        if (HandSolver.classifyHand(cardList) != HandType.NULL) {
            return combination;
        }
        CombinationList<Combination, Integer> combinationList = HandSolver.optimalPlays(HandSolver.groupConsecutive(cardList));
        HandSolver.addLeftoverSingles(cardList, combinationList, false);
        int n5 = 0;
        while (n5 < combinationList.size) {
            if (BigTwoAi.isSafeToPlay(n, combinationList.get((int)n5).cards(), combinationListArray, false)) {
                int n6 = 0;
                while (n6 < combinationList.get((int)n5).cards().size) {
                    cardList.remove(combinationList.get((int)n5).cards().get((int)n6), true);
                    ++n6;
                }
            }
            ++n5;
        }
        // After the safe plays are stripped, what is left must be empty or one valid hand;
        // anything else rejects the play.
        if (cardList.size > 0 && HandSolver.classifyHand(cardList) == HandType.NULL) {
            return null;
        }
        return combination;
    }

    public static boolean shouldBluff() {
        return RandomSource.nextFloat(1.0F) < bluffChance;
    }

    /**
     * True when no relevant opponent can beat cardList. Seat n and dead seats are never checked,
     * and with safe set only PLAYING seats count. A multi-card play is checked against the
     * opponent's modelled combinations; a single is checked only against the opponent's highest
     * card by rank * 4 + suit ordinal.
     */
    public static boolean isSafeToPlay(int n, CardList<Card> cardList, CombinationList<Combination, Integer>[] combinationListArray, boolean safe) {
        int n2 = 0;
        while (n2 < 4) {
            boolean active = true;
            if (safe && GameTable.instance().states()[n2] != PlayerState.PLAYING) {
                active = false;
            }
            if (n2 != n && active && GameTable.instance().states()[n2] != PlayerState.DEAD) {
                if (cardList.size != 1) {
                    int n3 = 0;
                    while (n3 < combinationListArray[n2].size) {
                        if (combinationListArray[n2].get((int)n3).beats(cardList)) {
                            return false;
                        }
                        ++n3;
                    }
                } else {
                    Card card = HandSolver.highestCard(GameTable.instance().player(n2).hand());
                    if (card != null && card.rank() * 4 + card.suit().ordinal() > cardList.get((int)0).rank() * 4 + cardList.get((int)0).suit().ordinal()) {
                        return false;
                    }
                }
            }
            ++n2;
        }
        return true;
    }

    /**
     * For a pair whose first card does not have rank 12, scans every higher rank up to 12 and
     * counts that rank across all hands except seat n's. Two cards in different hands still count,
     * and dead or won hands are included.
     */
    public static boolean hasHigherPairLeft(Combination combination, int n) {
        int n2;
        if (combination.type() == HandType.PAIR && (n2 = combination.card((int)0).rank) != 12) {
            int n3 = n2 + 1;
            while (n3 < 13) {
                if (BigTwoAi.countRank(n3, n) >= 2) {
                    return true;
                }
                ++n3;
            }
        }
        return false;
    }

    // Sorts the player's combinations into buckets by how they compare with the other players' combinations.
    private static void categorizeCombos(int n, CombinationList<Combination, Integer>[] combinationListArray) {
        freeGroups.clear();
        weakGroups.clear();
        contestedGroups.clear();
        leadGroups.clear();
        lowGroups.clear();
        CombinationList<Combination, Integer> combinationList = combinationListArray[n];
        int n2 = 0;
        while (n2 < combinationList.size) {
            if (combinationList.value((int)n2) != -2) {
                // bl3 and bl4 start true and survive only if no comparison clears them. bl2 is
                // only ever set for combinations of more than one card, so singles never reach
                // lowGroups or contestedGroups.
                boolean bl2 = false;
                boolean bl3 = true;
                boolean bl4 = true;
                int n3 = 0;
                // A single is compared against the first and last card of each live opponent's
                // hand, not against their combinations. A lower first card clears bl3 and a higher
                // last card clears bl4. Values are rank * 4 + suit ordinal, so rank 5 with ordinal
                // 2 gives 22, which tops every rank 4 card (16 to 19) as long as suit ordinals
                // stay below 4.
                if (combinationList.get((int)n2).cards().size == 1) {
                    n3 = 0;
                    while (n3 < 4) {
                        if (n3 != n && GameTable.instance().states()[n3] != PlayerState.DEAD) {
                            CardList<Card> otherHand = GameTable.instance().player(n3).hand();
                            int n5 = otherHand.size;
                            if (n5 > 0 && otherHand.get((int)0).rank() * 4 + otherHand.get((int)0).suit().ordinal() < combinationList.get((int)n2).cards().get((int)0).rank() * 4 + combinationList.get((int)n2).cards().get((int)0).suit().ordinal()) {
                                bl3 = false;
                            }
                            if (n5 > 0 && (n5 = n5 - 1) >= 0 && otherHand.get((int)n5).rank() * 4 + otherHand.get((int)n5).suit().ordinal() > combinationList.get((int)n2).cards().get((int)0).rank() * 4 + combinationList.get((int)n2).cards().get((int)0).suit().ordinal()) {
                                bl4 = false;
                            }
                        }
                        ++n3;
                    }
                } else {
                    n3 = 0;
                    while (n3 < 4) {
                        // Unlike the single case, dead seats are not skipped here. Any seat with
                        // no combination of the same type and size clears bl3, and an empty list
                        // always does.
                        if (n3 != n) {
                            int n7 = 0;
                            int n9 = 0;
                            while (n9 < combinationListArray[n3].size) {
                                if (combinationList.get((int)n2).type() == combinationListArray[n3].get((int)n9).type() && combinationList.get((int)n2).cards().size == combinationListArray[n3].get((int)n9).cards().size) {
                                    // Every comparable combination this one beats clears bl3, and
                                    // every one it fails to beat clears bl4. So bl3 ends true only
                                    // if it beats none of them, and bl4 only if it beats all of
                                    // them.
                                    if (combinationList.get((int)n2).beats(combinationListArray[n3].get((int)n9).cards())) {
                                        bl3 = false;
                                    }
                                    if (!combinationList.get((int)n2).beats(combinationListArray[n3].get((int)n9).cards())) {
                                        bl4 = false;
                                    }
                                    n7 = 1;
                                }
                                ++n9;
                            }
                            if (n7 == 0) {
                                bl3 = false;
                            }
                        }
                        ++n3;
                    }
                    int n11 = 0;
                    // This is the seat before n in turn order, wrapping around, so n = 0 gives 3.
                    // bl2 is set when this combination beats one of that seat's comparable
                    // combinations.
                    int n13 = (n - 1 + combinationListArray.length) % combinationListArray.length;
                    if (n13 >= 0 && combinationListArray.length - 1 >= n13) {
                        int n15 = 0;
                        while (n15 < combinationListArray[n13].size) {
                            if (combinationList.get((int)n2).type() == combinationListArray[n13].get((int)n15).type() && combinationList.get((int)n2).cards().size == combinationListArray[n13].get((int)n15).cards().size && combinationList.get((int)n2).beats(combinationListArray[n13].get((int)n15).cards())) {
                                n11 = 1;
                            }
                            ++n15;
                        }
                        bl2 = n11 != 0;
                    }
                }
                // Precedence: bl3 alone gives freeGroups. Otherwise bl2 splits into lowGroups
                // (when bl4 also holds) or contestedGroups. Otherwise bl4 gives leadGroups and
                // everything else goes to weakGroups. Entries valued -2 never reach any bucket.
                if (bl3) {
                    freeGroups.add(combinationList.get((int)n2), combinationList.value((int)n2));
                } else if (bl2) {
                    if (bl4) {
                        lowGroups.add(combinationList.get((int)n2), combinationList.value((int)n2));
                    } else {
                        contestedGroups.add(combinationList.get((int)n2), combinationList.value((int)n2));
                    }
                } else if (bl4) {
                    leadGroups.add(combinationList.get((int)n2), combinationList.value((int)n2));
                } else {
                    weakGroups.add(combinationList.get((int)n2), combinationList.value((int)n2));
                }
            }
            ++n2;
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
     * Appends split pieces of n's pairs, triples and straights of six or more cards to n's own
     * list, each valued -1, and returns that same list. Pieces are appended only after the scan,
     * so they are never split again. A triple whose singles are all safe adds each single a second
     * time inside a safe one-plus-pair split.
     */
    public static CombinationList<Combination, Integer> expandCombos(int n, CombinationList<Combination, Integer>[] combinationListArray) {
        CombinationList<Combination, Integer> combinationList = new CombinationList<>();
        int n2 = 0;
        while (n2 < combinationListArray[n].size) {
            boolean bl = true;
            if (HandSolver.classifyHand(combinationListArray[n].get((int)n2).cards()) == HandType.PAIR) {
                int n3 = 0;
                while (n3 < 2) {
                    CardList<Card> cardList = new CardList<>();
                    cardList.add(combinationListArray[n].get((int)n2).cards().get((int)n3));
                    // Splitting happens only when every piece passes isSafeToPlay with the
                    // PLAYING-only filter off. The check runs against the current lists, which
                    // already include pieces for seats expanded earlier in the caller's loop.
                    if (!BigTwoAi.isSafeToPlay(n, cardList, combinationListArray, false)) {
                        bl = false;
                    }
                    ++n3;
                }
                if (bl) {
                    int n4 = 0;
                    while (n4 < 2) {
                        CardList<Card> cardList = new CardList<>();
                        cardList.add(combinationListArray[n].get((int)n2).cards().get((int)n4));
                        combinationList.add(new Combination(cardList), -1);
                        ++n4;
                    }
                }
            } else if (HandSolver.classifyHand(combinationListArray[n].get((int)n2).cards()) == HandType.THREE_OF_KIND) {
                int n5 = 0;
                while (n5 < 3) {
                    CardList<Card> cardList = new CardList<>();
                    cardList.add(combinationListArray[n].get((int)n2).cards().get((int)n5));
                    if (!BigTwoAi.isSafeToPlay(n, cardList, combinationListArray, false)) {
                        bl = false;
                    }
                    ++n5;
                }
                if (bl) {
                    int n6 = 0;
                    while (n6 < 3) {
                        CardList<Card> cardList = new CardList<>();
                        cardList.add(combinationListArray[n].get((int)n2).cards().get((int)n6));
                        combinationList.add(new Combination(cardList), -1);
                        ++n6;
                    }
                }
                int n7 = 0;
                while (n7 < 3) {
                    CardList<Card> cardList = new CardList<>();
                    CardList<Card> cardList2 = new CardList<>();
                    int n8 = 0;
                    while (n8 < 3) {
                        if (n8 == n7) {
                            cardList.add(combinationListArray[n].get((int)n2).cards().get((int)n8));
                        } else {
                            cardList2.add(combinationListArray[n].get((int)n2).cards().get((int)n8));
                        }
                        ++n8;
                    }
                    if (BigTwoAi.isSafeToPlay(n, cardList, combinationListArray, false) && BigTwoAi.isSafeToPlay(n, cardList2, combinationListArray, false)) {
                        combinationList.add(new Combination(cardList), -1);
                        combinationList.add(new Combination(cardList2), -1);
                    }
                    ++n7;
                }
            } else if (HandSolver.classifyHand(combinationListArray[n].get((int)n2).cards()) == HandType.STRAINGHT && combinationListArray[n].get((int)n2).cards().size >= 6) {
                // The first part takes cards 0..n9 and the second takes the rest, with n9 running
                // from 2 to size - 4, so each part keeps at least three cards. Size 6 gives only
                // 3+3; size 7 gives 3+4 and 4+3.
                int n9 = 2;
                while (n9 < combinationListArray[n].get((int)n2).cards().size - 3) {
                    CardList<Card> cardList = new CardList<>();
                    CardList<Card> cardList3 = new CardList<>();
                    int n10 = 0;
                    while (n10 < combinationListArray[n].get((int)n2).cards().size) {
                        if (n10 <= n9) {
                            cardList.add(combinationListArray[n].get((int)n2).cards().get((int)n10));
                        } else {
                            cardList3.add(combinationListArray[n].get((int)n2).cards().get((int)n10));
                        }
                        ++n10;
                    }
                    if (BigTwoAi.isSafeToPlay(n, cardList, combinationListArray, false) && BigTwoAi.isSafeToPlay(n, cardList3, combinationListArray, false)) {
                        combinationList.add(new Combination(cardList), -1);
                        combinationList.add(new Combination(cardList3), -1);
                    }
                    ++n9;
                }
            }
            ++n2;
        }
        int n11 = 0;
        while (n11 < combinationList.size) {
            combinationListArray[n].add(combinationList.get((int)n11), combinationList.value((int)n11));
            ++n11;
        }
        return combinationListArray[n];
    }

    /**
     * True only when seat n2 has WON, n is the next active seat after it, and no other PLAYING
     * seat has a combination that beats cardList.
     */
    public static boolean isLastToBeat(int n, int n2, CombinationList<Combination, Integer>[] combinationListArray, CardList<Card> cardList) {
        if (BigTwoAi.isNextPlayer(n, n2) && GameTable.instance().stateOf(n2) == PlayerState.WON) {
            int n3 = 0;
            while (n3 < 4) {
                if (n3 != n && n3 != n2 && GameTable.instance().stateOf(n3) == PlayerState.PLAYING) {
                    int n4 = 0;
                    while (n4 < combinationListArray[n3].size) {
                        if (combinationListArray[n3].get((int)n4).beats(cardList)) {
                            return false;
                        }
                        ++n4;
                    }
                }
                ++n3;
            }
            return true;
        }
        return false;
    }

    public static boolean hasMassiveHand(int n, CombinationList<Combination, Integer>[] combinationListArray) {
        if (GameTable.instance().player(n).hand().size >= 13 && BigTwoAi.hasPlayableOthers(n, combinationListArray)) {
            return true;
        }
        return false;
    }

    /**
     * Steps upward from n2, skipping WON and DEAD seats and wrapping from 3 to 0. At least one
     * seat must be in some other state, or the walk never ends.
     */
    public static boolean isNextPlayer(int n, int n2) {
        if (n == n2) {
            return false;
        }
        int n3 = n2 + 1;
        if (n3 > 3) {
            n3 = 0;
        }
        while (GameTable.instance().stateOf(n3) == PlayerState.WON || GameTable.instance().stateOf(n3) == PlayerState.DEAD) {
            if (++n3 <= 3) continue;
            n3 = 0;
        }
        if (n3 == n) {
            return true;
        }
        return false;
    }

    /**
     * True when any other PLAYING seat has a combination that adjustPlay accepts, with the
     * PLAYING-only filter off. Each check replans that seat's hand, so this is costly.
     */
    public static boolean hasPlayableOthers(int n, CombinationList<Combination, Integer>[] combinationListArray) {
        int n2 = 0;
        while (n2 < 4) {
            if (n2 != n && GameTable.instance().stateOf(n2) == PlayerState.PLAYING) {
                int n3 = 0;
                while (n3 < combinationListArray[n2].size) {
                    Combination combination = BigTwoAi.adjustPlay(n2, combinationListArray[n2].get((int)n3), BigTwoAi.isSafeToPlay(n2, combinationListArray[n2].get((int)n3).cards(), combinationListArray, false), combinationListArray);
                    if (combination != null && combination.cards().size > 0) {
                        return true;
                    }
                    ++n3;
                }
            }
            ++n2;
        }
        return false;
    }

    /**
     * True when n should hold back combination instead of playing it against cardList. bl is
     * combination's isSafeToPlay result, and a safe play outside leadGroups and lowGroups is never
     * held back. The buckets come from the last categorizeCombos call.
     */
    public static boolean shouldPass(int n, Combination combination, boolean bl, CardList<Card> cardList, CombinationList<Combination, Integer>[] combinationListArray) {
        boolean bl2 = false;
        int n2 = 0;
        while (n2 < leadGroups.size) {
            if (BigTwoAi.sameCards(combination.cards(), leadGroups.get((int)n2).cards())) {
                bl2 = true;
                break;
            }
            ++n2;
        }
        n2 = 0;
        while (n2 < lowGroups.size) {
            if (BigTwoAi.sameCards(combination.cards(), lowGroups.get((int)n2).cards())) {
                bl2 = true;
                break;
            }
            ++n2;
        }
        if (bl && !bl2) {
            return false;
        }
        // Pools every seat's combinations, n's included, that match cardList in type and size,
        // orders them by last card and splits the pool in half. With 5 entries the lower half gets
        // 2 and the upper half gets 3.
        CombinationList<Combination, Integer> combinationList = new CombinationList<>();
        int n3 = 0;
        while (n3 < 4) {
            int n5 = 0;
            while (n5 < combinationListArray[n3].size) {
                if (HandSolver.classifyHand(combinationListArray[n3].get((int)n5).cards()) == HandSolver.classifyHand(cardList) && combinationListArray[n3].get((int)n5).cards().size == cardList.size) {
                    combinationList.add(new Combination(combinationListArray[n3].get((int)n5).cards()), combinationListArray[n3].value((int)n5));
                }
                ++n5;
            }
            ++n3;
        }
        CombinationList<Combination, Integer> combinationList3 = BigTwoAi.sortByEndRank(combinationList);
        CombinationList<Combination, Integer> combinationList4 = new CombinationList<>();
        CombinationList<Combination, Integer> combinationList5 = new CombinationList<>();
        int n6 = 0;
        while (n6 < Math.floor((float)combinationList3.size / 2.0f)) {
            combinationList4.add(combinationList3.get((int)n6), combinationList3.value((int)n6));
            ++n6;
        }
        n6 = (int)Math.floor((float)combinationList3.size / 2.0f);
        while (n6 < combinationList3.size) {
            combinationList5.add(combinationList3.get((int)n6), combinationList3.value((int)n6));
            ++n6;
        }
        n6 = 0;
        // Singles and pairs whose first card has rank 7 or less move from the upper half to the
        // lower half.
        while (n6 < combinationList5.size) {
            if ((HandSolver.classifyHand(combinationList5.get((int)n6).cards()) == HandType.SINGLE || HandSolver.classifyHand(combinationList5.get((int)n6).cards()) == HandType.PAIR) && combinationList5.get((int)n6).cards().get((int)0).rank() <= 7) {
                Combination combination2 = combinationList5.get((int)n6);
                n3 = combinationList5.value((int)n6);
                combinationList5.remove(combination2);
                combinationList4.add(combination2, n3);
                continue;
            }
            ++n6;
        }
        n6 = 0;
        // A combination that sits in the lower half is played, not held.
        while (n6 < combinationList4.size) {
            if (BigTwoAi.sameCards(combination.cards(), combinationList4.get((int)n6).cards())) {
                return false;
            }
            ++n6;
        }
        // n7 and n3 count n's own comparable combinations in the upper and lower halves. n3 is
        // reused from the pooling loop above.
        n6 = 0;
        n3 = 0;
        int n7 = 0;
        int n8 = 0;
        while (n8 < combinationListArray[n].size) {
            if (HandSolver.classifyHand(combinationListArray[n].get((int)n8).cards()) == HandSolver.classifyHand(cardList) && combinationListArray[n].get((int)n8).cards().size == cardList.size) {
                int n9 = 0;
                while (n9 < combinationList5.size) {
                    if (BigTwoAi.sameCards(combinationListArray[n].get((int)n8).cards(), combinationList5.get((int)n9).cards())) {
                        ++n7;
                        break;
                    }
                    ++n9;
                }
                n9 = 0;
                while (n9 < combinationList4.size) {
                    if (BigTwoAi.sameCards(combinationListArray[n].get((int)n8).cards(), combinationList4.get((int)n9).cards())) {
                        ++n3;
                        break;
                    }
                    ++n9;
                }
            }
            ++n8;
        }
        // Example thresholds: 3 upper and 1 lower means play (3 > 2). 2 upper and 1 lower means
        // pass (the total of 3 is above 1). With at most one comparable combination, the pair and
        // triple checks below decide.
        if (n7 > n3 + 1) {
            return false;
        }
        if (n7 + n3 > 1) {
            return true;
        }
        // A pair is held when keeping only its last card still passes canStillWin. A triple first
        // tries keeping its last card, then its last and first cards together.
        if (HandSolver.classifyHand(combination.cards()) == HandType.PAIR) {
            CardList<Card> cardList2 = new CardList<>();
            cardList2.add(combination.cards().last());
            if (BigTwoAi.canStillWin(n, combination, cardList2, combinationListArray)) {
                return true;
            }
            return false;
        }
        if (HandSolver.classifyHand(combination.cards()) == HandType.THREE_OF_KIND) {
            CardList<Card> cardList3 = new CardList<>();
            cardList3.add(combination.cards().last());
            if (BigTwoAi.canStillWin(n, combination, cardList3, combinationListArray)) {
                return true;
            }
            cardList3.add(combination.cards().first());
            if (BigTwoAi.canStillWin(n, combination, cardList3, combinationListArray)) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Simulates n playing combination minus the cards in cardList, which stay in hand. It then
     * runs shouldPass's halving test on combinations of cardList's type and size. The pool uses
     * n's replanned hand, but the counts below use n's original list.
     */
    public static boolean canStillWin(int n, Combination combination, CardList<Card> cardList, CombinationList<Combination, Integer>[] combinationListArray) {
        CardList<Card> cardList2 = new CardList<>(GameTable.instance().player(n).hand());
        int n2 = 0;
        while (n2 < combination.cards().size) {
            cardList2.remove(combination.cards().get((int)n2), true);
            ++n2;
        }
        n2 = 0;
        while (n2 < cardList.size) {
            cardList2.add(cardList.get((int)n2));
            ++n2;
        }
        CombinationList<Combination, Integer> combinationList = new CombinationList<>();
        n2 = 0;
        while (n2 < 4) {
            int n3 = 0;
            // Other seats contribute their existing lists; n's entries come from the replanned
            // hand instead.
            if (n != n2) {
                n3 = 0;
                while (n3 < combinationListArray[n2].size) {
                    if (HandSolver.classifyHand(combinationListArray[n2].get((int)n3).cards()) == HandSolver.classifyHand(cardList) && combinationListArray[n2].get((int)n3).cards().size == cardList.size) {
                        combinationList.add(new Combination(combinationListArray[n2].get((int)n3).cards()), combinationListArray[n2].value((int)n3));
                    }
                    ++n3;
                }
            }
            ++n2;
        }
        CombinationList<Combination, Integer> combinationList2 = HandSolver.optimalPlays(HandSolver.groupConsecutive(cardList2));
        HandSolver.addLeftoverSingles(cardList2, combinationList2, false);
        n2 = 0;
        while (n2 < combinationList2.size) {
            if (HandSolver.classifyHand(combinationList2.get((int)n2).cards()) == HandSolver.classifyHand(cardList) && combinationList2.get((int)n2).cards().size == cardList.size) {
                combinationList.add(new Combination(combinationList2.get((int)n2).cards()), combinationList2.value((int)n2));
            }
            ++n2;
        }
        CombinationList<Combination, Integer> combinationList3 = BigTwoAi.sortByEndRank(combinationList);
        CombinationList<Combination, Integer> combinationList4 = new CombinationList<>();
        CombinationList<Combination, Integer> combinationList5 = new CombinationList<>();
        n2 = 0;
        while (n2 < Math.floor((float)combinationList3.size / 2.0f)) {
            combinationList4.add(combinationList3.get((int)n2), combinationList3.value((int)n2));
            ++n2;
        }
        n2 = (int)Math.floor((float)combinationList3.size / 2.0f);
        while (n2 < combinationList3.size) {
            combinationList5.add(combinationList3.get((int)n2), combinationList3.value((int)n2));
            ++n2;
        }
        n2 = 0;
        while (n2 < combinationList4.size) {
            if (BigTwoAi.sameCards(combination.cards(), combinationList4.get((int)n2).cards())) {
                return false;
            }
            ++n2;
        }
        n2 = 0;
        int n4 = 0;
        int n5 = 0;
        int n6 = 0;
        while (n6 < combinationListArray[n].size) {
            if (HandSolver.classifyHand(combinationListArray[n].get((int)n6).cards()) == HandSolver.classifyHand(cardList) && combinationListArray[n].get((int)n6).cards().size == cardList.size) {
                int n7 = 0;
                while (n7 < combinationList5.size) {
                    if (BigTwoAi.sameCards(combinationListArray[n].get((int)n6).cards(), combinationList5.get((int)n7).cards())) {
                        ++n5;
                        break;
                    }
                    ++n7;
                }
                n7 = 0;
                while (n7 < combinationList4.size) {
                    if (BigTwoAi.sameCards(combinationListArray[n].get((int)n6).cards(), combinationList4.get((int)n7).cards())) {
                        ++n4;
                        break;
                    }
                    ++n7;
                }
            }
            ++n6;
        }
        if (n5 > n4 + 1) {
            return false;
        }
        if (n5 + n4 > 1) {
            return true;
        }
        return false;
    }

    /**
     * Returns the combination whose last card has the lowest rank * 4 + suit ordinal, with ties
     * keeping the earlier one. The list must not be empty.
     */
    public static Combination lowestEndingPlay(CombinationList<Combination, Integer> combinationList) {
        Combination combination = combinationList.get((int)0);
        int n = combination.cards().get((int)(combination.cards().size - 1)).rank() * 4 + combination.cards().get((int)(combination.cards().size - 1)).suit().ordinal();
        int n2 = 1;
        while (n2 < combinationList.size) {
            int n3 = combinationList.get((int)n2).cards().get((int)(combinationList.get((int)n2).cards().size - 1)).rank() * 4 + combinationList.get((int)n2).cards().get((int)(combinationList.get((int)n2).cards().size - 1)).suit().ordinal();
            if (n3 < n) {
                combination = combinationList.get((int)n2);
                n = combination.cards().get((int)(combination.cards().size - 1)).rank() * 4 + combination.cards().get((int)(combination.cards().size - 1)).suit().ordinal();
            }
            ++n2;
        }
        return combination;
    }

    // Moves the combinations out of the given list, those with the lowest leading rank first.
    public static CardList<Combination> groupLowestFirst(CardList<Combination> combos) {
        CardList<Combination> cardList = new CardList<>();
        // Drains combos. Each pass takes every combination whose first card has the current lowest
        // rank, keeping their input order.
        while (combos.size > 0) {
            int n = 0;
            byte by = combos.get((int)0).cards().get((int)0).rank();
            int n3 = 0;
            while (n3 < combos.size) {
                if (by >= combos.get((int)n3).cards().get((int)0).rank()) {
                    by = combos.get((int)n3).cards().get((int)0).rank();
                }
                ++n3;
            }
            n3 = 0;
            while (n3 < combos.size) {
                if (combos.get((int)n3).cards().get((int)0).rank() == by) {
                    cardList.add(combos.get((int)n3));
                }
                ++n3;
            }
            while (n < cardList.size) {
                combos.remove(cardList.get((int)n), true);
                ++n;
            }
        }
        return cardList;
    }

    /**
     * Drains inputList into a new list ordered by last card, carrying each value along.
     */
    public static CombinationList<Combination, Integer> sortByEndRank(CombinationList<Combination, Integer> inputList) {
        CombinationList<Combination, Integer> outputList = new CombinationList<>();
        while (inputList.size > 0) {
            Combination combination = BigTwoAi.lowestEndingPlay(inputList);
            int n = inputList.value(inputList.indexOf(combination));
            inputList.remove(combination);
            outputList.add(combination, n);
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
        int n = 0;
        while (n < first.size) {
            if (first.get((int)n).rank() * 4 + first.get((int)n).suit().ordinal() != second.get((int)n).rank() * 4 + second.get((int)n).suit().ordinal()) {
                return false;
            }
            ++n;
        }
        return true;
    }

    /**
     * Looks for a play against cardList that either empties n's hand or leaves the rest of its
     * group (from findGroupOf) playable in mostly safe steps. Returns null when no candidate
     * qualifies.
     */
    public static Combination findFinishingPlay(int n, CardList<Card> cardList, CombinationList<Combination, Integer>[] combinationListArray) {
        CardList<Card> hand = GameTable.instance().player(n).hand();
        CombinationList<Combination, Integer>[] combinationListArray2 = new CombinationList[4];
        int n2 = 0;
        while (n2 < 4) {
            CardList<Card> cardList2 = new CardList<>(GameTable.instance().player(n2).hand());
            CardList<Combination> cardList3 = HandSolver.extractGroups(cardList2);
            CombinationList<Combination, Integer> plays = new CombinationList<>();
            if (n2 == n) {
                // Seat n's options are every hand that beats cardList, valued 0; its group cards
                // are not removed first.
                CardList<Combination> cardList4 = HandSolver.findBeatingHands(cardList2, cardList, true);
                int n3 = 0;
                while (n3 < cardList4.size) {
                    plays.add(cardList4.get((int)n3), 0);
                    ++n3;
                }
            } else {
                int n4 = 0;
                while (n4 < cardList3.size) {
                    int n5 = 0;
                    while (n5 < cardList3.get((int)n4).cards().size) {
                        cardList2.remove(cardList3.get((int)n4).cards().get((int)n5), true);
                        ++n5;
                    }
                    ++n4;
                }
                plays = HandSolver.optimalPlays(HandSolver.groupConsecutive(cardList2));
                HandSolver.addLeftoverSingles(cardList2, plays, false);
            }
            int n6 = 0;
            while (n6 < cardList3.size) {
                plays.add(new Combination(cardList3.get((int)n6).cards()), -2);
                ++n6;
            }
            combinationListArray2[n2] = plays;
            ++n2;
        }
        CardList<Combination> candidates = new CardList<>();
        int n7 = 0;
        while (n7 < combinationListArray2[n].size) {
            if (combinationListArray2[n].get((int)n7).beats(cardList)) {
                candidates.add(new Combination(new CardList<>(combinationListArray2[n].get((int)n7).cards())));
            }
            ++n7;
        }
        CardList<Combination> cardList5 = BigTwoAi.groupLowestFirst(candidates);
        int n8 = 0;
        while (n8 < cardList5.size) {
            CardList<Card> cardList6 = new CardList<>(GameTable.instance().player(n).hand());
            int n9 = 0;
            while (n9 < cardList5.get((int)n8).cards().size) {
                cardList6.remove(cardList5.get((int)n8).cards().get((int)n9), true);
                ++n9;
            }
            if (cardList6.size <= 0) {
                return cardList5.get((int)n8);
            }
            // The candidate's first card locates its group in n's hand. A candidate with no group,
            // or one that uses up its whole group, is skipped.
            Combination combination = HandSolver.findGroupOf(hand, cardList5.get((int)n8).cards().get((int)0));
            if (combination != null) {
                int n10 = 0;
                while (n10 < cardList5.get((int)n8).cards().size) {
                    combination.cards().remove(cardList5.get((int)n8).cards().get((int)n10), true);
                    ++n10;
                }
                if (combination.cards().size > 0) {
                    CombinationList<Combination, Integer> restPlays = HandSolver.optimalPlays(HandSolver.groupConsecutive(combination.cards()));
                    HandSolver.addLeftoverSingles(combination.cards(), restPlays, false);
                    n10 = 0;
                    while (n10 < cardList5.get((int)n8).cards().size) {
                        combination.cards().add(cardList5.get((int)n8).cards().get((int)n10));
                        ++n10;
                    }
                    restPlays.add(cardList5.get((int)n8), -3);
                    // Count the plays left in the group that no other player can beat.
                    int safeCount = 0;
                    int n11 = 0;
                    while (n11 < restPlays.size) {
                        if (BigTwoAi.isSafeToPlay(n, restPlays.get((int)n11).cards(), combinationListArray, false)) {
                            ++safeCount;
                        }
                        ++n11;
                    }
                    // Accepts when at most one of the plays, the candidate itself included (tagged
                    // -3), is unsafe; for example, 4 plays with 3 safe qualifies. A candidate led
                    // by a rank 12 card must also be safe against PLAYING seats.
                    if (safeCount >= restPlays.size - 1 && (cardList5.get((int)n8).cards().get((int)0).rank() != 12 || cardList5.get((int)n8).cards().get((int)0).rank() == 12 && BigTwoAi.isSafeToPlay(n, cardList5.get((int)n8).cards(), combinationListArray, true))) {
                        return cardList5.get((int)n8);
                    }
                }
            }
            ++n8;
        }
        return null;
    }

    /**
     * Counts cards of rank n in every hand except seat n2's, whatever the seat's state.
     */
    public static int countRank(int n, int n2) {
        int n3 = 0;
        int n4 = 0;
        while (n4 < 4) {
            if (n4 != n2) {
                CardList<Card> cardList = new CardList<>(GameTable.instance().player(n4).hand());
                int n5 = 0;
                while (n5 < cardList.size) {
                    if (cardList.get((int)n5).rank == n) {
                        ++n3;
                    }
                    ++n5;
                }
            }
            ++n4;
        }
        return n3;
    }

    /**
     * Selection sort by first-card value, ascending, with ties kept in input order. It drains
     * input and takes quadratic time in its size.
     */
    public static CombinationList<Combination, Integer> sortByStrength(CombinationList<Combination, Integer> input) {
        CombinationList<Combination, Integer> sorted = new CombinationList<>();
        while (input.size > 0) {
            int n = BigTwoAi.indexOfLowestCombo(input);
            sorted.add(input.get((int)n), input.value((int)n));
            input.removeAt(n);
        }
        return sorted;
    }

}
