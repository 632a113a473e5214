package app.cards;

import java.util.Comparator;
import util.CardList;
import util.CombinationList;

public abstract class HandSolver {
	
	public static Comparator ascending = new AscendingComparator();
	public static Comparator descending = new DescendingComparator();
	/**
	 * Shared by every minimumPlays call until resetCache runs.
	 */
	public static CombinationList cache = new CombinationList();

	/**
	 * Return a string key for the given cards
	 * @param cards
	 * @return
	 */
	public static String toKey(CardList cards) {
		// The key is the rank number, then the suit text, for each card in list order.
		String key = "";
		for (int i = 0; i < cards.size; i++) {
			key += (int) ((Card) cards.get(i)).rank() + ((Card) cards.get(i)).suit().toString();
		}
		return key;
	}

	/**
	 * Determine if the pickedCards can beat the lastCards
	 * @param pickedCards
	 * @param lastCards
	 * @return
	 */
	public static boolean canBeat(CardList pickedCards, CardList lastCards) {
		Combination.HandType cardsType, lastType;

		// A hand that classifies as NULL neither beats nor is beaten.
		cardsType = classifyHand(pickedCards);
		lastType = classifyHand(lastCards);
		if (cardsType != Combination.HandType.NULL && lastType != Combination.HandType.NULL) {
			// Rank 12 is a 2. A single 2 falls to any pair straight or to a four of a kind.
			if (lastType == Combination.HandType.SINGLE && ((Card) lastCards.get(0)).rank() == 12) { // last Single is 2
				if ((cardsType == Combination.HandType.PAIR_STRAINGHT ||
					cardsType == Combination.HandType.FOUR_OF_KIND)) { // can beat 3 pairs sequentially
					return true;
				}
			}

			// A pair of 2s needs a pair straight of at least 8 cards or a four of a kind.
			if (lastType == Combination.HandType.PAIR && ((Card) lastCards.get(0)).rank() == 12) { // last Pair is 2
				if ((cardsType == Combination.HandType.PAIR_STRAINGHT && pickedCards.size >= 8) ||
					(cardsType == Combination.HandType.FOUR_OF_KIND)) { // can beat 4 or more pairs sequentially / 4 of a kind
					return true;
				}
			}

			// Only a 6-card pair straight is beaten by these two; longer pair straights go through
			// the same-type rule below.
			if (lastType == Combination.HandType.PAIR_STRAINGHT && lastCards.size == 6) { // if last hand is 3 pairs sequentially
				if ((cardsType == Combination.HandType.FOUR_OF_KIND) || // we need 4 of kind
					(cardsType == Combination.HandType.PAIR_STRAINGHT && pickedCards.size == 8)) { // or 4 pairs sequentially
					return true;
				}
			}

			if (lastType == Combination.HandType.FOUR_OF_KIND && 
				cardsType == Combination.HandType.PAIR_STRAINGHT && pickedCards.size == 8) { // we need 4 pairs sequentially
				return true;
			}
			
			// Card value is rank * 4 + suit ordinal. Rank 5 of suit 1 is 21, which beats rank 5 of
			// suit 0 (20) but loses to any rank 6 (24 and up). Both hands must be ascending so
			// that the last card is the highest.
			if (cardsType == lastType && // types are same 
				(((Card) pickedCards.get(pickedCards.size - 1)).rank() * 4 + ((Card) pickedCards.get(pickedCards.size - 1)).suit().ordinal()) >
				(((Card) lastCards.get(lastCards.size - 1)).rank() * 4 + ((Card) lastCards.get(lastCards.size - 1)).suit().ordinal())
				&& pickedCards.size == lastCards.size) { // last card played is higher
				return true;
			}

		}
		return false;
	}
	
	/**
	 * Check if the cards contain a 2 card
	 * @param cards
	 * @return
	 */
	public static boolean containsTwo(CardList cards) {
		for (int i = 0; i < cards.size; i++) {
			if (((Card) cards.get(i)).rank() == Card.Rank.k2.ordinal()) return true;
		}
		return false;
	}
	
