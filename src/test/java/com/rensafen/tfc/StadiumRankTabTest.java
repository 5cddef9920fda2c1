/*
 * Signs in through the app's auth service, opens the stadium of challenge 103 and follows its
 * match score frame to the details screen. It then selects the rank tab and waits until each
 * expected nickname begins some shown text. A second test builds a CoinsBalanceBinding on a bare
 * HorizontalScrollView and checks that getRoot returns that view.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.auth2.AuthService;
import app.di.AppSingletonComponent;
import app.repository.Result;
import app.ui.binding.CoinsBalanceBinding;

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

/** The details screen's rank tab lists the challenge's ranking from the server (RNK1). */
@RunWith(RobolectricTestRunner.class)
public class StadiumRankTabTest {

    @Before
    public void signIn() throws Exception {
        Screens.server();
        TFCApplication application = (TFCApplication) RuntimeEnvironment.getApplication();
        AppSingletonComponent component = (AppSingletonComponent) application.generatedComponent();
        // FlowKt.first takes the sign-in flow's first result inside runBlocking. The cast to
        // Result.Success stops setup if sign-in failed.
        Result<?> signIn = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                FlowKt.first(component.getAuthService().signInWithGoogle("local-test-id-token"), continuation));
        component.getUserSession().saveUser((AuthService.AuthToken) ((Result.Success<?>) signIn).getValue());
    }

    @Test
    public void theRankTabListsTheChallengesUsers() throws Exception {
        Activity stadium = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), StadiumActivity.class)
                .putExtra("com.rensafen.tfc.components.home.challenges.stadium.StadiumActivity.EXTRA_KEY_CHALLENGE_ID", 103L));
        TextView title = stadium.findViewById(R.id.text_title);
        // Waiting on the title makes sure the challenge has loaded before the score frame is
        // clicked.
        Screens.waitUntil(() -> "Midweek Nights".contentEquals(title.getText()));
        stadium.findViewById(R.id.frame_match_score).performClick();

        Activity details = Screens.launch(Screens.nextStarted(stadium));
        BottomNavigationView tabs = details.findViewById(R.id.bottom_nav);
        tabs.setSelectedItemId(R.id.menu_rank);
        // Confirms the selection took effect. The wait after it uses startsWith, so a nickname may
        // share its view with text that follows it.
        assertEquals(R.id.menu_rank, tabs.getSelectedItemId());
        // The three entries of challenge 103, ranked by score.
        Screens.waitUntil(() -> java.util.stream.Stream.of("LocalPlayer", "Striker9", "KeeperKai")
                .allMatch(nick -> Screens.shownTexts(details).stream().anyMatch(t -> t.startsWith(nick))));
    }

    /** The ranking cell's binding also comes with a scroll-view root; its getRoot gives that root. */
    @Test
    public void aScrollViewRankingCellBindingGivesItsRoot() {
        HorizontalScrollView root = new HorizontalScrollView(RuntimeEnvironment.getApplication());
        // The other seven views are passed as null; only the root is read back.
        assertEquals(root, new CoinsBalanceBinding(root, null, null, null, null, null, null, null).getRoot());
    }
}
