/*
 * Opens StadiumActivity for challenge 103 after signing in through the app's auth service. It
 * checks the challenge header, rank and queue, and the live event wall fed by the websocket and by
 * pushes on the broadcast event bus. openStadium builds the launch intent with the challenge id
 * extra, and texts collects every TextView text under a view, shown or not. One test calls the
 * websocket event's parseEvent directly, and another waits for the review request in the PlayCore
 * log.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.event.GlobalEvent;
import app.match.MatchAction;

import app.auth2.AuthService;
import app.websocket.MatchActionWebSocketEvent;
import app.di.AppSingletonComponent;
import app.repository.Result;

import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.home.challenges.stadium.StadiumActivity;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The stadium of a joined challenge, against the stand-in server and its live websocket. */
@RunWith(RobolectricTestRunner.class)
public class StadiumTest {
    /**
     * Extra key the activity reads the challenge id from; openStadium passes the id as a long.
     */
    private static final String EXTRA_CHALLENGE_ID =
            "com.rensafen.tfc.components.home.challenges.stadium.StadiumActivity.EXTRA_KEY_CHALLENGE_ID";

    private AppSingletonComponent component;

    @Before
    public void signIn() throws Exception {
        Screens.server();
        TFCApplication application = (TFCApplication) RuntimeEnvironment.getApplication();
        component = (AppSingletonComponent) application.generatedComponent();
        Result<?> signIn = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                FlowKt.first(component.getAuthService().signInWithGoogle("local-test-id-token"), continuation));
        component.getUserSession().saveUser((AuthService.AuthToken) ((Result.Success<?>) signIn).getValue());
    }

    private static Activity openStadium(long challengeId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StadiumActivity.class)
                .putExtra(EXTRA_CHALLENGE_ID, challengeId);
        return Screens.launch(intent);
    }

    @Test
    public void theStadiumShowsTheChallengeItsRankAndItsQueue() throws Exception {
        Activity stadium = openStadium(103);
        TextView title = stadium.findViewById(R.id.text_title);
        RecyclerView queue = stadium.findViewById(R.id.recycler_view);
        // The title and a queue of exactly 3 items are waited on together, so rank and users are
        // read only after the challenge has fully loaded.
        Screens.waitUntil(() -> "Midweek Nights".contentEquals(title.getText())
                && queue.getAdapter() != null && queue.getAdapter().getItemCount() == 3);
        TextView rank = stadium.findViewById(R.id.text_rank_value);
        TextView users = stadium.findViewById(R.id.text_rank_max_value);
        // The signed-in account is expected at rank 1 of 3 users.
        assertEquals("1", rank.getText().toString());
        assertEquals("3", users.getText().toString());
    }

    @Test
    public void aLiveActionTheServerSendsOverTheWebsocketShowsOnTheWall() throws Exception {
        Activity stadium = openStadium(103);
        RecyclerView wall = stadium.findViewById(R.id.recycler_view_events);
        // The server sends the match's kick-off (0:0) and half time (1:0) once the app subscribes.
        Screens.waitUntil(() -> texts(wall).contains("1:0"));
        Screens.waitUntil(() -> texts(wall).contains("0:0"));
    }

    @Test
    public void aFrameWithoutAPayloadGivesNoLiveActionAndLeavesTheSocketUp() {
        MatchActionWebSocketEvent socket = (MatchActionWebSocketEvent) component.getMatchActionWebSocket();
        // parseEvent must return null, not throw, for a frame that has a type but no payload.
        assertNull(socket.parseEvent("{\"type\": \"SUBSCRIBED\"}"));
    }

    @Test
    public void aGoalPushedWhileItsMatchIsLiveTakesTheWall() throws Exception {
        FragmentActivity stadium = (FragmentActivity) openStadium(103);
        TextView title = stadium.findViewById(R.id.text_title);
        Screens.waitUntil(() -> "Midweek Nights".contentEquals(title.getText()));
        // The screen's first fragment owns the wall container whose content is expected to change
        // with the push.
        Fragment screen = stadium.getSupportFragmentManager().getFragments().get(0);
        // The action is parsed with the app's own Gson, so its fields map the same way as a server
        // message.
        MatchAction goal = component.getData().getGson().fromJson(
                "{\"id\": 7, \"seqId\": 7, \"matchId\": 9001, \"scope\": \"PLAYER\", \"eventCode\": \"GOAL\","
                        + " \"playerId\": 55, \"playerName\": \"A. Striker\", \"matchTime\": 52, \"score\": 6.0}",
                MatchAction.class);
        // The messaging service hands a live match push to the app's event bus.
        Screens.waitUntil(() -> component.getBroadcastEventBus().tryEmit(new GlobalEvent.LiveMatchGlobalEvent(goal)));
        // tryEmit returns false while the bus cannot take the event, so it is retried inside the
        // wait until accepted. Then the wall container must hold EventFragment, matched by class
        // name, with its view created.
        Screens.waitUntil(() -> {
            Fragment wall = screen.getChildFragmentManager().findFragmentById(R.id.container);
            return wall != null && wall.getClass().getName().equals("stadium.wallcontent.event.EventFragment")
                    && wall.getView() != null;
        });
        // The events list stops being visible once the goal's fragment takes the wall.
        assertTrue(stadium.findViewById(R.id.recycler_view_events).getVisibility() != View.VISIBLE);
    }

    @Test
    public void aLiveChallengeAsksPlayForAReview() throws Exception {
        // Nothing is clicked; opening the live challenge is enough for the review request to
        // appear in the log.
        openStadium(103);
        // The in-progress challenge asks Play's review library for a review (which, with no Play
        // Store here, logs the request and fails it).
        Screens.waitUntil(() -> ShadowLog.getLogsForTag("PlayCore").stream()
                .anyMatch(log -> log.msg.contains("requestInAppReview")));
    }

    /**
     * Unlike ShopTest.texts, this collects hidden views and empty strings too.
     */
    private static List<String> texts(View view) {
        List<String> texts = new java.util.ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