	/**
	 * Find the list of cards in my hand which can beat opponent's last card(s)
	 * @param myCards
	 * @param opponentLastCards
	 * @param canBreakStraight
	 * @return
	 */
	public static CardList findBeatingHands(CardList myCards, CardList opponentLastCards, boolean canBreakStraight) {
		// myCards is left sorted ascending. The result is null when a 2-card hand is not a pair,
		// or when a hand opening with two equal ranks fits no case below; otherwise it is a list
		// of Combinations, possibly empty.
		sortCards(myCards, true);
		CardList hands = new CardList(), cards, group; 
		switch (opponentLastCards.size) {
			case 1: 
				// Against a single 2, pair straights and fours of a kind are listed before any
				// single.
				if (((Card) opponentLastCards.get(0)).rank() == 12) { // is a 2
					// check if has any pair straight or 4 of kind
					group = findPairStraight(myCards);
					if (group != null && group.size > 0) {
						hands.add(new Combination(group));
					}
					
					cards = findQuads(myCards);
					if (cards.size > 0) {
						for (int i = 0; i < cards.size / 4; i++) {
							CardList g = new CardList();
							for (int j = 0; j < 4; j++) {
								g.add(cards.get(i * 4 + j));
							}
							hands.add(new Combination(g));
						}
					}
				}
				if (canBreakStraight == false) { // only use the cards left over once the groups are taken out
					cards = findSafePlays(myCards);
					if (cards != null) {
						for (int i = 0; i < cards.size; i++) {
							if ((((Card) cards.get(i)).rank() * 4 + ((Card) cards.get(i)).suit().ordinal()) > (((Card) opponentLastCards.get(0)).rank() * 4 + ((Card) opponentLastCards.get(0)).suit().ordinal())) {
								CardList g = new CardList();
								g.add(cards.get(i));
								hands.add(new Combination(g));
							}
						}
					}
					return hands;
				}
				// else process as normal
				for (int i = 0; i < myCards.size; i++) {
					if ((((Card) myCards.get(i)).rank() * 4 + ((Card) myCards.get(i)).suit().ordinal()) > (((Card) opponentLastCards.get(0)).rank() * 4 + ((Card) opponentLastCards.get(0)).suit().ordinal())) {
						CardList g = new CardList();
						g.add(myCards.get(i));
						hands.add(new Combination(g));
					}
				}
				return hands;
			case 2: 
				if (((Card) opponentLastCards.get(0)).rank() == ((Card) opponentLastCards.get(1)).rank()) { // we got pairs coming in
					cards = new CardList();
					if (((Card) opponentLastCards.get(0)).rank() == 12) { // last hand was 2s - so find any 4 of kind
						cards = findQuads(myCards);
						if (cards != null && cards.size > 0) {
							for (int i = 0; i < cards.size / 4; i++) {
								CardList g = new CardList();
								for (int j = 0; j < 4; j++) {
									g.add(cards.get(i * 4 + j));
								}
								hands.add(new Combination(g));
							}
						}
						
						// also check for pairs straight
						cards = findPairStraight(myCards);
						if (cards != null && cards.size == 8) {
							hands.add(new Combination(cards));
						}
					}
					
					cards = findPairs(myCards);
					if (cards != null && cards.size > 0) {
						// cards holds ascending pairs, two cards each. Index i is the higher card
						// of a pair and is compared with the opponent's higher card at index 1.
						for (int i = 1; i < cards.size; i+=2) {
							if ((((Card) cards.get(i)).rank() * 4 + ((Card) cards.get(i)).suit().ordinal()) > (((Card) opponentLastCards.get(1)).rank() * 4 + ((Card) opponentLastCards.get(1)).suit().ordinal())) {
								CardList g = new CardList();
								g.add(cards.get(i - 1));
								g.add(cards.get(i));
								hands.add(new Combination(g));
							}
						}
					}
					return hands;
				}
				return null;
			case 3: 
				// first and third card must match
				if (((Card) opponentLastCards.get(0)).rank() == ((Card) opponentLastCards.get(2)).rank()) { // is 3 cards
					group = findTriples(myCards);
					if (group != null && group.size >= opponentLastCards.size) {
						for (int i = 0; i < group.size; i+=3) {
							// Triples of different ranks never tie, so rank alone decides.
							if (((Card) group.get(i)).rank() > ((Card) opponentLastCards.get(0)).rank()) {
								CardList g = new CardList();
								g.add(group.get(i));
								g.add(group.get(i + 1));
								g.add(group.get(i + 2));
								hands.add(new Combination(g));
							}
						}
					}
					return hands;
				}
			default: // pair straights, four of a kind and straights
				// pairs straight
				if (opponentLastCards.size == 6 && (((Card) opponentLastCards.get(0)).rank() == ((Card) opponentLastCards.get(1)).rank())) {
					cards = new CardList();
					// look for a higher 3 pair straight
					cards = findPairStraight(myCards);
					// Only a pair straight of exactly 6 cards is compared here; the first run
					// found can be longer.
					if (cards != null && cards.size == 6) {
						if ((((Card) opponentLastCards.get(opponentLastCards.size - 1)).rank() * 4 + ((Card) opponentLastCards.get(opponentLastCards.size - 1)).suit().ordinal()) < 
							(((Card) cards.get(cards.size - 1)).rank() * 4 + ((Card) cards.get(cards.size - 1)).suit().ordinal())) {
							hands.add(new Combination(cards));
						}
					}

					// look for 4 of kind
					cards = findQuads(myCards);
					if (cards != null && cards.size > 0) {
						for (int i = 0; i < cards.size / 4; i++) {
							CardList g = new CardList();
							for (int j = 0; j < 4; j++) {
								g.add(cards.get(i * 4 + j));
							}
							hands.add(new Combination(g));
						}
					}

					// look for a 4 pair straight
					cards = findPairStraight(myCards);
					if (cards != null && cards.size == 8) {
						hands.add(new Combination(cards));
					}
					return hands;
				}

				if (opponentLastCards.size == 4 && (((Card) opponentLastCards.get(0)).rank() == ((Card) opponentLastCards.get(1)).rank()
				)) {
					cards = new CardList();
					// look for 4 of kind
					cards = findQuads(myCards);
					if (cards != null && cards.size > 0) {
						for (int i = 0; i < cards.size; i+=4) {
							if ((((Card) cards.get(i)).rank() * 4 + ((Card) cards.get(i)).suit().ordinal()) > (((Card) opponentLastCards.get(0)).rank() * 4 + ((Card) opponentLastCards.get(0)).suit().ordinal())) {
								CardList g = new CardList();
								g.add(cards.get(i));
								g.add(cards.get(i + 1));
								g.add(cards.get(i + 2));
								g.add(cards.get(i + 3));
								hands.add(new Combination(g));
							}
						}
					}

					// look for a 4 pair straight
					cards = findPairStraight(myCards);
					if (cards != null && cards.size == 8) {
						hands.add(new Combination(cards));
					}
					return hands;
				}

				if (opponentLastCards.size == 8 && (((Card) opponentLastCards.get(0)).rank() == ((Card) opponentLastCards.get(1)).rank()
				)) {
					cards = new CardList();
					// look for a higher 4 pair straight
					cards = findPairStraight(myCards);
					if (cards != null && cards.size == 8) {
						if ((((Card) cards.get(7)).rank() * 4 + ((Card) cards.get(7)).suit().ordinal()) > (((Card) opponentLastCards.get(7)).rank() * 4 + ((Card) opponentLastCards.get(7)).suit().ordinal())) {
							hands.add(new Combination(cards));
						}
					}
					return hands;
				}
				
				if (((Card) opponentLastCards.get(0)).rank() == ((Card) opponentLastCards.get(1)).rank()) return null;
				// straight - check every straight in my cards
				CardList cardsBackup = new CardList(myCards);
				// Each pass takes the first straight still in the copy and then removes all its
				// cards, so the loop ends once no 3-card straight remains.
				while (true) {
					group = findStraight(cardsBackup);
					if (group == null) break;
					if (group.size >= opponentLastCards.size) {
						// Windows of the opponent's length are taken from the top of the straight
						// downward. They stop at the first end card that does not beat the
						// opponent's highest card. Example: against 4-5-6, a straight 5-6-7-8
						// gives 6-7-8 and then 5-6-7.
						for (int i = group.size - 1; i >= opponentLastCards.size - 1; i--) {
							if ((((Card) group.get(i)).rank() * 4 + ((Card) group.get(i)).suit().ordinal()) > (((Card) opponentLastCards.get(opponentLastCards.size - 1)).rank() * 4 + ((Card) opponentLastCards.get(opponentLastCards.size - 1)).suit().ordinal())) {
								CardList g = new CardList();
								for (int j = 0; j < opponentLastCards.size; j++) {
									// Inserting at the front keeps each window ascending.
									g.addAt(0, group.get(i - j));
								}
								hands.add(new Combination(g));
							}
							else break;
						}
					}
					for (int j = 0; j < group.size; j++) {
						cardsBackup.removeCard(group.get(j), true); // remove the straight
					}
				}
				return hands;
		}
	}
	
