/*
 * Opens Home's Profile tab and scrolls its list until the challenges row is laid out. A tap on
 * that row's view-all control must start ChallengesActivity with the user's id. The test then
 * launches that list and taps its challenge card, which must start the summary for challenge 105.
 * The header count is checked only by its pattern, not by its number.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.userprofile.UserProfileFragment;

import com.rensafen.tfc.components.home.challenges.summary.ChallengeSummaryActivity;
import com.rensafen.tfc.components.home.profile.userprofile.challenges.ChallengesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A user's challenges: the Profile tab's challenges row opens the list of the finished
 * challenges under their count with their countdowns, and a challenge opens its summary.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileChallengesTest {

    @Before
    public void setUp() {
        Screens.server();
    }

    @Test
    public void theProfilesChallengesRowOpensTheListAndAChallengeItsSummary() throws Exception {
        FragmentActivity home = HomeTest.home();
        // HomeTest.tap returns the fragment of the Profile tab, so its list can be reached.
        UserProfileFragment profile = (UserProfileFragment) HomeTest.tap(home, R.id.menu_profile, UserProfileFragment.class);
        RecyclerView list = profile.getView().findViewById(R.id.recycler_view);
        TextView[] title = new TextView[1];
        // The row sits below the avatar: the list is scrolled down until it is laid out.
        Screens.waitUntil(() -> {
            // Each pass scrolls 100 pixels further down. The title found is kept in the array for
            // the click below.
            list.scrollBy(0, 100);
            return (title[0] = list.findViewById(R.id.text_title_challenges_count)) != null && title[0].isShown();
        });
        ((View) title[0].getParent()).findViewById(R.id.text_view_all).performClick();
        Intent open = Screens.nextStarted(home, ChallengesActivity.class);
        // The start must carry 1 as the user id under this key; the -1 default would show a
        // missing extra.
        assertEquals(1L, open.getLongExtra(
                " com.rensafen.tfc.components.home.profile.userprofile.challenges.EXTRA_KEY_USER_ID", -1L));

        Activity challenges = Screens.launch(open);
        // The test account finished one challenge, Autumn Final; the header counts all it joined,
        // which other tests' joins change.
        Screens.waitUntil(() -> Screens.shownTexts(challenges).contains("Autumn Final"));
        // Matches one or more digits followed by " challenges", such as "3 challenges".
        assertTrue(Screens.shownTexts(challenges).stream().anyMatch(t -> t.matches("\\d+ challenges")));
        // The finished challenge's card counts down to nothing.
        assertTrue(Screens.shownTexts(challenges).contains("00:00:00:00"));
        RecyclerView rows = challenges.findViewById(R.id.recycler_view);
        // Row 0 is the count; row 1 the challenge's card.
        rows.getChildAt(1).performClick();
        Intent summary = Screens.nextStarted(challenges);
        assertEquals(ChallengeSummaryActivity.class.getName(), summary.getComponent().getClassName());
        // 105 is the same challenge id the Play tab's card opens in MyChallengesTest.
        assertEquals(105L, summary.getLongExtra(ChallengeSummaryActivity.EXTRA_KEY_CHALLENGE_ID, -1L));
    }
}
