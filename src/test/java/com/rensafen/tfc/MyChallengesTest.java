package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.challenges.discovery.DiscoveryChallengeAdapter;
import app.challenges.discovery.DiscoveryFragment;

import com.google.android.material.tabs.TabLayout;
import com.rensafen.tfc.components.home.challenges.stadium.StadiumActivity;
import com.rensafen.tfc.components.home.challenges.summary.ChallengeSummaryActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Play tab's "My Challenges": a challenge the user played, whose results are in, shows its
 * countdown and opens its stadium and its summary, which shows the user's results from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MyChallengesTest {

    @Before
    public void setUp() {
        Screens.server();
    }

    @Test
    public void aPlayedChallengeOpensItsStadiumAndSummary() throws Exception {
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
        // The card's countdown to the challenge's start, long passed, stands at zero.
        TextView time = LineupTest.itemShowing(home, "Autumn Final").findViewById(R.id.text_challenge_time);
        assertEquals("00:00:00:00", time.getText().toString());
        // Home may have opened the airdrop screen by itself; the tap must open the stadium.
        while (shadowOf(home).getNextStartedActivity() != null) {
        }
        LineupTest.itemShowing(home, "Autumn Final").performClick();
        // Robolectric hands the started activities back latest first.
        Intent summary = Screens.nextStarted(home);
        assertEquals(ChallengeSummaryActivity.class.getName(), summary.getComponent().getClassName());
        Intent stadium = Screens.nextStarted(home);
        assertEquals(StadiumActivity.class.getName(), stadium.getComponent().getClassName());
        assertEquals(105L, stadium.getLongExtra(
                "com.rensafen.tfc.components.home.challenges.stadium.StadiumActivity.EXTRA_KEY_CHALLENGE_ID", -1L));

        Activity shown = Screens.launch(summary);
        // The pages flip by a timer; the overview keeps the user's rank, score and XP in it.
        Screens.waitUntil(() -> overviewTexts(shown).containsAll(List.of("1", "30.0", "90")));
        assertTrue(Screens.shownTexts(shown).contains("Autumn Final"));
    }

    @Test
    public void theSummaryPagesShowTheResultsOneAfterAnother() throws Exception {
        FragmentActivity home = HomeTest.home();
        new app.challenges.summary.ChallengeSummaryNavigatorImpl().openSummary(home, 105L, 0L);
        Activity shown = Screens.launch(Screens.nextStarted(home, ChallengeSummaryActivity.class));
        // The timer moves through the pages: details, XP, coins, leaderboard and, last, the team page.
        Screens.waitUntil(() -> pageTexts(shown, app.teamsummary.TeamSummaryFragment.class).contains("30.0"));

        assertTrue(pageTexts(shown, app.challenges.summary2.ChallengeSummaryFragment.class).contains("+2.5"));
        assertTrue(pageTexts(shown, app.challenge.userxp.UserXpFragment.class).contains("+20 XP from trivia"));
        Screens.waitUntil(() -> pageTexts(shown, leaderboard2.LeaderboardFragment.class).containsAll(List.of("1", "30", "90 XP", "120 coins", "2", "22.5", "60 coins")));
        assertTrue(pageTexts(shown, app.challenge.summary.UserCoinsSummaryFragment.class).contains("20 trivia coins"));
    }

    /** The texts of the summary's page of the given class, shown or not. */
    private static List<String> pageTexts(Activity summary, Class<?> type) {
        List<String> texts = new ArrayList<>();
        for (Fragment host : ((FragmentActivity) summary).getSupportFragmentManager().getFragments()) {
            for (Fragment page : host.getChildFragmentManager().getFragments()) {
                if (type.isInstance(page) && page.getView() != null) {
                    collect(page.getView(), texts);
                }
            }
        }
        return texts;
    }

    /** The texts of the summary's overview page, shown or not. */
    private static List<String> overviewTexts(Activity summary) {
        List<String> texts = new ArrayList<>();
        for (Fragment host : ((FragmentActivity) summary).getSupportFragmentManager().getFragments()) {
            for (Fragment page : host.getChildFragmentManager().getFragments()) {
                if (page instanceof challenge.summary.ChallengeSummaryFragment && page.getView() != null) {
                    collect(page.getView(), texts);
                }
            }
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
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
