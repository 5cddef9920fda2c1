/*
 * Signs in before the test, then opens the followers list of player 1005 through
 * PlayerFollowersNavigator from a bare host activity. It waits for two followers' nicks and checks
 * that a tap on one starts UserProfileActivity with that user's id.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.auth2.AuthService;
import app.di.AppSingletonComponent;
import app.followers.PlayerFollowersNavigator;

import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.home.profile.userprofile.UserProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A player's followers, opened as the player profile opens them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PlayerProfileTest {
    @Before
    public void setUp() {
        Screens.server();
        AppSingletonComponent component = (AppSingletonComponent)
                ((TFCApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        component.getUserSession().saveUser(
                LineupTest.<AuthService.AuthToken>value(component.getAuthService().signInWithGoogle("local-test-id-token")));
    }

    @Test
    public void thePlayersFollowersAreListedAndATapOpensThatUsersProfile() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // 1005 is the player whose followers are listed.
        new PlayerFollowersNavigator().navigateToProfile(host, 1005L);
        // The navigator's recorded start is launched as the followers screen.
        Activity followers = Screens.launch(Screens.nextStarted(host));
        // A verified user's nick is followed by the verified icon.
        Screens.waitUntil(() -> Screens.shownTexts(followers).contains("KeeperKai")
                && Screens.shownTexts(followers).stream().anyMatch(text -> text.startsWith("Striker9")));

        // The tap on KeeperKai's row must start that user's profile.
        LineupTest.itemShowing(followers, "KeeperKai").performClick();
        Intent next = Screens.nextStarted(followers);
        assertEquals(UserProfileActivity.class.getName(), next.getComponent().getClassName());
        // 3 is the user id expected for KeeperKai; the -1 default would show a missing extra.
        assertEquals(3L, next.getLongExtra("com.rensafen.tfc.components.home.profile.userprofile.EXTRA_KEY_USER_ID", -1L));
    }
}