	/**
	 * Return every four of a kind in the cards
	 * @param cards
	 * @return
	 */
	public static CardList findQuads(CardList cards) {
		// After sorting, equal ranks at i and i + 3 mean a four of a kind. Each quad is stored as
		// i, i + 3, i + 2, i + 1, and callers take them four at a time. The given list is left
		// sorted.
		sortCards(cards, true);
		CardList quads = new CardList();
		int len = cards.size;
		
		if (len >= 4) {
			for (int i = 0; i < len - 3; i++) {
				if (((Card) cards.get(i + 3)).rank() == ((Card) cards.get(i)).rank()) {
					quads.add(cards.get(i));
					quads.add(cards.get(i + 3));
					quads.add(cards.get(i + 2));
					quads.add(cards.get(i + 1));
					// skip past the four of a kind
					i += 3; 
				}
			}
		}
		
		return quads;
	}
	
	public static CardList groupConsecutive(CardList cards) {
		// Splits the sorted copy into runs in which each next card has the same rank or the next
		// one up. A 2 only joins a run of 2s. Example: ranks 3, 3, 4, 6 give 3-3-4 and 6.
		CardList backup = new CardList(cards), group, result = new CardList();
		
		sortCards(backup, true);
		
		while (backup.size > 0) {
			group = new CardList();
			group.add(backup.get(0));
			backup.removeAt(0);
			while (backup.size > 0) {
				if (((Card) backup.get(0)).rank() == ((Card) group.get(group.size - 1)).rank() || 
					(((Card) backup.get(0)).rank() == ((Card) group.get(group.size - 1)).rank() + 1 && ((Card) backup.get(0)).rank() != 12)) {
					group.add(backup.get(0));
					backup.removeAt(0);
				}
				else 
					break;
			}
			
			result.add(new Combination(group));
		}
		
		return result;
	}
	
	/**
	 * Find the smallest number of plays needed for the cards, caching the result by card key
	 * @param cards
	 * @return
	 */
	public static SolveResult minimumPlays(CardList cards) {
		// The cost counts cards left to be played alone, not plays. An empty list, or one group
		// covering every card, costs 0. It starts at 99 so any real cost replaces it. Example:
		// cards of ranks 3, 3 and 7 take the pair of 3s and leave the 7, for cost 1.
		SolveResult result = new SolveResult(99);
		
		if (cards.size <= 0) {
			result.cost = 0;
			return result;
		}
		
		// check cache to see if we have already calculated for this card array
		String key = HandSolver.toKey(cards);
		
		// The key follows card order, so the same cards in another order are cached separately.
		// What is returned here is the object held in the cache.
		if (cache.containsKey(key)) {
			return (SolveResult) cache.get(key);
		}
		
		// groupAllHands sorts cards ascending, which puts equal ranks side by side for the skip
		// below.
		CardList allHands = groupAllHands(cards);
		
		CardList candidateGroups;
		
		Combination candidate;
		for (int k = 0; k < cards.size; k++) {
			// Each rank is tried once; later cards of the same rank would find the same groups.
			if (k > 0 && ((Card) cards.get(k)).rank() == ((Card) cards.get(k - 1)).rank()) continue; // previous card is the same
			// see if this card can be used with another group
			candidateGroups = null;
			
			if (allHands.size > 0) {
				candidateGroups = new CardList();
				
				for (int i = 0; i < allHands.size; i++) {
					for (int j = 0; j < ((Combination) allHands.get(i)).cards().size; j++) {
						if (((Card) cards.get(k)).rank() == ((Combination) allHands.get(i)).cards().get(j).rank()) {
							// the card can be in this group, add to candidateGroups
							candidateGroups.add(allHands.get(i));
							break;
						}
					}
				}
			}
			
			if (candidateGroups != null && candidateGroups.size > 0) {
				// A single group that holds every card is the whole answer, at cost 0.
				if (candidateGroups.size == 1 && cards.size == ((Combination) candidateGroups.get(0)).cards().size) {
					// one op hand only, must be all cards
					if (result.cost > 0) {
						result.cost = 0;
						result.plays.add(candidateGroups.get(0));
					}
				}
				else {
					SolveResult smallestPlay = new SolveResult(999);
					// loop optHands list
					for (int i = 0; i < candidateGroups.size; i++) {
						candidate = (Combination) candidateGroups.get(i);
						
						// make a backup of cards
						CardList backupCards = new CardList(cards);
						// remove the candidate cards from backupCards
						for (int j = 0; j < candidate.cards().size; j++) {
							backupCards.removeCard(candidate.cards().get(j), true);
						}
						
						// Every group holds at least two cards, so each recursion works on fewer
						// cards. r may be the cached object, so candidate goes onto a new SolveResult
						// built from it.
						SolveResult r = minimumPlays(backupCards);
						
						// if the costs are the same, then save the candidate
						if (r.cost <= smallestPlay.cost) {
							smallestPlay = new SolveResult(r);
							smallestPlay.plays.add(candidate);
						}
					}
						
					// after running all op hand permutations, check if leading to a better play?
					if (smallestPlay.cost <= result.cost) {
						result = smallestPlay;	
					}
				}
			}
			else if (cards.size < result.cost) {
				// no group for this card - every card is played on its own
				result.cost = cards.size;
			}
		}
		
		// Results stay in the static cache until resetCache replaces it.
		cache.put(key, result);
		
		return result;
	}
	
