package com.rensafen.tfc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import app.di.AppSingletonComponent;

import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.home.profile.userprofile.UserProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 46, another user's profile: following and unfollowing, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {
    private TFCApplication application;
    private AppSingletonComponent component;

    @Before
    public void setUp() {
        Screens.server();
        application = (TFCApplication) RuntimeEnvironment.getApplication();
        component = (AppSingletonComponent) application.generatedComponent();
    }

    @Test
    public void followingAndUnfollowingAUserChangesTheServerAndTheButton() throws Exception {
        String token = Screens.signIn(component, "local-test-id-token");
        // KeeperKai (3), whom the test account does not follow; opened as UserProfileNavigator does.
        Activity profile = Screens.launch(new Intent(application, UserProfileActivity.class)
                .putExtra("com.rensafen.tfc.components.home.profile.userprofile.EXTRA_KEY_USER_ID", 3L));
        TextView[] follow = new TextView[1];
        Screens.waitUntil(() -> (follow[0] = profile.findViewById(R.id.button_follow)) != null
                && follow[0].isShown() && "Follow".contentEquals(follow[0].getText()));
        assertFalse(followsKeeperKai(token));

        follow[0].performClick();
        Screens.waitUntil(() -> "Unfollow".contentEquals(follow[0].getText()));
        assertTrue(followsKeeperKai(token));

        follow[0].performClick();
        Screens.waitUntil(() -> "Follow".contentEquals(follow[0].getText()));
        assertFalse(followsKeeperKai(token));
    }

    private static boolean followsKeeperKai(String token) throws Exception {
        return Screens.get("tfc-users/3/followers", token).contains("\"LocalPlayer\"");
    }
}
