/*
 * Opens challenge 103's stadium as the signed-in test account, taps the match score and checks the
 * details screen's tabs. The details screen must open on the coins tab without the test selecting
 * it, and that tab must fill its list, including the XP row with the trivia tally. Switching to
 * the live score tab must then show the match's teams and score. items reads the size of the
 * current tab's list, so the waits can poll it safely before the tab is built.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.auth2.AuthService;
import app.di.AppSingletonComponent;
import app.repository.Result;

import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.home.challenges.stadium.StadiumActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The details screen opens the tab the stadium asked for, and each tab loads from the server. */
@RunWith(RobolectricTestRunner.class)
public class StadiumTabsTest {

    @Before
    public void signIn() throws Exception {
        // The server is prepared before the blocking sign-in that follows.
        Screens.server();
        TFCApplication application = (TFCApplication) RuntimeEnvironment.getApplication();
        AppSingletonComponent component = (AppSingletonComponent) application.generatedComponent();
        // The sign-in flow's first value must be a Result.Success, or the cast on the next line
        // fails setUp.
        Result<?> signIn = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                FlowKt.first(component.getAuthService().signInWithGoogle("local-test-id-token"), continuation));
        component.getUserSession().saveUser((AuthService.AuthToken) ((Result.Success<?>) signIn).getValue());
    }

    /**
     * Returns 0 while the details container, its list or the list's adapter is still missing, so
     * the condition stays false until the tab is built. Otherwise it returns the adapter's item
     * count, including any header.
     */
    private static int items(Activity activity) {
        View container = activity.findViewById(R.id.container_details);
        RecyclerView list = container == null ? null : container.findViewById(R.id.recycler_view);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void theScoreTapOpensCoinsAndTheLiveScoreTabListsTheMatches() throws Exception {
        Activity stadium = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), StadiumActivity.class)
                .putExtra("com.rensafen.tfc.components.home.challenges.stadium.StadiumActivity.EXTRA_KEY_CHALLENGE_ID", 103L));
        TextView title = stadium.findViewById(R.id.text_title);
        // The challenge title loading is the sign that the match score tap will act on a bound
        // stadium.
        Screens.waitUntil(() -> "Midweek Nights".contentEquals(title.getText()));
        stadium.findViewById(R.id.frame_match_score).performClick();

        Activity details = Screens.launch(Screens.nextStarted(stadium));
        BottomNavigationView tabs = details.findViewById(R.id.bottom_nav);
        // A live challenge lists the user's coins and XP rows (UCH and the entry's trivia tally, which
        // other tests' answers change).
        Screens.waitUntil(() -> items(details) > 0
                && Screens.shownTexts(details).stream().anyMatch(t -> t.matches("Trivia reward \\(\\d+/\\d+\\)")));
        // The coins tab being selected without any selection by the test shows it is the tab the
        // stadium asked for.
        assertEquals(R.id.menu_coins, tabs.getSelectedItemId());
        // The XP row (after the header) shows the tally in the trivia label and the trivia XP as its value.
        RecyclerView list = details.findViewById(R.id.container_details).findViewById(R.id.recycler_view);
        // Index 0 is the header and index 1 the XP row; both are laid out by now, because the wait
        // above needed the trivia label to be shown.
        assertTrue(((TextView) list.getChildAt(1).findViewById(R.id.text_trivia_reward_value)).getText().toString().endsWith(" XP"));

        tabs.setSelectedItemId(R.id.menu_live_score);
        // The challenge's match: its teams and score, read from the match details (MATC1).
        Screens.waitUntil(() -> Screens.shownTexts(details).containsAll(java.util.Arrays.asList("SOU", "NOR", "1 - 0")));
        // The assertion runs after the wait, so it checks that loading the live tab did not move
        // the selection.
        assertEquals(R.id.menu_live_score, tabs.getSelectedItemId());
    }
}
