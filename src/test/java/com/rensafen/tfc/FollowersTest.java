/*
 * Opens the followers screen through its navigator for the signed-in account, then checks the list
 * and the switch to the following tab. The navigator is called on a bare FragmentActivity host, so
 * only the intent it starts is under test. That recorded intent is then launched as the real
 * activity. The waits depend on the server's seeded relations: exactly one follower on the first
 * tab and a different user on the second.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.followers2.FollowersActivityNavigator;

import app.di.AppSingletonComponent;

import com.google.android.material.tabs.TabLayout;
import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.home.profile.userprofile.followers.FollowersActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Followers and following of the signed-in user, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FollowersTest {
    private TFCApplication application;
    private AppSingletonComponent component;

    @Before
    public void setUp() {
        Screens.server();
        application = (TFCApplication) RuntimeEnvironment.getApplication();
        component = (AppSingletonComponent) application.generatedComponent();
    }

    @Test
    public void theFollowersScreenShowsTheFollowersAndTheFollowingTabSwitchesTheList() throws Exception {
        Screens.signIn(component, "local-test-id-token");
        // Opened as the profile's followers cell opens it, for the test account (1).
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The account id 1 is passed together with the false flag, and the host only records the
        // intent this starts.
        new FollowersActivityNavigator().openFollowers(home, 1L, false);
        Intent next = Screens.nextStarted(home);
        assertEquals(FollowersActivity.class.getName(), next.getComponent().getClassName());

        // The seed: KeeperKai follows the test account, which follows Striker9.
        Activity followers = Screens.launch(next);
        RecyclerView list = followers.findViewById(R.id.recycler_view);
        // The first tab must show exactly one row, and that row must show the seeded follower's
        // name.
        Screens.waitUntil(() -> list.getChildCount() == 1 && shows(followers, "KeeperKai"));

        TabLayout tabs = followers.findViewById(R.id.tab_layout);
        // Tab index 1 is the second tab. The two waits check that the new name appears and also
        // that the previous list's name is gone, so a list that only appended rows would fail.
        tabs.selectTab(tabs.getTabAt(1));
        Screens.waitUntil(() -> shows(followers, "Striker9"));
        Screens.waitUntil(() -> !shows(followers, "KeeperKai"));
    }

    private static boolean shows(Activity activity, String text) {
        // The match is a substring test over all shown texts, so a name inside a longer label
        // counts as shown.
        return Screens.shownTexts(activity).stream().anyMatch(shown -> shown.contains(text));
    }
}
