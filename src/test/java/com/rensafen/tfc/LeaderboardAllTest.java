/*
 * Starts LeaderboardAllActivity straight from an intent with explicit type and period extras. It
 * checks the header, tabs, pages and rank rows against the server that Screens seeds. Pages are
 * found in the child fragment manager of the activity's first fragment, under the tags "f0" and
 * "f1". ViewPager2's FragmentStateAdapter gives those tags to the pages at positions 0 and 1. The
 * follow test reads the server's follower list before and after each tap, then taps again to
 * restore the starting state.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.leaderboard.ranklist.RanksListFragment;

import com.google.android.material.tabs.TabLayout;
import com.rensafen.tfc.components.home.leaderboard.all.LeaderboardAllActivity;
import com.rensafen.tfc.components.home.profile.userprofile.UserProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The full leaderboard (nothing in the app opens it, so it is started as an intent would):
 * the leaderboard type names the title, and the pager holds the four period tabs, opened at the
 * period asked for; each page lists the ranks of its period with the user's own rank below, and a
 * tapped rank opens that user's profile.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardAllTest {

    @Before
    public void setUp() {
        Screens.server();
    }

    @Test
    public void theLeaderboardShowsItsTitleAndPeriodTabs() throws Exception {
        // Signed in, so the pages' requests are answered.
        HomeTest.home();
        // The asserts below tie type 2 to the "Coins won" title and period 1 to the pager's second
        // page.
        Activity leaderboard = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), LeaderboardAllActivity.class)
                .putExtra("com.rensafen.tfc.components.home.leaderboard.all.LeaderboardAllActivity.EXTRA_KEY_TYPE", 2)
                .putExtra("com.rensafen.tfc.components.home.leaderboard.all.LeaderboardAllActivity.EXTRA_KEY_PERIOD", 1));
        TabLayout tabs = leaderboard.findViewById(R.id.tab_layout);
        // Waits until all four tabs are attached before reading their labels.
        Screens.waitUntil(() -> tabs.getTabCount() == 4);
        assertEquals("Leaderboard: Coins won", ((TextView) leaderboard.findViewById(R.id.text_title)).getText().toString());
        assertEquals("DAY", tabs.getTabAt(0).getText().toString());
        assertEquals("SEASON", tabs.getTabAt(3).getText().toString());
        // The pager opens at index 1, the page the period extra named, not at the first tab.
        assertEquals(1, ((ViewPager2) leaderboard.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void aPageListsTheRanksAndOpensAProfile() throws Exception {
        HomeTest.home();
        FragmentActivity leaderboard = (FragmentActivity) Screens.launch(new Intent(RuntimeEnvironment.getApplication(), LeaderboardAllActivity.class)
                .putExtra("com.rensafen.tfc.components.home.leaderboard.all.LeaderboardAllActivity.EXTRA_KEY_TYPE", 2)
                .putExtra("com.rensafen.tfc.components.home.leaderboard.all.LeaderboardAllActivity.EXTRA_KEY_PERIOD", 1));
        // A one-element array lets the lambda both find the page and hand it out, since a local
        // variable captured by a lambda cannot be reassigned.
        Fragment[] page = new Fragment[1];
        // Both conditions matter: the fragment can exist before its view is created, and the list
        // is read from that view.
        Screens.waitUntil(() -> (page[0] = leaderboard.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("f1")) != null && page[0].getView() != null);
        RecyclerView ranks = page[0].requireView().findViewById(R.id.recycler_view);
        // Waiting for at least three rows ensures the first row is bound before its texts are
        // read.
        Screens.waitUntil(() -> ranks.getChildCount() >= 3);

        // The coins ranking, best first, and the signed-in user's own rank below the list.
        assertTrue(page[0] instanceof RanksListFragment);
        TextView first = ranks.getChildAt(0).findViewById(R.id.text_username);
        assertTrue(first.getText().toString().startsWith("Striker9"));
        assertEquals("1", ((TextView) ranks.getChildAt(0).findViewById(R.id.text_rank)).getText().toString());
        View own = page[0].requireView().findViewById(R.id.cell_user_rank);
        assertTrue(own.isShown());
        assertTrue(((TextView) own.findViewById(R.id.text_username)).getText().toString().startsWith("LocalPlayer"));

        ranks.getChildAt(0).performClick();
        // The profile is opened for the tapped top rank, whose user id is 2 in the seeded ranking.
        Intent profile = Screens.nextStarted(leaderboard, UserProfileActivity.class);
        assertEquals(2L, profile.getLongExtra("com.rensafen.tfc.components.home.profile.userprofile.EXTRA_KEY_USER_ID", -1));
    }

    @Test
    public void aRanksFollowButtonFollowsOrUnfollows() throws Exception {
        // Signs in directly instead of through HomeTest.home, so the token is at hand for reading
        // the server's follower list.
        String token = Screens.signIn((app.di.AppSingletonComponent) ((com.rensafen.tfc.components.TFCApplication)
                RuntimeEnvironment.getApplication()).generatedComponent(), "local-test-id-token");
        FragmentActivity leaderboard = (FragmentActivity) Screens.launch(new Intent(RuntimeEnvironment.getApplication(), LeaderboardAllActivity.class)
                .putExtra("com.rensafen.tfc.components.home.leaderboard.all.LeaderboardAllActivity.EXTRA_KEY_TYPE", 1)
                .putExtra("com.rensafen.tfc.components.home.leaderboard.all.LeaderboardAllActivity.EXTRA_KEY_PERIOD", 0));
        Fragment[] page = new Fragment[1];
        Screens.waitUntil(() -> (page[0] = leaderboard.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("f0")) != null && page[0].getView() != null);
        RecyclerView ranks = page[0].requireView().findViewById(R.id.recycler_view);
        // Waits until that user's row is bound, wherever it sits in the list.
        Screens.waitUntil(() -> keeperKaisFollow(ranks) != null);

        // KeeperKai's row; whether the user follows him depends on other tests.
        boolean following = followsKeeperKai(token);
        // The label must match the server's follow state before the tap, whichever way it starts.
        assertEquals(following ? "Following" : "Follow", keeperKaisFollow(ranks).getText().toString());
        keeperKaisFollow(ranks).performClick();
        // The button is looked up afresh on every poll, and null is tolerated, because the row can
        // be rebound while the list refreshes.
        Screens.waitUntil(() -> keeperKaisFollow(ranks) != null
                && keeperKaisFollow(ranks).getText().toString().equals(following ? "Follow" : "Following"));
        assertEquals(!following, followsKeeperKai(token));

        // Tapped again, it goes back, so the server keeps the follows the other tests expect.
        keeperKaisFollow(ranks).performClick();
        Screens.waitUntil(() -> followsKeeperKai(token) == following);
    }

    /**
     * Reads user 3's followers and looks for the signed-in user's quoted name in the JSON. An
     * IOException is turned into an AssertionError, so callers, including the waitUntil lambdas,
     * need not handle a checked exception.
     */
    private static boolean followsKeeperKai(String token) {
        try {
            return Screens.get("tfc-users/3/followers", token).contains("\"LocalPlayer\"");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The follow button of KeeperKai's row, or null while the row is not laid out. */
    private static TextView keeperKaisFollow(RecyclerView ranks) {
        for (int i = 0; i < ranks.getChildCount(); i++) {
            View row = ranks.getChildAt(i);
            // Matched by prefix, as the other username checks in these tests are.
            if (((TextView) row.findViewById(R.id.text_username)).getText().toString().startsWith("KeeperKai")) {
                return row.findViewById(R.id.button_follow);
            }
        }
        return null;
    }
}
