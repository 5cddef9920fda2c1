/*
 * Covers what the stadium shows on its wall and header besides the event feed. That is an upcoming
 * challenge's countdown card with its edit team button, the live match score, a goal card followed
 * by the sponsor card, and the periodic top five card. Each test builds the StadiumActivity
 * through stadium() and inspects the card inside the screen fragment's container through wallCard
 * and showing. The card timers are driven by moving the main looper's clock with idleFor, so
 * seconds and minutes pass without real waiting. setUp turns on activity contexts and the @After
 * method turns them off again.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.auth2.AuthService;
import app.di.AppSingletonComponent;
import app.event.GlobalEvent;
import app.match.MatchAction;
import app.repository.Result;

import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.home.challenges.lineup.LineUpActivity;
import com.rensafen.tfc.components.home.challenges.stadium.StadiumActivity;

import java.time.Duration;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the stadium fetches besides its feed: the match score, the countdown, the sponsor and the top five. */
@RunWith(RobolectricTestRunner.class)
public class StadiumWallTest {
    /**
     * The extra key under which the stadium reads the challenge id.
     */
    private static final String EXTRA_CHALLENGE_ID =
            "com.rensafen.tfc.components.home.challenges.stadium.StadiumActivity.EXTRA_KEY_CHALLENGE_ID";

    /**
     * Kept from setUp so the sponsor test can use the app's Gson and event bus.
     */
    private AppSingletonComponent component;