	public static Combination.HandType classifyHand(CardList hand) {
		// Expects ascending order. A 3- or 4-card hand that is not all one rank, and any 5-card
		// hand, is tested below as a straight. Empty hands and 2-card non-pairs give NULL.
		if (hand.size == 1) { 
			return Combination.HandType.SINGLE;
		}
		else if (hand.size == 2) {
			if (((Card) hand.get(0)).rank() == ((Card) hand.get(1)).rank()) {
				return Combination.HandType.PAIR;
			}
		}
		else if (hand.size == 3) {
			if (((Card) hand.get(0)).rank() == ((Card) hand.get(2)).rank())
				return Combination.HandType.THREE_OF_KIND;
		}
		else if (hand.size == 4) {
			if (((Card) hand.get(0)).rank() == ((Card) hand.get(3)).rank())
				return Combination.HandType.FOUR_OF_KIND;
		}
		else if (hand.size >= 6) {
			// Each further pair must be one rank above the pair before it and must not be 2s.
			if (hand.size % 2 == 0 && ((Card) hand.get(0)).rank() == ((Card) hand.get(1)).rank()) { // 6, 8... cards
				// pair straight
					for (int i = 2; i < hand.size - 1; i+=2) {
						if (((Card) hand.get(i)).rank() == 12 || ((Card) hand.get(i)).rank() != ((Card) hand.get(i + 1)).rank() || ((Card) hand.get(i)).rank() != ((Card) hand.get(i - 1)).rank() + 1) {
							return Combination.HandType.NULL;
						}
					}
				return Combination.HandType.PAIR_STRAINGHT; // we made it thru the loop so must be ok
			}	
		}
		if (hand.size >= 3) {
			// straight - no 2 allowed
			if (((Card) hand.get(0)).rank() + 1 == ((Card) hand.get(1)).rank()) {
				for (int i = 1; i < hand.size; i++) {
					if (((Card) hand.get(i)).rank() == 12 || ((Card) hand.get(i - 1)).rank() + 1 != ((Card) hand.get(i)).rank()) {
						return Combination.HandType.NULL;
					}
				}
				return Combination.HandType.STRAINGHT;
			}
		}
		
		return Combination.HandType.NULL;
		
	}
	
	/**
	 * Add every card not used by the groups as a single card group
	 * @param allCards
	 * @param groups
	 * @param ignoreUsed
	 * @return
	 */
	public static CombinationList addLeftoverSingles(CardList allCards, CombinationList groups, boolean ignoreUsed) {
		
		// Each group card marks one card of the same rank as used, matching by rank only. Unmarked
		// cards are appended to groups as one-card Combinations with -1; with ignoreUsed true
		// every card is appended. groups itself is changed and returned.
		CardList dupAllCards = new CardList(allCards);
		
		if (groups.size != 0) {
			int[] used = new int[dupAllCards.size];
			
			for (int i = 0; i < used.length; i++) used[i] = 0;
			
			if (!ignoreUsed) {
				// loop thru the whole card array
				for (int grpsIndex = 0; grpsIndex < groups.size; grpsIndex++) {
					// compare grps[i] with allcards
					for (int grpsCardIndex = 0; grpsCardIndex < ((Combination) groups.get(grpsIndex)).cards().size; grpsCardIndex++) {
						for (int allCardsIndex = 0; allCardsIndex < dupAllCards.size; allCardsIndex++) {
							// find matching cards
							if (((Combination) groups.get(grpsIndex)).cards().get(grpsCardIndex).rank() == ((Card) dupAllCards.get(allCardsIndex)).rank()) {
								// mark down the rank as 'used'
								if (used[allCardsIndex] == 0) {
									used[allCardsIndex] = 1;
									break;
								}
							}
						}
					}				
				}
			}
			
			// loop thru the 'used' array
			CardList leftSingles = new CardList();
			for (int i = 0; i < dupAllCards.size; i++) {
				if (used[i] == 0) {
					leftSingles.add(dupAllCards.get(i));
				}
			}
			
			
			for (int j = 0; j < leftSingles.size; j++) {
				CardList singleCards = new CardList();
				singleCards.add(leftSingles.get(j));
				groups.add(new Combination(singleCards), -1);
			}
			
		}
		else {
			// add ALL single cards
			for (int j = 0; j < dupAllCards.size; j++) {
				CardList singleCards = new CardList();
				singleCards.add(dupAllCards.get(j));
				groups.add(new Combination(singleCards), -1);
			}
		}
				
		return groups;
	}
	
