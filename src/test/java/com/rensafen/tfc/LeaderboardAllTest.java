package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rensafen.tfc.components.home.leaderboard.all.LeaderboardAllActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 18, the full leaderboard (nothing in the app opens it, so it is started as an intent would):
 * the leaderboard type names the title, and the pager holds the four period tabs, opened at the
 * period asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardAllTest {

    @Before
    public void setUp() {
        Screens.server();
    }

    @Test
    public void theLeaderboardShowsItsTitleAndPeriodTabs() throws Exception {
        Activity leaderboard = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), LeaderboardAllActivity.class)
                .putExtra("com.rensafen.tfc.components.home.leaderboard.all.LeaderboardAllActivity.EXTRA_KEY_TYPE", 2)
                .putExtra("com.rensafen.tfc.components.home.leaderboard.all.LeaderboardAllActivity.EXTRA_KEY_PERIOD", 1));
        TabLayout tabs = leaderboard.findViewById(R.id.tab_layout);
        Screens.waitUntil(() -> tabs.getTabCount() == 4);
        assertEquals("Leaderboard: Coins won", ((TextView) leaderboard.findViewById(R.id.text_title)).getText().toString());
        assertEquals("DAY", tabs.getTabAt(0).getText().toString());
        assertEquals("SEASON", tabs.getTabAt(3).getText().toString());
        assertEquals(1, ((ViewPager2) leaderboard.findViewById(R.id.view_pager)).getCurrentItem());
    }
}
