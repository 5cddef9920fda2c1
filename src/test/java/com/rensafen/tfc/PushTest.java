/*
 * Feeds messages straight into TFCFirebaseMessagingService, through onMessageReceived and
 * onNewToken, on a service that Robolectric builds. The results are read from the shadow
 * NotificationManager, from screens launched for the test, or from the server. opened builds a
 * data message from key-value pairs, clears all notifications, delivers the message, waits for
 * exactly one notification and returns the intent behind its content PendingIntent. Because of
 * that clearing, each call checks only the notification it caused. The token tests move the main
 * looper's clock forward, then probe the server's fcm/unregister endpoint or watch the user
 * session to see what registration did.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.di.AppSingletonComponent;

import com.google.firebase.messaging.RemoteMessage;
import com.rensafen.tfc.components.home.airdrop.AirdropActivity;
import com.rensafen.tfc.components.home.challenges.details.ChallengeDetailsActivity;
import com.rensafen.tfc.components.home.challenges.summary.ChallengeSummaryActivity;
import com.rensafen.tfc.components.home.shop.talnotor.UpgradeConfirmationActivity;
import com.rensafen.tfc.components.launcher.LauncherActivity;
import com.rensafen.tfc.components.home.challenges.stadium.StadiumActivity;
import com.rensafen.tfc.components.home.profile.userprofile.UserProfileActivity;
import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.notification.TFCFirebaseMessagingService;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Push: each message type shows its notification, whose tap opens its screen, or its event
 * in the open screen; a new token is registered a minute later, and a refused registration signs
 * the user out.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Built anew for each test in setUp; only create() is run on it.
     */
    private TFCFirebaseMessagingService service;
    /**
     * Read through Robolectric's shadow to list the notifications the service posted.
     */
    private NotificationManager notifications;

    @Before
    public void setUp() {
        Screens.server();
        service = Robolectric.buildService(TFCFirebaseMessagingService.class).create().get();
        notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void eachMessageTypeShowsANotificationThatOpensItsScreen() {
        // The arguments alternate between key and value; opened pairs them up into the message's
        // data.
        Intent follower = opened("msgType", "FOLLOWING_NOTIFICATION", "userId", "3", "userNick", "KeeperKai");
        assertEquals(UserProfileActivity.class.getName(), follower.getComponent().getClassName());
        assertEquals(3L, follower.getLongExtra(
                "com.rensafen.tfc.components.home.profile.userprofile.EXTRA_KEY_USER_ID", 0));

        String stadium = StadiumActivity.class.getName();
        Intent trivia = opened("msgType", "TRIVIA_NEW_QUESTION", "challengeId", "7", "challengeName", "Derby",
                "title-key", "t", "body-key", "b");
        assertEquals(stadium, trivia.getComponent().getClassName());
        assertEquals(7L, trivia.getLongExtra(
                "com.rensafen.tfc.components.home.challenges.stadium.StadiumActivity.EXTRA_KEY_CHALLENGE_ID", 0));
        assertEquals(stadium, opened("msgType", "CHECK_IN_LINEUP_NOTIFICATION", "challengeId", "7",
                "challengeName", "Derby", "timestamp", "now").getComponent().getClassName());
        // With the status LIVE, a challenge status change goes to the stadium. The PUBLISHED and
        // PROCESSED cases at the end go to other screens.
        assertEquals(stadium, opened("msgType", "STATUS_CHANGE", "scope", "CHALLENGE", "status", "LIVE",
                "entityId", "7", "entityName", "Derby", "title-key", "t", "body-key", "b")
                .getComponent().getClassName());
        assertEquals(stadium, opened("msgType", "PLAYER_EVENT_NOTIFICATION", "playerId", "9",
                "playerName", "Striker", "eventCode", "GOAL", "challengeId", "7", "challengeName", "Derby")
                .getComponent().getClassName());
        // This type carries the challenge under "id" rather than "challengeId".
        assertEquals(ChallengeDetailsActivity.class.getName(), opened("msgType", "CHALLENGE_BURNING_COMPLETED",
                "id", "7", "challengeName", "Derby").getComponent().getClassName());
        assertEquals(stadium, opened("msgType", "PLAYER_STATUS_NOTIFICATION", "playerId", "9",
                "playerName", "Striker", "playerStatus", "INJURED", "challengeId", "7", "challengeName", "Derby")
                .getComponent().getClassName());
        assertEquals(UpgradeConfirmationActivity.class.getName(), opened("msgType", "ITEM_UPGRADE_COMPLETED",
                "requestId", "upgrade-1").getComponent().getClassName());
        // A data-only item transfer needs no keys besides msgType and opens the airdrop screen.
        assertEquals(AirdropActivity.class.getName(), opened("msgType", "ITEM_TRANSFER_NOTIFICATION")
                .getComponent().getClassName());
        // A status change opens a new challenge's details and a processed one's summary.
        assertEquals(ChallengeDetailsActivity.class.getName(), opened("msgType", "STATUS_CHANGE", "scope", "CHALLENGE",
                "status", "PUBLISHED", "entityId", "7", "entityName", "Derby").getComponent().getClassName());
        assertEquals(ChallengeSummaryActivity.class.getName(), opened("msgType", "STATUS_CHANGE", "scope", "CHALLENGE",
                "status", "PROCESSED", "entityId", "7", "entityName", "Derby").getComponent().getClassName());
    }

    @Test
    public void aMessageWithANotificationShowsItAndOpensTheApp() {
        Bundle bundle = new Bundle();
        // The gcm.n keys give the RemoteMessage a notification part besides its msgType data.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "Matchday");
        bundle.putString("gcm.n.body", "The new season starts");
        bundle.putString("msgType", "ITEM_TRANSFER_NOTIFICATION");
        // Clearing first means the count of one below can only be this message's notification.
        notifications.cancelAll();
        service.onMessageReceived(new RemoteMessage(bundle));
        Screens.waitUntil(() -> shadowOf(notifications).getAllNotifications().size() == 1);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Matchday", shadowOf(shown).getContentTitle().toString());
        // With a notification part, the same msgType that opens the airdrop screen as data only
        // opens the launcher instead.
        assertEquals(LauncherActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void anOpenScreenShowsAnUpgradeInAppWhoseTapOpensTheUpgrade() throws Exception {
        // The profile loads from the server, so a user must be signed in.
        Screens.signIn(component(), "local-test-id-token");
        // KeeperKai's profile, as a follow notification opens it.
        Activity profile = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class)
                .putExtra("com.rensafen.tfc.components.home.profile.userprofile.EXTRA_KEY_USER_ID", 3L));
        Screens.waitUntil(() -> Screens.shownTexts(profile).contains("KeeperKai"));
        // The expected in-app text is read from the app's resources.
        String text = profile.getString(R.string.text_upgrade_finished_in_app_notification_body);
        // Clearing here makes the empty check below show that the message posted no system
        // notification while the screen was open.
        notifications.cancelAll();

        service.onMessageReceived(new RemoteMessage.Builder("player@example.com")
                .setData(Map.of("msgType", "ITEM_UPGRADE_COMPLETED", "requestId", "upgrade-2")).build());
        Screens.waitUntil(() -> Screens.shownTexts(profile).contains(text));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        View snackbar = profile.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        // The snackbar's text view itself has no click listener. The loop climbs its parents until
        // it reaches the view that has one, and the tap goes there.
        while (!snackbar.hasOnClickListeners()) {
            snackbar = (View) snackbar.getParent();
        }
        snackbar.performClick();
        Intent upgrade = Screens.nextStarted(profile);
        assertEquals(UpgradeConfirmationActivity.class.getName(), upgrade.getComponent().getClassName());
    }

    @Test
    public void aLiveMatchPushTakesTheOpenStadiumsWall() throws Exception {
        Screens.signIn(component(), "local-test-id-token");
        // Challenge 103 is expected to carry the title Midweek Nights, which the wait below relies
        // on.
        FragmentActivity stadium = (FragmentActivity) Screens.launch(new Intent(RuntimeEnvironment.getApplication(), StadiumActivity.class)
                .putExtra("com.rensafen.tfc.components.home.challenges.stadium.StadiumActivity.EXTRA_KEY_CHALLENGE_ID", 103L));
        TextView title = stadium.findViewById(R.id.text_title);
        Screens.waitUntil(() -> "Midweek Nights".contentEquals(title.getText()));
        // The first fragment of the stadium is taken as the screen whose child manager holds the
        // wall in R.id.container.
        Fragment screen = stadium.getSupportFragmentManager().getFragments().get(0);

        // Ten key-value pairs, which is the most Map.of accepts.
        Map<String, String> goal = Map.of("msgType", "MATCH_LIVE_EVENT_GENERAL", "id", "17", "seqId", "17",
                "matchId", "9001", "scope", "PLAYER", "eventCode", "GOAL", "playerId", "55",
                "playerName", "A. Striker", "matchTime", "61", "score", "6.0");
        service.onMessageReceived(new RemoteMessage.Builder("player@example.com").setData(goal).build());
        Screens.waitUntil(() -> {
            // The wall is whatever fragment sits in the container; it is compared by class name.
            Fragment wall = screen.getChildFragmentManager().findFragmentById(R.id.container);
            return wall != null && wall.getClass().getName().equals("stadium.wallcontent.event.EventFragment");
        });
    }

    @Test
    public void aNewTokenIsRegisteredAMinuteLater() throws Exception {
        AppSingletonComponent component = component();
        String token = Screens.signIn(component, "local-test-id-token");
        service.onNewToken("device-token-1");
        // Moves the main looper's clock 59 seconds, which runs only the tasks due by then, so
        // registration has not happened yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        // Unregistering answers the topics the token held: none yet.
        assertEquals("{\"successTopics\":[]}", unregister("device-token-1", token));

        // Polling until the answer lists topics shows that registration happened once the minute
        // had passed.
        Screens.waitUntil(() -> !unregister("device-token-1", token).contains("[]"));
        // A successful registration leaves the user signed in.
        assertTrue(component.getUserSession().hasUser());
    }

    @Test
    public void aRefusedRegistrationSignsTheUserOut() throws Exception {
        AppSingletonComponent component = component();
        Screens.signIn(component, "local-test-id-token");
        // The server refuses a blank token.
        service.onNewToken("");
        // Sixty seconds reaches the minute after which registration runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // The wait ends once the refused registration has cleared the user from the session.
        Screens.waitUntil(() -> !component.getUserSession().hasUser());
        assertFalse(component.getUserSession().hasUser());
    }

    private static AppSingletonComponent component() {
        // The app's generated component, read again on each call.
        return (AppSingletonComponent) ((TFCApplication) RuntimeEnvironment.getApplication()).generatedComponent();
    }

    /** PUT fcm/unregister of the token (a form, as the app sends it), as the signed-in user; the server's answer. */
    private static String unregister(String deviceToken, String token) {
        try {
            // Screens.server() is called again here only for the server's base URL, which
            // fcm/unregister is appended to.
            HttpURLConnection connection = (HttpURLConnection) new URL(Screens.server().url() + "fcm/unregister").openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setRequestProperty("Authorization", "Bearer " + token);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                // The body is a single form field named token.
                out.write(("token=" + deviceToken).getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws an IOException for an error status, which the catch turns into
            // an AssertionError.
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } finally {
                // The connection is closed whether reading succeeds or fails.
                connection.disconnect();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Sends the data message and returns the intent its new notification opens. */
    private Intent opened(String... pairs) {
        Map<String, String> data = new HashMap<>();
        // Keys sit at even indexes and their values right after them. An odd number of arguments
        // makes pairs[i + 1] throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < pairs.length; i += 2) {
            data.put(pairs[i], pairs[i + 1]);
        }
        // Clearing first makes the size check below count only this message's notification.
        notifications.cancelAll();
        service.onMessageReceived(new RemoteMessage.Builder("player@example.com").setData(data).build());
        Screens.waitUntil(() -> shadowOf(notifications).getAllNotifications().size() == 1);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        Intent[] intents = shadowOf(shown.contentIntent).getSavedIntents();
        // When the PendingIntent holds several intents, the last one is returned; otherwise its
        // single saved intent is.
        return intents.length > 0 ? intents[intents.length - 1] : shadowOf(shown.contentIntent).getSavedIntent();
    }
}