	/**
	 * Collect the plays of every group together with the cost of that group.
	 * @param groups
	 * @return
	 */
	public static CombinationList optimalPlays(CardList groups) {
		CombinationList plays = new CombinationList();
		
		// Each entry of groups must be a Combination. Every play found is added with the cost of
		// the whole entry it came from.
		for (int i = 0; i < groups.size; i++) {
			SolveResult result = minimumPlays(((Combination) groups.get(i)).cards());
			int cost = result.cost;
			
			for (int j = 0; j < result.plays.size; j++) {
				plays.add((Combination) result.plays.get(j), cost);
			}
		}
		
		return plays;
	} 
	
	public static class AscendingComparator implements Comparator {
		
		public int compareCards(Card c1, Card c2) {
			// Returns only 1 or -1, never 0, so two cards of equal value compare as smaller.
			return (c1.rank() * 4 + c1.suit().ordinal()) > (c2.rank() * 4 + c2.suit().ordinal()) ? 1 : -1; 
		}
		
		@Override
		public int compare(Object o1, Object o2) {
			return compareCards((Card) o1, (Card) o2);
		}
	}
	
	public static class DescendingComparator implements Comparator {
		
		public int compareCards(Card c1, Card c2) {
			// Mirror of the ascending order: two cards of equal value compare as larger.
			return (c1.rank() * 4 + c1.suit().ordinal()) > (c2.rank() * 4 + c2.suit().ordinal()) ? -1 : 1; 
		}
		
		@Override
		public int compare(Object o1, Object o2) {
			return compareCards((Card) o1, (Card) o2);
		}
	}
	
	/**
	 * Move the groups into a new list ordered by the rank of their first card, lowest first.
	 * The given list is emptied.
	 * @param plays
	 * @return
	 */
	public static CardList sortGroupsByLowest(CardList plays) { 
		CardList sortedPlays = new CardList();
		
		// Each pass moves every group whose first card has the lowest remaining rank, keeping
		// their list order. Every group must hold at least one card.
		while (plays.size > 0) {
			byte lowestRank = ((Combination) plays.get(0)).cards().get(0).rank();
			
			for (int j = 0; j < plays.size; j++) {
				if (lowestRank >= ((Combination) plays.get(j)).cards().get(0).rank()) lowestRank = ((Combination) plays.get(j)).cards().get(0).rank();
			}
			
			for (int p = 0; p < plays.size; p++) {
				if (((Combination) plays.get(p)).cards().get(0).rank() == lowestRank) {
					sortedPlays.add(plays.get(p));
				}
			}
			
			for (int k = 0; k < sortedPlays.size; k++) {
				plays.removeCard(sortedPlays.get(k), true);
			}
		}
	
		return sortedPlays;
	}
	
	/**
	 * Find the bonus hands (four of a kind, pair straights) amongst the cards
	 * @param myCards
	 * @return the names of the bonus hands found
	 */
	public static CardList findBonuses (CardList myCards) {
		CardList bonuses = new CardList();
		CardList group, cards;		
		cards = new CardList(myCards);
		// Each pass removes only the first group found, then searches the remaining cards again.
		// The loop ends when no pair straight or four of a kind is left, and the result holds one
		// label string per group.
		while (true) {
			group = HandSolver.extractGroups(cards);
			if (group.size <= 0) return bonuses;
			CardList groupCards = ((Combination) group.get(0)).cards();
			for (int j = 0; j < groupCards.size; j++) {
				cards.removeCard(groupCards.get(j), true);
			}
			if (groupCards.size == 4) { // got four of kind
				bonuses.add("tuquy");
			}
			else if (groupCards.size >= 8) {
				bonuses.add("bondoithong");
			}
			else if (groupCards.size == 6) {
				bonuses.add("badoithong");
			}
		}
	}
	
	/**
	 * Add the smaller hands each group can be split into
	 * @param groups - groups added here are also processed
	 * @return
	 */
	public static CombinationList addSubCombinations(CombinationList groups) {
		// groups.size is read on every pass, so groups added inside the loop are visited too.
		for (int i = 0; i < groups.size; i++) {
			// The case numbers follow the declaration order of HandType with its first entry
			// skipped, so reordering that enum changes which branch runs.
			switch (((Combination) groups.get(i)).type().ordinal() - 1) { // remove the 1st null
				// Cases 1 and 3 add the group's first card as a single.
				case 1: {
					CardList temp = new CardList();
					temp.add(((Combination) groups.get(i)).cards().get(0));
					groups.add(new Combination(temp), -1);
					break;
				}
				case 2:
					// Adds every run of j consecutive cards for each length j from 3 to one less
					// than the group size. Example: 5 cards give three runs of 3 and two runs of
					// 4.
					for (int j = 3; j < ((Combination) groups.get(i)).cards().size; j++) {
						for (int k = 0; k < ((Combination) groups.get(i)).cards().size + 1 - j; k++) { 
							CardList temp = new CardList();
							for (int l = k; l < k + j; l++) {
								temp.add(((Combination) groups.get(i)).cards().get(l));
							}
							groups.add(new Combination(temp), -1);
						}
					}
					break;
				case 3:
					CardList temp = new CardList();
					temp.add(((Combination) groups.get(i)).cards().get(0));
					groups.add(new Combination(temp), -1);
					break;
			}	
		}
		
		return groups;
	}
	