    @Before
    public void signIn() throws Exception {
        // The wall cards measure the activity's display, which a device's activity context has.
        System.setProperty("robolectric.createActivityContexts", "true");
        Screens.server();
        TFCApplication application = (TFCApplication) RuntimeEnvironment.getApplication();
        component = (AppSingletonComponent) application.generatedComponent();
        // The sign-in flow's first value is awaited in a blocking call, and the cast below fails
        // setUp unless it is a Result.Success.
        Result<?> signIn = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                FlowKt.first(component.getAuthService().signInWithGoogle("local-test-id-token"), continuation));
        component.getUserSession().saveUser((AuthService.AuthToken) ((Result.Success<?>) signIn).getValue());
    }

    @After
    public void plainContexts() {
        System.clearProperty("robolectric.createActivityContexts");
    }

    /**
     * setup() takes the activity through create, start and resume, and the controller is returned
     * so callers can get() the activity.
     */
    private static ActivityController<StadiumActivity> stadium(long challengeId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StadiumActivity.class)
                .putExtra(EXTRA_CHALLENGE_ID, challengeId);
        return Robolectric.buildActivity(StadiumActivity.class, intent).setup();
    }

    /**
     * Returns the fragment in the screen's card container, or null when there is none or its view
     * is not created yet. A null therefore means the wall is free.
     */
    private static Fragment wallCard(FragmentActivity stadium) {
        Fragment screen = stadium.getSupportFragmentManager().getFragments().get(0);
        Fragment card = screen.getChildFragmentManager().findFragmentById(R.id.container);
        return card != null && card.getView() != null ? card : null;
    }

    /**
     * True only when a card with a view is shown and its class name equals the given one.
     */
    private static boolean showing(FragmentActivity stadium, String type) {
        Fragment card = wallCard(stadium);
        return card != null && card.getClass().getName().equals(type);
    }

    @Test
    public void anUpcomingChallengeCountsDownToItsFirstMatchAndItsTeamCanBeEdited() throws Exception {
        // Challenge 107 has not started yet, so its wall opens on the countdown card.
        StadiumActivity stadium = stadium(107).get();
        TextView title = stadium.findViewById(R.id.text_title);
        Screens.waitUntil(() -> "Friday Preview".contentEquals(title.getText()));
        Screens.waitUntil(() -> showing(stadium, "app.countdown.CountdownFragment"));
        View card = wallCard(stadium).getView();
        TextView countdown = card.findViewById(R.id.text_countdown);
        // The countdown text is filled after the card appears, so it gets its own wait.
        Screens.waitUntil(() -> countdown.getText().length() > 0);
        View editTeam = card.findViewById(R.id.button_edit_team);
        assertEquals(View.VISIBLE, editTeam.getVisibility());

        editTeam.performClick();
        // The lineup intent is taken from the activities the stadium started.
        Intent lineup = Screens.nextStarted(stadium, LineUpActivity.class);
        app.challenge2.UserChallenge entry = lineup.getParcelableExtra(
                "com.rensafen.tfc.components.home.challenges.lineup.LineUpActivity.EXTRA_KEY_USER_CHALLENGE");
        // The lineup must receive the user's entry in this challenge, whose id is 701.
        assertEquals(701L, entry.getId());
    }

    @Test
    public void theMatchesOfALiveChallengeShowTheirScore() throws Exception {
        StadiumActivity stadium = stadium(103).get();
        View cell = stadium.findViewById(R.id.cell_stadium_match_score);
        TextView home = cell.findViewById(R.id.txtvw_team_one_pos);
        TextView away = cell.findViewById(R.id.txtvw_team_two_pos);
        // Each team's score has its own view, so the 1-0 score is checked as "1" and "0".
        Screens.waitUntil(() -> "1".contentEquals(home.getText()) && "0".contentEquals(away.getText()));
    }

    @Test
    public void theSponsorFollowsAWallCardAndThenTheWallComesBack() throws Exception {
        StadiumActivity stadium = stadium(103).get();
        TextView title = stadium.findViewById(R.id.text_title);
        Screens.waitUntil(() -> "Midweek Nights".contentEquals(title.getText()));
        MatchAction goal = component.getData().getGson().fromJson(
                "{\"id\": 8, \"seqId\": 8, \"matchId\": 9001, \"scope\": \"PLAYER\", \"eventCode\": \"GOAL\","
                        + " \"playerId\": 55, \"playerName\": \"A. Striker\", \"matchTime\": 61, \"score\": 6.0}",
                MatchAction.class);
        // tryEmit is retried until the bus accepts the goal, as in StadiumTest.
        Screens.waitUntil(() -> component.getBroadcastEventBus().tryEmit(new GlobalEvent.LiveMatchGlobalEvent(goal)));
        Screens.waitUntil(() -> showing(stadium, "stadium.wallcontent.event.EventFragment"));
        // The goal card closes after its ten seconds; the challenge has a sponsor, whose card comes next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Screens.waitUntil(() -> showing(stadium, "app.hilt.presenter.SponsorFragment"));
        // The sponsor closes in turn, and the wall shows the events again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Screens.waitUntil(() -> wallCard(stadium) == null
                && stadium.findViewById(R.id.recycler_view_events).getVisibility() == View.VISIBLE);
        // The header returns together with the events list once no card holds the wall.
        assertTrue(stadium.findViewById(R.id.group_header).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theTopFiveOfTheRankingTakesTheWallAQuarterOfAnHourLater() throws Exception {
        StadiumActivity stadium = stadium(102).get();
        // A challenge yet to start shows its top five every fifteen minutes while the wall is free.
        long end = System.currentTimeMillis() + 60_000;
        while (!showing(stadium, "app.stadium.topfive.TopFiveFragment")) {
            assertTrue("no top five", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Thread.sleep(5);
        }
        // cell_winner is the first-place row of the top five card.
        View winner = wallCard(stadium).getView().findViewById(R.id.cell_winner);
        TextView rank = winner.findViewById(R.id.text_rank_value);
        TextView nick = winner.findViewById(R.id.text_username);
        // Rank 1 and a nickname that is not empty show that the ranking data is bound.
        Screens.waitUntil(() -> "1".contentEquals(rank.getText()) && nick.getText().length() > 0);
        // This challenge has no sponsor: once the card's time is up, the wall is free again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Screens.waitUntil(() -> wallCard(stadium) == null
                && stadium.findViewById(R.id.group_header).getVisibility() == View.VISIBLE);
    }
}
