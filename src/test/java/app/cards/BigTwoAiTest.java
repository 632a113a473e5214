/*
 * Exercises the bot's play choice against the shared GameTable and HandSolver, first in whole
 * dealt games and then in one pass decision built from hand-made lists of singles. The table is a
 * singleton, so each game resets it and the solver cache before dealing. At each turn the loop
 * asks BigTwoAi for a play and feeds it back through GameFlow.passSeat or setPlayed and
 * markFinished, until fewer than two seats are playing.
 */
package app.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.cards.Combination.HandType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import logic.GameFlow;
import org.junit.Test;
import util.CardList;
import util.CombinationList;

public class BigTwoAiTest {
    private final GameTable table = GameTable.instance();

    /** Four bots play dealt games out: a lead is a valid hand, an answer beats the pile. */
    @Test
    public void botsLeadAndAnswerOnlyWithBeatingPlays() {
        // Seeds 0 to 9 make the ten shuffles repeatable, so a failing game can be rerun with the
        // same deal.
        for (int game = 0; game < 10; game++) {
            List<String> deck = new ArrayList<>();
            // Ranks 1 to 13 crossed with suits s, c, d and h give the 52 card names, such as "1s"
            // or "13h".
            for (int r = 1; r <= 13; r++) for (char s : "scdh".toCharArray()) deck.add(r + "" + s);
            Collections.shuffle(deck, new Random(game));
            GameTable.reset();
            HandSolver.resetCache();
            for (int seat = 0; seat < 4; seat++) GameFlow.dealCards(seat, deck.subList(seat * 13, seat * 13 + 13));

            int answers = 0;
            for (int step = 0; table.playingCount() >= 2; step++) {
                // Capping the game at 400 steps makes a turn loop that never ends fail instead of
                // hanging the run.
                assertTrue("game " + game + " never ends", step < 400);
                int seat = table.getTurn();
                // The pile is copied before the bot moves, so the checks compare against the play
                // the bot was answering.
                CardList<Card> pile = new CardList<>(table.currentPlay());
                CardList<Card> play = BigTwoAi.choosePlay(seat);
                if (pile.size == 0) {
                    assertTrue(play.size > 0);
                    assertNotEquals(HandType.NULL, HandSolver.classifyHand(HandSolver.sortCards(new CardList<>(play), true)));
                } else if (play == null) {
                    GameFlow.passSeat(seat);
                    continue;
                } else {
                    assertTrue(HandSolver.canBeat(HandSolver.sortCards(new CardList<>(play), true), pile));
                    answers++;
                }
                int before = table.player(seat).hand().size;
                GameFlow.setPlayed(seat, play);
                assertEquals("cards come from the hand", before - play.size, table.player(seat).hand().size);
                if (table.player(seat).hand().size == 0) GameFlow.markFinished(seat);
            }
            // Each game must answer a pile at least once, so the beating branch is always
            // exercised.
            assertTrue(answers > 0);
        }
    }

    /**
     * Against a single, the pooled singles 3 4 5 | 8 9 K A split in halves and the low 8 and 9 of
     * the upper half both move down, so seat 0's 9 is played, not held.
     */
    @Test
    public void lowSinglesOfTheUpperHalfAllCountAsLow() {
        // Singles per seat; entry 1 of seat 0 is 9s, the card whose pass decision is checked.
        String[][] singles = {{"4s", "9s"}, {"3s", "13s"}, {"5s", "1s"}, {"8s"}};
        CombinationList<Combination, Integer>[] lists = new CombinationList[4];
        for (int seat = 0; seat < 4; seat++) {
            lists[seat] = new CombinationList<>();
            for (String name : singles[seat]) {
                CardList<Card> cards = new CardList<>();
                cards.add(Card.fromName(name));
                lists[seat].add(new Combination(cards), 0);
            }
        }
        CardList<Card> pile = new CardList<>();
        pile.add(Card.fromName("3c"));
        assertFalse(BigTwoAi.shouldPass(0, lists[0].get(1), false, pile, lists));
    }
}
