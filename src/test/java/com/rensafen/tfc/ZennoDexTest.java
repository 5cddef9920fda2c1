/*
 * Goes from Home's Play tab to a division's ranking and on to one user's entry, checking the
 * Intent extras at each step and the names and score shown. The ranking and entry activities are
 * launched by hand from the captured Intents. Rows are found with LineupTest.itemShowing, which
 * throws an AssertionError while the row isn't shown yet.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.challenges.discovery.DiscoveryFragment;

import com.google.android.material.tabs.TabLayout;
import com.rensafen.tfc.components.home.challenges.stadium.details.rank.user.RankingUserActivity;
import com.rensafen.tfc.components.home.challenges.zennodex.ZennoDexActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A division's card on the Play tab opens its ranking, with all and follow tabs; a row
 * opens that user's entry.
 */
@RunWith(RobolectricTestRunner.class)
public class ZennoDexTest {
    /**
     * Extra keys read from the started Intents; the user screen's keys share one prefix, with the
     * key name appended.
     */
    private static final String EXTRA_CHALLENGE_ID =
            "com.rensafen.tfc.components.home.challenges.zennodex.ZennoDexActivity.EXTRA_KEY_CHALLENGE_ID";
    private static final String RANKING_USER =
            "com.rensafen.tfc.components.home.challenges.stadium.details.rank.user.RankingUserActivity.";

    @Before
    public void setUp() {
        Screens.server();
    }

    @Test
    public void aDivisionOpensItsRankingWhoseRowsOpenAUsersEntry() throws Exception {
        FragmentActivity home = HomeTest.home();
        Screens.waitUntil(() -> HomeTest.shownTab(home) instanceof DiscoveryFragment);
        TabLayout categories = home.findViewById(R.id.tabs);
        // Tab 3 is the category whose list holds the division card.
        categories.getTabAt(3).select();
        // itemShowing throws while the card is missing, so the poll treats that as not ready yet.
        Screens.waitUntil(() -> {
            try {
                return LineupTest.itemShowing(home, "Winter Division") != null;
            } catch (AssertionError e) {
                return false;
            }
        });
        // Home may have opened the airdrop screen by itself; the tap must open the ranking.
        while (shadowOf(home).getNextStartedActivity() != null) {
        }
        LineupTest.itemShowing(home, "Winter Division").performClick();
        Intent next = Screens.nextStarted(home);
        assertEquals(ZennoDexActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing extra fail instead of matching.
        assertEquals(106L, next.getLongExtra(EXTRA_CHALLENGE_ID, -1L));

        Activity ranking = Screens.launch(next);
        // The all tab: both entrants, the best score first.
        Screens.waitUntil(() -> Screens.shownTexts(ranking).contains("KeeperKai"));
        List<String> all = Screens.shownTexts(ranking);
        // indexOf gives on-screen order; a missing second name gives -1 and fails this check too.
        assertTrue(all.indexOf("KeeperKai") < all.indexOf("Striker9"));

        // The follow tab: only the user the test account follows.
        TabLayout tabs = ranking.findViewById(R.id.tab_layout);
        // Index 1 is the follow tab.
        tabs.getTabAt(1).select();
        // Waiting for the unfollowed user to vanish shows that the follow list has replaced the
        // all list.
        Screens.waitUntil(() -> !Screens.shownTexts(ranking).contains("KeeperKai"));
        assertTrue(Screens.shownTexts(ranking).contains("Striker9"));

        // A row opens that user's entry in the challenge.
        LineupTest.itemShowing(ranking, "Striker9").performClick();
        Intent next2 = Screens.nextStarted(ranking);
        assertEquals(RankingUserActivity.class.getName(), next2.getComponent().getClassName());
        // 601 is the seeded entry of that user in challenge 106, and both ids must be passed on.
        assertEquals(601L, next2.getLongExtra(RANKING_USER + "EXTRA_KEY_USER_CHALLENGE_ID", -1L));
        assertEquals(106L, next2.getLongExtra(RANKING_USER + "EXTRA_KEY_CHALLENGE_ID", -1L));
        Activity entry = Screens.launch(next2);
        // The summary shows the user (a verified mark may follow the name) and the entry's score.
        Screens.waitUntil(() -> Screens.shownTexts(entry).stream().anyMatch(text -> text.startsWith("Striker9")));
        // The score must appear as a whole shown text, not inside a longer one.
        assertTrue(Screens.shownTexts(entry).contains("31"));
    }
}
