/*
 * Covers the team score tab on the stadium details screen for challenge 108 and the player profile
 * it opens. The first and last tests walk the UI to a player's live events, one from the stadium
 * and one from a ranked user's entry. The two lifecycle tests open the tab through openTeamScore,
 * which keeps the ActivityController so they can stop and restart the details screen. They find
 * the TeamScoreFragment with teamScore and wrap its UiItemMapper with recordSaved to see which
 * MatchActions are saved after the tab returns. action builds those MatchActions from JSON with
 * the app's Gson.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.di.AppSingletonComponent;
import app.match.MatchAction;
import app.stadium.details.FeedItem;
import app.challenge2.UserChallenge;
import app.prize.Challenge;
import app.teamscore.TeamScoreFragment;
import app.teamscore.TeamScoreView;

import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.home.challenges.stadium.StadiumActivity;
import com.rensafen.tfc.components.home.challenges.stadium.details.rank.user.RankingUserActivity;
import com.rensafen.tfc.components.home.challenges.stadium.details.teamscrore.playerprofile.PlayerProfileActivity;


import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.StateFlow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The details screen's team score tab shows the user's line-up and its match actions; a player of it opens his live events. */
@RunWith(RobolectricTestRunner.class)
public class TeamScoreTabTest {

    @Before
    public void signIn() throws Exception {
        Screens.server();
        // The token this returns is not kept.
        Screens.signIn((AppSingletonComponent) ((TFCApplication) RuntimeEnvironment.getApplication()).generatedComponent(),
                "local-test-id-token");
    }

