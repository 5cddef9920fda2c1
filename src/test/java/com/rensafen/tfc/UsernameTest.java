/*
 * Walks a new user from LauncherActivity through the consent screen to the username screen, and
 * checks what the name check, save and back do on the local server. usernameScreen signs in, ticks
 * the terms and returns the launched username activity. Along the way it stores the sign-in token
 * in a field that the tests then use for direct reads. Both tests pause Choreographer frames once
 * the screen is up, and the @After method unpauses them. PAUSED looper mode keeps posted work
 * queued until the test runs the looper.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import app.di.AppSingletonComponent;

import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.home.HomeActivity;
import com.rensafen.tfc.components.launcher.LauncherActivity;
import com.rensafen.tfc.components.onboarding.introvideo.IntroVideoActivity;
import com.rensafen.tfc.components.onboarding.username.OnBoardingUsernameActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;

/** A new user picks a username and gender after the consent screen. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UsernameTest {
    /**
     * Set by usernameScreen, so it is only valid after that call in the same test.
     */
    private String token;

    /** From the start, past the consent screen, to the username screen of a user with no name yet. */
    private Activity usernameScreen(AppSingletonComponent component, String idToken) throws Exception {
        token = Screens.signIn(component, idToken);
        // setup() runs create, start and resume, so the launcher has already routed and its
        // started Intent can be taken.
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Activity consent = Screens.launch(Screens.nextStarted(launcher,
                com.rensafen.tfc.components.onboarding.consent.EmailConsentActivity.class));
        View terms = consent.findViewById(R.id.check_button_terms);
        // The terms box must be shown before it is ticked, and continue is pressed only after
        // ticking.
        Screens.waitUntil(terms::isShown);
        terms.performClick();
        consent.findViewById(R.id.button_continue).performClick();
        return Screens.launch(Screens.nextStarted(consent, OnBoardingUsernameActivity.class));
    }

    /** Waits until the screen has started all these, passing over starts left from earlier screens. */
    private static void started(Activity from, Class<?>... screens) {
        // Class names still to be seen; removing them as starts appear means their order doesn't
        // matter and unrelated starts are skipped.
        Set<String> waiting = new HashSet<>();
        for (Class<?> screen : screens) {
            waiting.add(screen.getName());
        }
        Screens.waitUntil(() -> {
            // Each poll takes at most one started Intent, so several pending starts are drained
            // over successive polls.
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) {
                waiting.remove(next.getComponent().getClassName());
            }
            return waiting.isEmpty();
        });
    }

    @After
    public void framesRunAgain() {
        // Runs even when a test fails, so the static paused flag isn't left set for later tests in
        // the same process.
        ShadowChoreographer.setPaused(false);
    }

    @Test
    public void theNameIsCheckedAsItIsTypedThenSavedWithTheGender() throws Exception {
        Screens.server();
        AppSingletonComponent component =
                (AppSingletonComponent) ((TFCApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        Activity username = usernameScreen(component, "local-naming-player-id-token");
        TextView name = username.findViewById(R.id.edit_username);
        ImageView status = username.findViewById(R.id.image_status);
        View next = username.findViewById(R.id.button_continue);
        // The title strip scrolls without end (its adapter counts Int.MAX_VALUE letters and its
        // decoration starts a new smooth scroll whenever it is drawn idle), and Robolectric would
        // run each of its frames: the frames stop here, the screen's work runs on the looper.
        ShadowChoreographer.setPaused(true);

        // A taken name shows the error icon and keeps continue off.
        name.setText("Striker9");
        Screens.waitUntil(() -> status.getVisibility() == View.VISIBLE);
        assertFalse(next.isEnabled());
        assertEquals(R.drawable.ic_error, shadowOf(status.getDrawable()).getCreatedFromResId());

        // An empty name is not checked: no status, no continue.
        name.setText("");
        // No wait here: an empty name hides the status at once, without any server check.
        assertEquals(View.INVISIBLE, status.getVisibility());
        assertFalse(next.isEnabled());

        // A free name shows the success icon.
        name.setText("FreshName");
        Screens.waitUntil(() -> status.getVisibility() == View.VISIBLE);
        assertTrue(next.isEnabled());
        assertEquals(R.drawable.ic_success, shadowOf(status.getDrawable()).getCreatedFromResId());

        // Continue sends the name and gender, then opens Home and the intro video and closes.
        ((CompoundButton) username.findViewById(R.id.switch_gender)).setChecked(true);
        next.performClick();
        started(username, HomeActivity.class, IntroVideoActivity.class);
        assertTrue(username.isFinishing());
        String me = Screens.get("tfc-users/me", token);
        // The body is passed as the message so a failure shows the whole record.
        assertTrue(me, me.contains("\"nick\":\"FreshName\"") && me.contains("\"bodyType\":\"FEMALE\""));
    }

    @Test
    public void backDeletesTheNewAccountAndCloses() throws Exception {
        Screens.server();
        AppSingletonComponent component =
                (AppSingletonComponent) ((TFCApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        Activity username = usernameScreen(component, "local-quitting-player-id-token");
        // Paused here too, since the same endlessly scrolling title strip is on screen.
        ShadowChoreographer.setPaused(true);

        username.findViewById(R.id.image_back).performClick();
        Screens.waitUntil(username::isFinishing);
        // Opened by hand to read the status code: a 401 for the token that worked before shows the
        // account was deleted.
        HttpURLConnection me = (HttpURLConnection) new URL(Screens.server().url() + "tfc-users/me").openConnection();
        me.setRequestProperty("Authorization", "Bearer " + token);
        assertEquals(401, me.getResponseCode());
        me.disconnect();
    }
}