	/**
	 * See which group that the given card belongs to
	 * @param allCards
	 * @param myCard
	 * @return
	 */
	public static Combination findGroupOf(CardList allCards, Card myCard) {
		// Matches the exact card by value, so a card of the same rank in another suit does not
		// count. Returns null when myCard is not in allCards.
		CardList grp = groupConsecutive(allCards);
		
		for (int i = 0; i < grp.size; i++) {
			for (int j = 0; j < ((Combination) grp.get(i)).cards().size; j++) {
				// check only rank AND suit -> exact same card
				Card a = myCard;
				Card b = ((Combination) grp.get(i)).cards().get(j);
				if ((a.rank() * 4 + a.suit().ordinal()) == (b.rank() * 4 + b.suit().ordinal()))
					return (Combination) grp.get(i);
			}
		}
		
		return null;
	}

	/**
	 * Find the highest card from a list of cards
	 * @param cards
	 * @return
	 */
	public static Card highestCard(CardList cards) {
		if (cards.size <= 0) return null;
		
		Card highestCard = (Card) cards.get(0);
		
		for (int i = 0; i < cards.size; i++) {
			if ((highestCard.rank() * 4 + highestCard.suit().ordinal()) < (((Card) cards.get(i)).rank() * 4 + ((Card) cards.get(i)).suit().ordinal())) {
				highestCard = (Card) cards.get(i);
			}
		}
		
		return highestCard;
	}
	
	/**
	 * Find the straights, three of a kinds and pairs amongst the cards
	 * @param allCards
	 * @return
	 */
	public static CardList groupAllHands(CardList allCards) {
		CardList leftOverCardsBackUp, group;
		CardList handCombinations = new CardList();
		
		leftOverCardsBackUp = new CardList(allCards);

		// Straights are offered at every length from 3 up and may overlap. For each length the
		// search restarts on all cards, and after each find it drops every card up to the rank of
		// that straight's first card. Example: ranks 3, 4, 5, 6 at length 3 give 3-4-5 and 4-5-6.
		CardList temp = findStraightOfLength(allCards, 3);
		if (temp != null && temp.size > 0) {
			// try every straight length from 3 upwards
			for (int j = 3; j < allCards.size + 1; j++) {
				if (leftOverCardsBackUp.size != allCards.size) leftOverCardsBackUp = new CardList(allCards);
				while (leftOverCardsBackUp.size >= j) {
					group = new CardList();
					temp = findStraightOfLength(leftOverCardsBackUp, j);
					// findStraightOfLength may return a shorter straight it met first, and that
					// ends the search at this length.
					if (temp == null || temp.size < j) break;
					for (int k = 0; k < j; k++) {
						group.add(temp.get(k));
					}
					
					// remove everything up to and including the rank of the straight's first card
					while (((Card) leftOverCardsBackUp.get(0)).rank() <= ((Card) group.get(0)).rank()) {
						leftOverCardsBackUp.removeAt(0);
					}
													
					handCombinations.add(new Combination(group));
				}
			}
		}
		
		// Triples and pairs are taken from all cards, so one card can sit in a straight, a triple
		// and a pair at once.
		if (leftOverCardsBackUp.size != allCards.size) leftOverCardsBackUp = new CardList(allCards);
		CardList pairs = findTriples(leftOverCardsBackUp);

		if (pairs != null && pairs.size >= 3) {
			for (int i = 0; i < pairs.size; i+=3) {
				group = new CardList();
				for (int j = i; j < i + 3; j++) {
					group.add(pairs.get(j));
				}
				handCombinations.add(new Combination(group));
			}
		}
		
		pairs = findPairs(leftOverCardsBackUp);
		
		if (pairs != null && pairs.size >= 2) {
			for (int i = 0; i < pairs.size; i+=2) {
				group = new CardList();
				for (int j = i; j < i + 2; j++) {
					group.add(pairs.get(j));
				}
				handCombinations.add(new Combination(group));
			}
		}
		
		return handCombinations;
	}

