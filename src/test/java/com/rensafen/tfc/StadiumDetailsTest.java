/*
 * Opens the stadium of challenge 103 directly by its id extra, after signing in through the app's
 * auth service, taps the match score and checks the details screen it starts. The started intent
 * carries the whole challenge as a Parcelable, whose id must equal the one the stadium was opened
 * with. Launching that same intent must then show a four-tab bottom bar and a close button.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.auth2.AuthService;
import app.di.AppSingletonComponent;
import app.prize.Challenge;
import app.repository.Result;

import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.home.challenges.stadium.StadiumActivity;
import com.rensafen.tfc.components.home.challenges.stadium.details.MainStadiumDetailsActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stadium's detail tabs, opened by a tap in the stadium of the seeded live challenge. */
@RunWith(RobolectricTestRunner.class)
public class StadiumDetailsTest {

    @Before
    public void signIn() throws Exception {
        // The server is prepared before the sign-in, which goes through the app's network calls.
        Screens.server();
        TFCApplication application = (TFCApplication) RuntimeEnvironment.getApplication();
        AppSingletonComponent component = (AppSingletonComponent) application.generatedComponent();
        // The first value of the sign-in flow is awaited in a blocking call, and the cast below
        // fails setUp unless that value is a Result.Success.
        Result<?> signIn = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                FlowKt.first(component.getAuthService().signInWithGoogle("local-test-id-token"), continuation));
        // Saving the token makes the stadium's requests run as the signed-in test account.
        component.getUserSession().saveUser((AuthService.AuthToken) ((Result.Success<?>) signIn).getValue());
    }

    @Test
    public void theMatchScoreTapOpensTheDetailsOfThatChallenge() throws Exception {
        // The id is a long literal, so the extra is stored as a long.
        Activity stadium = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), StadiumActivity.class)
                .putExtra("com.rensafen.tfc.components.home.challenges.stadium.StadiumActivity.EXTRA_KEY_CHALLENGE_ID", 103L));
        TextView title = stadium.findViewById(R.id.text_title);
        // The title matching shows that the challenge loaded, so the tap after it acts on a bound
        // screen.
        Screens.waitUntil(() -> "Midweek Nights".contentEquals(title.getText()));
        stadium.findViewById(R.id.frame_match_score).performClick();

        // The intent is read from the stadium's started-activity queue, so the tap must start the
        // details screen directly.
        Intent next = Screens.nextStarted(stadium);
        assertEquals(MainStadiumDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The challenge read back from the extra shows that the tap passes the loaded challenge
        // and not just its id.
        Challenge challenge = next.getParcelableExtra(
                "com.rensafen.tfc.components.home.challenges.stadium.details.MainStadiumDetailsActivity.EXTRA_KEY_CHALLENGE");
        assertEquals(103L, challenge.getId());

        // The very intent the stadium started is launched, with all its extras.
        Activity details = Screens.launch(next);
        BottomNavigationView tabs = details.findViewById(R.id.bottom_nav);
        assertTrue(tabs.isShown());
        // Four menu items means all of the details screen's tabs are built.
        assertEquals(4, tabs.getMenu().size());
        assertTrue(details.findViewById(R.id.image_view_close).isShown());
    }
}
