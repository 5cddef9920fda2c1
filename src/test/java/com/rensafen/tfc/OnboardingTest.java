/*
 * Runs the launcher's onboarding and redeem-code paths under Robolectric against the server from
 * Screens.server(). Each test signs in with a chosen token before any screen is built. A new
 * user's token makes the launcher route to e-mail consent, whose continue button follows the terms
 * checkbox. A redeem link in the launcher's start intent routes to the code's screen, whose claim
 * leads to PelroTixActivity and then the wardrobe. Recorded starts are read back from Robolectric
 * and launched by hand, and Screens.userServiceCalls records which user-service calls a screen
 * makes.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.auth2.AuthService;
import app.di.AppSingletonComponent;
import app.repository.Result;

import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.home.HomeActivity;
import com.rensafen.tfc.components.home.redeem.RedeemActivity;
import com.rensafen.tfc.components.home.redeem.pelrotix.PelroTixActivity;
import com.rensafen.tfc.components.launcher.LauncherActivity;
import com.rensafen.tfc.components.onboarding.consent.EmailConsentActivity;
import com.rensafen.tfc.components.onboarding.username.OnBoardingUsernameActivity;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A new user's consent, and redeeming a code. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /**
     * Taken from the application's generated component in setUp; signIn and userServiceCalls reach
     * the auth service, session and user service through it.
     */
    private AppSingletonComponent component;

    @Before
    public void setUp() {
        Screens.server();
        TFCApplication application = (TFCApplication) RuntimeEnvironment.getApplication();
        component = (AppSingletonComponent) application.generatedComponent();
    }

    /**
     * runBlocking waits for the sign-in flow's first result. A result other than Result.Success
     * makes the cast throw, failing the test here.
     */
    private void signIn(String googleIdToken) throws Exception {
        Result<?> signIn = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                FlowKt.first(component.getAuthService().signInWithGoogle(googleIdToken), continuation));
        component.getUserSession().saveUser((AuthService.AuthToken) ((Result.Success<?>) signIn).getValue());
    }

    /** A new user (no name yet) is taken from the start to the e-mail consent screen. */
    private Activity consentScreen() throws Exception {
        // The token decides the user; with this one the launcher must treat the user as new and
        // send them to consent.
        signIn("local-new-player-id-token");
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher's start is only recorded, so the recorded intent is checked and then
        // launched by hand.
        Intent next = Screens.nextStarted(launcher);
        assertEquals(EmailConsentActivity.class.getName(), next.getComponent().getClassName());
        return Screens.launch(next);
    }

    @Test
    public void aNewUserAcceptsTheTermsAndGoesOnToTheUsername() throws Exception {
        Activity consent = consentScreen();
        View terms = consent.findViewById(R.id.check_button_terms);
        View next = consent.findViewById(R.id.button_continue);
        Screens.waitUntil(terms::isShown);

        // Continue starts off, as the terms do.
        assertFalse(next.isEnabled());
        terms.performClick();
        // A single tap on the terms must be enough to enable continue.
        assertTrue(next.isEnabled());
        next.performClick();

        Intent username = Screens.nextStarted(consent);
        assertEquals(OnBoardingUsernameActivity.class.getName(), username.getComponent().getClassName());
    }

    @Test
    public void aRedeemLinkOpensTheCodeAndClaimingOpensTheItems() throws Exception {
        signIn("local-test-id-token");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class)
                .setData(Uri.parse("https://tfc.example/redeem?code=WELCOME"));
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class, start).setup().get();
        // The launcher opens Home and, over it, the code's screen.
        Intent first = Screens.nextStarted(launcher);
        Intent second = Screens.nextStarted(launcher);
        // The two starts are told apart by class rather than by order, so the test holds whichever
        // one the launcher records first.
        Intent redeem = RedeemActivity.class.getName().equals(first.getComponent().getClassName()) ? first : second;
        Intent home = redeem == first ? second : first;
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(RedeemActivity.class.getName(), redeem.getComponent().getClassName());

        Activity code = Screens.launch(redeem);
        View claim = code.findViewById(R.id.button_claim_airdrop);
        // A one-element array lets the lambda below store the matching intent, since a lambda can
        // only capture effectively final locals.
        Intent[] items = new Intent[1];
        // The claim counts once the code's status has come in.
        Screens.waitUntil(() -> {
            // Claim is tapped on every poll in which it is shown, because a tap counts only once
            // the status has arrived; the polling ends at the first recorded start of
            // PelroTixActivity.
            if (claim.isShown()) {
                claim.performClick();
            }
            // Starts left over from the redeem link's Home are passed over.
            items[0] = shadowOf(code).getNextStartedActivity();
            return items[0] != null && PelroTixActivity.class.getName().equals(items[0].getComponent().getClassName());
        });
        assertEquals(PelroTixActivity.class.getName(), items[0].getComponent().getClassName());

        // The items screen shows the claimed item, and loads the user without touching its push setting.
        List<String> calls = Screens.userServiceCalls(component);
        Activity redeemed = Screens.launch(items[0]);
        TextView name = redeemed.findViewById(R.id.text_view_airdrop_name);
        Screens.waitUntil(() -> "Welcome Scarf".contentEquals(name.getText()));
        // Waiting for either call means the assertion that follows cannot pass merely because
        // nothing has been called yet.
        Screens.waitUntil(() -> calls.contains("getUserProfile") || calls.contains("setPushEnabled"));
        assertFalse(calls.contains("setPushEnabled"));

        // On to the wardrobe.
        redeemed.findViewById(R.id.button_locker).performClick();
        // The locker button must lead to a start of WardrobeActivity.
        Screens.nextStarted(redeemed, com.rensafen.tfc.components.home.profile.wardrobe.WardrobeActivity.class);
    }

    @Test
    public void aRedeemLinkWithAnUnknownCodeSaysItIsNotValid() throws Exception {
        signIn("local-test-id-token");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class)
                .setData(Uri.parse("https://tfc.example/redeem?code=NOSUCHCODE"));
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class, start).setup().get();
        // The code's screen is looked up by class among the launcher's starts, so the Home start
        // recorded beside it does not matter.
        Activity code = Screens.launch(Screens.nextStarted(launcher, RedeemActivity.class));
        // The expected text comes from the app's own string resource, so the check follows any
        // change of wording.
        String invalid = code.getString(R.string.error_msg_redeem_code_invalid);
        Screens.waitUntil(() -> Screens.shownTexts(code).contains(invalid));
    }

    @Test
    public void anExpiredCodeSaysSo() throws Exception {
        signIn("local-test-id-token");
        // The code screen is opened directly with the code in its extra, with no launcher or link
        // involved.
        Intent redeem = new Intent(RuntimeEnvironment.getApplication(), RedeemActivity.class)
                .putExtra("com.rensafen.tfc.components.home.redeem.RedeemActivity.EXTRA_KEY_REDEEMABLE_CODE", "OLDPROMO");
        Activity code = Screens.launch(redeem);
        TextView description = code.findViewById(R.id.text_description);
        String expired = code.getString(R.string.text_code_redeem_expired);
        // The expired message must appear in the description field itself; the same text elsewhere
        // on screen would not satisfy the wait.
        Screens.waitUntil(() -> expired.contentEquals(description.getText()));
    }
}