	/**
	 * Take the groups out of the cards in two different orders and return the smaller list of cards left over.
	 * @param myCards
	 * @return
	 */
	public static CardList findSafePlays(CardList myCards) {
		// Sorts myCards in place. Pair straights and fours of a kind are removed from every list
		// first. Then triples loses triples, straights and then pairs found in leftOver. quads
		// loses triples, then pairs and then straights found in pairs. Pairs of 2s are never
		// removed. The smaller leftover is returned, and triples wins a tie.
		sortCards(myCards, true); // asc
		new CardList();
		CardList leftOver = new CardList(myCards);
		
		CardList pairs = new CardList(myCards);
		CardList triples = new CardList(myCards);
		CardList quads = new CardList(myCards);
		
		CardList temp;
		
		if (leftOver.size >= 6) {
			temp = findPairStraight(leftOver);
			if (temp != null && temp.size > 0) {
				for (int i = 0; i < temp.size; i++) {
					triples.removeCard(temp.get(i), true);
					quads.removeCard(temp.get(i), true);
					leftOver.removeCard(temp.get(i), true);
					pairs.removeCard(temp.get(i), true);
				}
			}
		}
		
		if (leftOver.size >= 4) {
			temp = findQuads(leftOver);
			if (temp != null && temp.size > 0) {
				for (int i = 0; i < temp.size; i++) {
					triples.removeCard(temp.get(i), true);
					quads.removeCard(temp.get(i), true);
					leftOver.removeCard(temp.get(i), true);
					pairs.removeCard(temp.get(i), true);
				}
			}
		}

		if (leftOver.size >= 3) {
			temp = findTriples(leftOver);
			if (temp != null && temp.size > 0 && ((Card) temp.get(0)).rank() < 12) {
				for (int j = 0; j < temp.size; j++) {
					triples.removeCard(temp.get(j), true);
					quads.removeCard(temp.get(j), true);
				}
			}
		}
		
		if (leftOver.size >= 3) {
			temp = findStraight(leftOver);
			while (temp != null && temp.size > 0) {
				for (int j = 0; j < temp.size; j++) {
					triples.removeCard(temp.get(j), true);
					leftOver.removeCard(temp.get(j), true);
				}
				temp = findStraight(leftOver);
			}
			if (temp != null) temp.clear();
		}
		
		if (leftOver.size >= 2) {
			temp = findPairs(leftOver);
			if (temp != null) {
				for (int i = 0; i < temp.size; i++) {
					if (((Card) temp.get(i)).rank() != 12) {
						triples.removeCard(temp.get(i), true);
					}
				}
				temp.clear();
			}
		}
		
		sortCards(triples, true);
		
		if (pairs.size >= 2) {				
			temp = findPairs(pairs);
			if (temp != null) {
				for (int i = 0; i < temp.size; i++) { 
					if (((Card) temp.get(i)).rank() != 12) {
						quads.removeCard(temp.get(i), true);
						pairs.removeCard(temp.get(i), true);
					}
				}
				temp.clear();
			}
		}
		
		if (pairs.size >= 3) {
			temp = findStraight(pairs);
			while (temp != null && temp.size > 0) {
				for (int j = 0; j < temp.size; j++) {
					quads.removeCard(temp.get(j), true);
					pairs.removeCard(temp.get(j), true);
				}
				temp = findStraight(pairs);
			}
			if (temp != null) temp.clear();
		}
		
		if (triples.size > quads.size) return quads;
		else return triples;
	}

	/**
	 * Return every pair in the cards, or null if there are fewer than 2 cards
	 * @param cards
	 * @return
	 */
	public static CardList findPairs(CardList cards) {
		// Sorts the given list. Each pair is two cards of one rank in ascending order; three cards
		// of a rank give one pair. Returns null for fewer than 2 cards, otherwise a list that may
		// be empty.
		cards = sortCards(cards, true);
		if (cards.size < 2) return null;
		CardList pairs = new CardList();
		int len = cards.size;
		
		int skipIndex = 0;
		boolean added = false;
		
		for (int i = 0; i < len - 1; i++) {
			added = false;
			if (i >= skipIndex) {
				pairs.add(cards.get(i));
				for (int j = i + 1; j < len; j++) {
					if (((Card) cards.get(j)).rank() == ((Card) pairs.get(pairs.size - 1)).rank()) {
						pairs.add(cards.get(j));
						// skip the duplicated pair
						if (j < len - 1) {
							skipIndex = j + 1;
							if (((Card) cards.get(skipIndex)).rank() != ((Card) pairs.get(pairs.size - 1)).rank()) {
								skipIndex = j;
							}
						}
						else skipIndex = j;
						added  = true;
						break;
					}
				}
				if (!added) { // odd card with no pair for it
					pairs.removeCard(cards.get(i), true);
				}
			}
		}
		
		return pairs;
	}
	
	/**
	 * Return the first straight of at least 3 cards, or null
	 * @param cards
	 * @return
	 */
	public static CardList findStraight(CardList cards) {
		CardList straight;
		int len;
		int i, j;
		
		// Sorts the given list. From each start card, extra cards of the current rank are skipped
		// and a card one rank higher extends the run. A 2 never extends it and a gap ends it.
		// Example: 3, 3, 4, 5 gives 3-4-5.
		cards = sortCards(cards, true);
		len = cards.size;
		
		if (len < 3) return null;
		
		straight = new CardList();
			
		for (i = 0; i < len; ) {
			straight.add(cards.get(i));
			// remember prior rank
			byte priorRank = ((Card) cards.get(i)).rank();
			i++;
			for (j = i; j < len; j++) {
				if (((Card) cards.get(j)).rank() != 12 && ((Card) cards.get(j)).rank() == priorRank + 1) {
					straight.add(cards.get(j));
					priorRank = ((Card) cards.get(j)).rank();
				}
				else if (((Card) cards.get(j)).rank() != priorRank)
					break;
			}
			// A run shorter than 3 is dropped and the search restarts at the next card.
			if (straight.size >= 3) return straight;
			else straight.clear();
		}
		
		return null;
	}
	
	/**
	 * Return the first straight, cut at the given length once it is reached, or null
	 * @param cards
	 * @param length
	 * @return
	 */
	public static CardList findStraightOfLength(CardList cards, int length) {
		CardList straight;
		int len;
		int i, j;
		
		cards = sortCards(cards, true);
		len = cards.size;
		
		if (len < 3 || length < 3) return null;
		
		straight = new CardList();
			
		for (i = 0; i < len; ) {
			straight.add(cards.get(i));
			// remember prior rank
			byte priorRank = ((Card) cards.get(i)).rank();
			i++;
			for (j = i; j < len; j++) {
				if (((Card) cards.get(j)).rank() != 12 && ((Card) cards.get(j)).rank() == priorRank + 1) {
					straight.add(cards.get(j));
					priorRank = ((Card) cards.get(j)).rank();
					// The run is cut as soon as length is reached. A shorter straight of at least
					// 3 found first is returned as it is, so callers check the size. Example:
					// ranks 3, 4, 5, 7, 8, 9, 10 with length 4 return 3-4-5.
					if (straight.size >= length) return straight;
				}
				else if (((Card) cards.get(j)).rank() != priorRank)
					break;
			}
			if (straight.size >= 3) return straight;
			straight.clear();
		}
		
		return null;
	}

