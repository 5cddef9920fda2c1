package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.challenges.discovery.DiscoveryChallengeAdapter;
import app.challenges.discovery.DiscoveryFragment;

import com.google.android.material.tabs.TabLayout;
import com.rensafen.tfc.components.home.challenges.stadium.StadiumActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Play tab's "My Challenges": a challenge the user played opens its stadium. */
@RunWith(RobolectricTestRunner.class)
public class MyChallengesTest {

    @Before
    public void setUp() {
        Screens.server();
    }

    @Test
    public void aFinishedChallengeOpensItsStadium() throws Exception {
        FragmentActivity home = HomeTest.home();
        Screens.waitUntil(() -> HomeTest.shownTab(home) instanceof DiscoveryFragment);
        TabLayout tabs = home.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        Screens.waitUntil(() -> {
            try {
                return LineupTest.itemShowing(home, "Autumn Final") != null;
            } catch (AssertionError e) {
                // The cards fill the screen: the last one, the oldest, shows once scrolled to.
                scrollToEnd(home.getWindow().getDecorView());
                return false;
            }
        });
        // Home may have opened the airdrop screen by itself; the tap must open the stadium.
        while (shadowOf(home).getNextStartedActivity() != null) {
        }
        LineupTest.itemShowing(home, "Autumn Final").performClick();
        Intent next = Screens.nextStarted(home);
        assertEquals(StadiumActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(105L, next.getLongExtra(
                "com.rensafen.tfc.components.home.challenges.stadium.StadiumActivity.EXTRA_KEY_CHALLENGE_ID", -1L));
    }

    private static void scrollToEnd(View view) {
        if (view instanceof RecyclerView && view.isShown()
                && ((RecyclerView) view).getAdapter() instanceof DiscoveryChallengeAdapter) {
            ((RecyclerView) view).scrollToPosition(((RecyclerView) view).getAdapter().getItemCount() - 1);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollToEnd(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
