/*
 * Checks that a first Google sign-in from the landing screen ends on Home and makes no
 * setPushEnabled call. The launcher starts the landing screen and the test clicks the Google
 * button. signIn then answers the Google picker and returns the next started screen. setUp grants
 * the notification permission before any screen starts.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.rensafen.tfc.components.home.HomeActivity;
import com.rensafen.tfc.components.launcher.LauncherActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The landing screen: Google sign-in, through the push token, to the next screen. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() {
        Screens.server();
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @Test
    public void googleSignInOfASetUpUserOpensHome() throws Exception {
        // The call log is taken before the launcher starts, so every user-service call made during
        // sign-in is recorded.
        java.util.List<String> calls = Screens.userServiceCalls((app.di.AppSingletonComponent)
                ((com.rensafen.tfc.components.TFCApplication) RuntimeEnvironment.getApplication()).generatedComponent());
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Activity landing = Screens.launch(Screens.nextStarted(launcher));
        View google = landing.findViewById(R.id.button_login_google);
        Screens.waitUntil(() -> google.isShown() && google.isEnabled());
        // Drains the intents already started, so signIn sees only the starts caused by the click.
        while (shadowOf(landing).getNextStartedActivity() != null) {
        }

        google.performClick();

        Intent next = signIn(landing);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Signing in loads the user; it leaves the user's push setting alone.
        assertFalse(calls.contains("setPushEnabled"));
    }

    /**
     * Answers the Google sign-in picker when the landing screen opens it (no account signed in on
     * the device yet) and returns the screen started after it.
     */
    static Intent signIn(Activity landing) {
        ShadowActivity shadow = shadowOf(landing);
        Intent[] next = new Intent[1];
        // The picker shows up both as a plain start and as a start for result, and the second
        // holds the request that the result must answer. RESULT_OK with an empty intent lets
        // sign-in go on, and returning false keeps the wait going for the screen after it.
        Screens.waitUntil(() -> {
            Intent started = shadow.getNextStartedActivity();
            if (started != null && "com.google.android.gms.auth.GOOGLE_SIGN_IN".equals(started.getAction())) {
                ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
                shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent());
                return false;
            }
            // Any other start, or none, is stored; the wait ends on the first non-null start that
            // is not the picker.
            next[0] = started;
            return started != null;
        });
        return next[0];
    }
}