	/**
	 * Return the first straight of more than 2 consecutive pairs, or null
	 * @param cards
	 * @return
	 */
	public static CardList findPairStraight (CardList cards) {
		// This finds the first run of three or more consecutive ranks that each
		// have at least two cards, never including a 2. It returns two cards per rank, so 6, 8 or
		// more cards. Example: ranks 4, 4, 5, 5, 5, 6, 6 give 4, 4, 5, 5, 6, 6, and the third 5 is
		// left out. It returns null when there is no such run, and it reorders the given list.
		sortCards(cards, true);
		int len = cards.size;
		int scanEnd = 0; // cards before this index were already scanned
		byte priorRank;
		
		// A run needs at least 6 cards from i onward, hence the len - 5 bound. Starts below
		// scanEnd were already covered by an earlier scan.
		for (int i = 0; i < len - 5; i++) {
			if (i >= scanEnd) {
				priorRank = ((Card) cards.get(i)).rank();
				int sameRankCount = 0; // cards of the current rank
				int seqCount = 0; // ranks in a row that have a pair
				int lastIndex = scanEnd;
				scanEnd = i;
				while (true) {
					if (scanEnd >= len) {
						scanEnd = lastIndex;
						break;
					}
					Card card = (Card) cards.get(scanEnd);
					if (card.rank() != priorRank) {
						// stop at a rank without a pair, a 2 or a gap
						if (sameRankCount < 2 || card.rank() == 12 || card.rank() - priorRank != 1) break;
						priorRank = card.rank();
						sameRankCount = 1;
					}
					else if (++sameRankCount == 2) {
						seqCount++;
					}
					lastIndex = scanEnd;
					scanEnd++;
				}
				// seqCount counts the ranks that have a pair, so more than 2 means at least three
				// pairs in a row.
				if (seqCount > 2) {
					// take two cards of each rank in the run
					CardList pairStraight = new CardList();
					priorRank = ((Card) cards.get(i)).rank();
					int rankCount = 0;
					int added = 0;
					for (; i < len; i++) {
						Card card = (Card) cards.get(i);
						if (card.rank() != priorRank) {
							// Stops at the first card that ends the run, or once seqCount pairs
							// are taken, so the result never holds more than seqCount * 2 cards.
							if (rankCount < 2 || card.rank() == 12 || card.rank() - priorRank != 1 || added >= seqCount * 2) {
								return pairStraight;
							}
							priorRank = card.rank();
							pairStraight.add(card);
							added++;
							rankCount = 1;
						}
						else if (++rankCount < 3) {
							pairStraight.add(card);
							added++;
						}
					}
					return pairStraight;
				}
			}
		}
		return null;
	}
	
	/**
	 * Return every three of a kind in the cards
	 * @param cards
	 * @return
	 */
	public static CardList findTriples (CardList cards) {
		// Sorts the given list. Four cards of one rank give one triple, made of the first three.
		sortCards(cards, true);
		CardList triples = new CardList();
		int len = cards.size;
		
		if (len >= 3) {
			for (int i = 0; i < len - 2; i++) {
				Card first = (Card) cards.get(i);
				Card third = (Card) cards.get(i + 2);
				if (third.rank() == first.rank()) {
					triples.add(first);
					triples.add(cards.get(i + 1));
					triples.add(third);
					// skip past the three of a kind
					i += 2;
				}
			}
		}
		
		return triples;
	}
	
	/**
	 * Return the pair straight and four of a kind groups found in the cards
	 * @param cards
	 * @return
	 */
	public static CardList extractGroups (CardList cards) {
		
		// Works on a copy. The pair straight is taken first and its cards removed, so they cannot
		// also form a four of a kind.
		CardList backupCards = new CardList(cards);
		CardList temp = new CardList();
	
		if (backupCards.size >= 6) { 
			// check pair straight
			CardList pairStraight = findPairStraight(backupCards);
			if (pairStraight != null && pairStraight.size > 0) {
				temp.add(new Combination(pairStraight));
				// remove the pairStraight from cards
				for (int k = 0; k < pairStraight.size; k++) {
					backupCards.removeCard(pairStraight.get(k), true);
				}
			}
		}
		
		CardList quads = findQuads(backupCards);
		if (backupCards.size >= 4 && quads.size > 0) {
			for (int j = 0; j < quads.size; j += 4) {
				CardList group = new CardList();
				group.add(quads.get(j));
				group.add(quads.get(j + 1));
				group.add(quads.get(j + 2));
				group.add(quads.get(j + 3));
				temp.add(new Combination(group));
			}
			for (int j = 0; j < quads.size; j++) {
				backupCards.removeCard(quads.get(j), true);
			}
		}

		return temp;
	}
	
	public static void resetCache() {
		cache = new CombinationList();
	}
	
	/**
	 * 
	 * @param cards
	 * @param howMany
	 * @return
	 */
	public static Card[] removeLastCards (Card[] cards, int howMany) {
		// Returns a new array without the last howMany cards, leaving cards unchanged.
		CardList temp = new CardList();
		for (Card c : cards) temp.add(c);
		for (int i = 0; i < howMany; i++) {
			temp.removeLast();
		}
		Card[] arr = new Card[temp.size];
		for (int i = 0; i < temp.size; i++) {
			arr[i] = (Card) temp.get(i);
		}
		return arr;
	}
	
	public static CardList sortCards (CardList cards, boolean asc) {
		if (asc) {
			// Callers such as findQuads ignore the return value and read the passed list as
			// sorted.
			cards.sort(ascending);
		}
		else {
			cards.sort(descending);
		}
		return cards;
	}
}