    @Test
    public void theTeamScoreTabListsTheLineupAndAPlayerOpensHisLiveEvents() throws Exception {
        Activity stadium = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), StadiumActivity.class)
                .putExtra("com.rensafen.tfc.components.home.challenges.stadium.StadiumActivity.EXTRA_KEY_CHALLENGE_ID", 108L));
        TextView title = stadium.findViewById(R.id.text_title);
        // Waiting on the title makes sure challenge 108 has loaded before the score frame is
        // clicked.
        Screens.waitUntil(() -> "Derby Night".contentEquals(title.getText()));
        stadium.findViewById(R.id.frame_match_score).performClick();

        Activity details = Screens.launch(Screens.nextStarted(stadium));
        BottomNavigationView tabs = details.findViewById(R.id.bottom_nav);
        tabs.setSelectedItemId(R.id.menu_team_score);
        assertEquals(R.id.menu_team_score, tabs.getSelectedItemId());
        // The user's line-up on the pitch (UCH) and the challenge's match actions (MACT1).
        Screens.waitUntil(() -> Screens.shownTexts(details).containsAll(java.util.Arrays.asList("Lindqvist", "Goal", "Kick-off")));
        // The line-up item showing the name must start PlayerProfileActivity when clicked.
        LineupTest.itemShowing(details, "Lindqvist").performClick();
        Intent open = Screens.nextStarted(details, PlayerProfileActivity.class);
        Activity player = Screens.launch(open);
        // His header, his match's score and his own live events (MACT2, by player).
        Screens.waitUntil(() -> Screens.shownTexts(player).containsAll(java.util.Arrays.asList("Lindqvist", "2", "Goal", "23'")));
        // Kick-off is a challenge-wide action, so its absence shows the profile lists only this
        // player's events.
        assertFalse(Screens.shownTexts(player).contains("Kick-off"));
    }

    @Test
    public void aLiveActionPushedWhileTheTabIsStoppedReachesItsListOnceItIsBack() throws Exception {
        // The controller is kept so the details activity's lifecycle can be driven by hand.
        ActivityController<? extends Activity> controller = openTeamScore();
        TeamScoreFragment tab = teamScore(((FragmentActivity) controller.get()).getSupportFragmentManager());
        // recordSaved must wrap the mapper before the stop, so saves made on return are caught.
        MatchAction card = action(77, "YELLOW_CARD");
        // The list is rebuilt from the server on return, so the mapper notes what reaches it.
        List<MatchAction> saved = recordSaved(tab);
        // The user leaves the app, an action is pushed, and the user comes back.
        controller.pause().stop();
        // The push arrives while the fragment is stopped, so the tab has to hold it until restart.
        // The wait passes once saveMatch or saveMatches receives an action equal to it.
        tab.onLiveMatchActionPushed(card);
        controller.start().resume();
        Screens.waitUntil(() -> saved.contains(card));
    }

    @Test
    public void twoPagesOfActionsLoadedWhileTheTabIsStoppedBothReachItsListOnceItIsBack() throws Exception {
        ActivityController<? extends Activity> controller = openTeamScore();
        TeamScoreFragment tab = teamScore(((FragmentActivity) controller.get()).getSupportFragmentManager());
        MatchAction first = action(78, "GOAL");
        MatchAction second = action(79, "ASSIST");
        List<MatchAction> saved = recordSaved(tab);
        // Two pages of more actions come back while the user is away; the later one drops neither.
        controller.pause().stop();
        // Two separate pages arrive while the tab is stopped, and the checks below require that
        // the second does not replace the first.
        tab.onMoreMatchActionLoaded(java.util.Collections.singletonList(first));
        tab.onMoreMatchActionLoaded(java.util.Collections.singletonList(second));
        controller.start().resume();
        Screens.waitUntil(() -> saved.contains(second));
        // indexOf compares with equals, and the first page's action must be saved before the
        // second's.
        assertTrue(saved.contains(first) && saved.indexOf(first) < saved.indexOf(second));
    }

    /** The stadium's details opened on Derby Night's team score tab, its actions shown. */
    private static ActivityController<? extends Activity> openTeamScore() throws Exception {
        Activity stadium = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), StadiumActivity.class)
                .putExtra("com.rensafen.tfc.components.home.challenges.stadium.StadiumActivity.EXTRA_KEY_CHALLENGE_ID", 108L));
        TextView title = stadium.findViewById(R.id.text_title);
        Screens.waitUntil(() -> "Derby Night".contentEquals(title.getText()));
        stadium.findViewById(R.id.frame_match_score).performClick();
        Intent open = Screens.nextStarted(stadium);
        // The details activity is built from the started intent's class name with
        // Robolectric.buildActivity, so its controller can be returned.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
        Activity details = controller.get();
        ((BottomNavigationView) details.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.menu_team_score);
        // Kick-off showing means the initial actions have loaded, so the later saves can be told
        // apart from them.
        Screens.waitUntil(() -> Screens.shownTexts(details).contains("Kick-off"));
        return controller;
    }

    /** Lindqvist's action of the given code, as the server sends one. */
    private static MatchAction action(int id, String code) {
        AppSingletonComponent component = (AppSingletonComponent) ((TFCApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        // Only id and event code vary, and seqId repeats the id; parsing with the app's Gson maps
        // the fields as for a server message.
        return component.getData().getGson().fromJson(
                "{\"id\": " + id + ", \"seqId\": " + id + ", \"matchId\": 9108, \"scope\": \"PLAYER\", \"eventCode\": \"" + code + "\","
                        + " \"playerId\": 1011, \"playerName\": \"Lindqvist\", \"matchTime\": 70, \"score\": -1.0}",
                MatchAction.class);
    }

    /** The actions that reach the tab's mapper from now on, pushed or paged. */
    private static List<MatchAction> recordSaved(TeamScoreFragment tab) {
        // The tab's current mapper is kept, and each wrapper method forwards to it so the tab
        // behaves as before. Only saveMatch and saveMatches also record what they receive.
        TeamScoreView.UiItemMapper mapper = tab.getUiItemMapper();
        List<MatchAction> saved = new ArrayList<>();
        tab.setUiItemMapper(new TeamScoreView.UiItemMapper() {
            public StateFlow<List<FeedItem>> getScope() { return mapper.getScope(); }
            public Object updateEvent(UserChallenge event, Continuation<? super Unit> c) { return mapper.updateEvent(event, c); }
            public Object saveMatches(List<MatchAction> matches, Continuation<? super Unit> c) {
                saved.addAll(matches);
                return mapper.saveMatches(matches, c);
            }
            public Object map(Challenge challenge, UserChallenge userChallenge, List<MatchAction> infographics, boolean all,
                    Continuation<? super Unit> c) { return mapper.map(challenge, userChallenge, infographics, all, c); }
            public Object saveMatch(MatchAction match, Continuation<? super Unit> c) {
                saved.add(match);
                return mapper.saveMatch(match, c);
            }
        });
        return saved;
    }

    /**
     * Searches fragments and then their children, depth first, and returns the first
     * TeamScoreFragment in list order, or null. The tab must already be selected for the fragment
     * to exist.
     */
    private static TeamScoreFragment teamScore(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            TeamScoreFragment found = fragment instanceof TeamScoreFragment
                    ? (TeamScoreFragment) fragment : teamScore(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aPlayerOfARankedUsersLineupOpensHisLiveEvents() throws Exception {
        Activity stadium = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), StadiumActivity.class)
                .putExtra("com.rensafen.tfc.components.home.challenges.stadium.StadiumActivity.EXTRA_KEY_CHALLENGE_ID", 108L));
        // The rank tab's podium rows open nothing; the ranked user's entry is opened as the
        // rank tab's navigator opens it.
        new app.ranking.RankingUserNavigatorImpl().openRankingUser((androidx.fragment.app.FragmentActivity) stadium, 308L, 108L);
        // Picks the entry screen that the navigator call above started from the stadium.
        Activity entry = Screens.launch(Screens.nextStarted(stadium, RankingUserActivity.class));
        // A trivia challenge's entry shows the line-up's pitch, its last row.
        androidx.recyclerview.widget.RecyclerView rows = entry.findViewById(R.id.recyclerView);
        // Scrolling to the last position on each try makes the list lay out its final row, so the
        // pitch's names become shown texts. The item count is read again each time, because rows
        // keep loading.
        Screens.waitUntil(() -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return Screens.shownTexts(entry).contains("Lindqvist");
        });
        LineupTest.itemShowing(entry, "Lindqvist").performClick();
        Activity player = Screens.launch(Screens.nextStarted(entry, PlayerProfileActivity.class));
        // The player's header and his own events show here just as they do when he is opened from
        // the team score tab.
        Screens.waitUntil(() -> Screens.shownTexts(player).containsAll(java.util.Arrays.asList("Lindqvist", "Goal", "23'")));
    }
}
