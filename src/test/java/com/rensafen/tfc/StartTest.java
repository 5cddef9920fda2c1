/*
 * Checks where LauncherActivity sends the user for three states of the user session: none, a token
 * the server refuses, and a signed-in Google token. Each test seeds that session through the
 * application's own singleton component, so the launcher reads exactly what the test stored, then
 * follows the started intents with Screens.nextStarted and Screens.launch and waits for the next
 * screen's views.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.auth2.AuthService;
import app.di.AppSingletonComponent;
import app.repository.Result;

import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.home.HomeActivity;
import com.rensafen.tfc.components.landing.LandingPageActivity;
import com.rensafen.tfc.components.launcher.LauncherActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: LauncherActivity with the real TFCApplication, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private AppSingletonComponent component;

    @Before
    public void setUp() {
        Screens.server();
        TFCApplication application = (TFCApplication) RuntimeEnvironment.getApplication();
        // The same component the app injects from, so the user session and auth service used here
        // are the ones the launcher reads.
        component = (AppSingletonComponent) application.generatedComponent();
    }

    @Test
    public void withNoSignedInUserTheStartShowsTheLandingScreen() throws Exception {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = Screens.nextStarted(launcher);
        assertEquals(LandingPageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        Activity landing = Screens.launch(next);
        View google = landing.findViewById(R.id.button_login_google);
        // Polled rather than asserted at once, since the button may only become shown and enabled
        // after launch settles.
        Screens.waitUntil(() -> google.isShown() && google.isEnabled());
        assertTrue(landing.findViewById(R.id.button_login_apple).isShown());
        assertTrue(landing.findViewById(R.id.text_terms_and_service).isShown());
    }

    @Test
    public void aSessionTheServerRefusesIsClearedAndTheStartGoesBackToLanding() throws Exception {
        // Tokens the server doesn't know, so the launcher's fetch for this user is refused with
        // 401.
        component.getUserSession().saveUser(new AuthService.AuthToken(
                "unknown-token", "unknown-refresh-token", "player@example.com", true, "3600", "1", "Bearer"));

        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The landing start of the refused fetch may come first.
        Intent restart = Screens.nextStarted(launcher, LauncherActivity.class);
        // The restart carries the refusal's status under CODE; 0 would mean the extra was missing.
        assertEquals(401, restart.getIntExtra("CODE", 0));
        assertFalse(component.getUserSession().hasUser());

        // Starts left by the first launcher are passed over; the restarted one must get to the
        // landing screen by itself.
        while (shadowOf(launcher).getNextStartedActivity() != null) {
        }
        Activity again = Screens.launch(restart);
        // Only this restarted launcher's starts are searched, so reaching LandingPageActivity here
        // is its own doing.
        Screens.nextStarted(again, LandingPageActivity.class);
    }

    @Test
    public void aSignedInUserIsTakenHome() throws Exception {
        // Calls the suspending Flow.first from Java: runBlocking hands the lambda its
        // continuation, and first returns the sign-in flow's first emission.
        Result<?> signIn = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                FlowKt.first(component.getAuthService().signInWithGoogle("local-test-id-token"), continuation));
        // Assumes the sign-in succeeded; any other Result fails the cast and with it the test.
        component.getUserSession().saveUser((AuthService.AuthToken) ((Result.Success<?>) signIn).getValue());

        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = Screens.nextStarted(launcher);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        Activity home = Screens.launch(next);
        View tabs = home.findViewById(R.id.bottom_navigation_view);
        ViewGroup tab = home.findViewById(R.id.home_container);
        // Home counts as open once its tabs are shown and the home container has inflated at least
        // one child.
        Screens.waitUntil(() -> tabs.isShown() && tab.getChildCount() > 0);
    }

    @Test
    public void aSignedInStartOpensHomeOnce() throws Exception {
        Screens.signIn(component, "local-test-id-token");
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Screens.nextStarted(launcher, HomeActivity.class);
        // Lets three seconds of main-looper time pass so any delayed second navigation would have
        // happened before the check below.
        idleFor(3000);
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    /** Runs the main looper until its clock has moved on by the given milliseconds. */
    static void idleFor(long millis) {
        // E.g. clock at 5000 gives until 8000; the wait ends at the first check where the clock
        // reads 8001 or more.
        long until = android.os.SystemClock.uptimeMillis() + millis;
        Screens.waitUntil(() -> android.os.SystemClock.uptimeMillis() > until);
    }
}
