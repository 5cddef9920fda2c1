/*
 * Feeds parsed match actions to LiveDataProcessor against one fixed two-player line-up. Each test
 * checks the returned pair: the action to show and the updated challenge, either of which may be
 * null. The processor runs on the unconfined dispatcher inside runBlocking, so each call completes
 * on the test thread. Every test starts from the same untouched lineup field.
 */
package app.stadium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.challenge2.ChallengeLineup;
import app.challenge2.UserChallenge;
import app.match.MatchAction;
import app.platform.Logger;

import com.google.gson.Gson;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;

/** How a live match action changes the user's line-up on the stadium wall. */
public class LiveDataProcessorTest {
    private final Gson gson = new Gson();
    private final LiveDataProcessor processor = new LiveDataProcessor(Logger.Companion.getDEFAULT(), Dispatchers.getUnconfined());

    /**
     * Starting state: player 55 in S1 with score 4 and 20 XP, and player 66 in S2 with score 0 and
     * 10 XP; the challenge totals 30 XP.
     */
    private final UserChallenge lineup = gson.fromJson("{\"id\": 301, \"challengeId\": 103, \"score\": 4.0, \"xp\": 30,"
            + " \"challengeLineups\": ["
            + "  {\"id\": 1, \"score\": 4.0, \"xp\": 20, \"slot\": \"S1\", \"player\": {\"id\": 55, \"nick\": \"Striker\","
            + "   \"goals\": 0, \"yellowCardCount\": 0, \"redCardCount\": 0, \"playerXp\": 20, \"playerScore\": 4.0}},"
            + "  {\"id\": 2, \"score\": 0.0, \"xp\": 10, \"slot\": \"S2\", \"player\": {\"id\": 66, \"nick\": \"Keeper\","
            + "   \"goals\": 0, \"yellowCardCount\": 0, \"redCardCount\": 0, \"playerXp\": 10, \"playerScore\": 0.0}}"
            + " ], \"superpowers\": []}", UserChallenge.class);

    private Pair<MatchAction, UserChallenge> process(String action) throws InterruptedException {
        MatchAction event = gson.fromJson(action, MatchAction.class);
        // Calls the suspend function from Java by passing runBlocking's continuation through by
        // hand.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> processor.fetchMatchData(event, lineup, continuation));
    }

    private static ChallengeLineup slot(UserChallenge challenge, long playerId) {
        for (ChallengeLineup entry : challenge.getChallengeLineups()) {
            if (entry.getPlayer() != null && entry.getPlayer().getId() == playerId) {
                return entry;
            }
        }
        // Fails the test outright, rather than returning null, when the player holds no slot.
        throw new AssertionError("no slot for player " + playerId);
    }

    @Test
    public void aGoalOfALineUpPlayerCountsForHimAndTheTeamWithoutChangingTheShownLineUp() throws Exception {
        Pair<MatchAction, UserChallenge> result = process("{\"id\": 7, \"matchId\": 9001, \"scope\": \"PLAYER\","
                + " \"eventCode\": \"GOAL\", \"playerId\": 55, \"score\": 9.0, \"actionXp\": 15}");

        UserChallenge updated = result.getSecond();
        ChallengeLineup striker = slot(updated, 55);
        // The action's score replaces the slot's 4.0 rather than adding to it, while XP adds: 20 +
        // 15 = 35.
        assertEquals(9.0, striker.getScore(), 0.0);
        assertEquals(35, striker.getXp());
        assertEquals(1, striker.getPlayer().getGoals());
        // The action's 15 XP also lifts the challenge total from 30 to 45.
        assertEquals(45, updated.getXp());
        // The challenge score averages the line-up over all five slots: (9 + 0) / 5.
        assertEquals(1.8, updated.getScore(), 1e-9);
        assertEquals(7L, result.getFirst().getId());
        // The line-up shown before the event is left as it was.
        assertEquals(0, slot(lineup, 55).getPlayer().getGoals());
        assertEquals(20, slot(lineup, 55).getXp());
    }

    @Test
    public void cardsAddToThePlayersCounts() throws Exception {
        UserChallenge yellow = process("{\"id\": 8, \"scope\": \"PLAYER\", \"eventCode\": \"CARD_SECOND_YELLOW\","
                + " \"playerId\": 66, \"score\": -1.0}").getSecond();
        // A second yellow counts as one more yellow card, not as a red.
        assertEquals(1, slot(yellow, 66).getPlayer().getYellowCardCount());
        assertEquals(0, slot(yellow, 66).getPlayer().getRedCardCount());

        // Starts again from the unchanged line-up, so this red card is not added on top of the
        // yellow result.
        UserChallenge red = process("{\"id\": 9, \"scope\": \"PLAYER\", \"eventCode\": \"CARD_RED\","
                + " \"playerId\": 66, \"score\": -3.0}").getSecond();
        assertEquals(1, slot(red, 66).getPlayer().getRedCardCount());
    }

    @Test
    public void anActionOfAPlayerOutsideTheLineUpChangesNothing() throws Exception {
        Pair<MatchAction, UserChallenge> result = process("{\"id\": 10, \"scope\": \"PLAYER\", \"eventCode\": \"GOAL\","
                + " \"playerId\": 77, \"score\": 9.0}");
        // Player 77 holds no slot, so both parts of the pair are null and nothing is shown.
        assertNull(result.getFirst());
        assertNull(result.getSecond());
    }

    @Test
    public void aMatchActionGoesOnTheWallWithoutTouchingTheLineUp() throws Exception {
        MatchAction event = gson.fromJson("{\"id\": 11, \"scope\": \"MATCH\", \"eventCode\": \"HALF_TIME\"}", MatchAction.class);
        Pair<MatchAction, UserChallenge> result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> processor.fetchMatchData(event, lineup, continuation));
        // A MATCH-scope action comes back as the very same instance, with no challenge, since no
        // slot changed.
        assertSame(event, result.getFirst());
        assertNull(result.getSecond());
    }
}
