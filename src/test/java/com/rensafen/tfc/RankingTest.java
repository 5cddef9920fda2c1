/*
 * Drives Home's Ranking tab and the RankingActivity, both drawn with Compose, against the server
 * Screens.server() starts. The page is read and tapped through its semantics tree rather than
 * through Android views. composeTexts and find first lay out the Compose roots under a view, then
 * walk the unmerged semantics nodes. click finds a node by its exact text and runs the nearest
 * click action at or above it, and type sets text on the first text field. resetComposeDispatcher
 * runs before each test, after the server is up, so Compose work can still run in a JVM that
 * earlier tests have used.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import android.content.Intent;

import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.fragment.RankingFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.rensafen.tfc.components.home.profile.userprofile.UserProfileActivity;
import com.rensafen.tfc.ui.components.home.ranking.RankingActivity;

/** The Ranking tab of Home: the leaderboard of the stand-in server's users. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp") // tall enough for the whole list
public class RankingTest {

    @Before
    public void setUp() throws Exception {
        Screens.server();
        // Without this step, a test run after another could wait forever for a recomposition that
        // is never scheduled.
        resetComposeDispatcher();
    }

    /**
     * Compose's main-thread dispatcher is made once per JVM; Robolectric empties the main looper
     * after each test, so work a former test left queued would keep its flags set and no frame,
     * effect or snapshot notice would run again. Schedules that work anew.
     */
    static void resetComposeDispatcher() throws Exception {
        // The main dispatcher is read out of the coroutine context under
        // ContinuationInterceptor.Key and then handled by reflection, because the two flags are
        // private fields.
        Object main = AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
        for (String name : new String[] {"scheduledFrameDispatch", "scheduledTrampolineDispatch"}) {
            Field flag = main.getClass().getDeclaredField(name);
            flag.setAccessible(true);
            flag.set(main, false);
        }
        ((CoroutineDispatcher) main).dispatch(EmptyCoroutineContext.INSTANCE, () -> { });
        Screens.waitUntil(() -> true);
    }

    /** The texts a Compose hierarchy under the view shows. */
    static List<String> composeTexts(View view) {
        List<String> texts = new ArrayList<>();
        // A Compose root is found by walking the Android views until a view implements
        // ViewRootForTest. Its semantics then stand for everything it draws, so the walk does not
        // go further down the Android views.
        if (view instanceof ViewRootForTest) {
            // Robolectric draws no frames, and Compose lays out inner changes when it draws.
            ((ViewRootForTest) view).measureAndLayoutForTest();
            collect(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(composeTexts(group.getChildAt(i)));
            }
        }
        return texts;
    }

    private static void collect(SemanticsNode node, List<String> texts) {
        // A node's Text property is a list, and every entry is added. A node with no text adds
        // nothing but still has its children walked, so containers are passed through.
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                texts.add(text.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, texts);
        }
    }

    @Test
    public void theRankingTabListsThePlayersBestFirst() throws Exception {
        FragmentActivity home = HomeTest.home();
        Fragment ranking = HomeTest.tap(home, R.id.menu_ranking, RankingFragment.class);
        // The tab opens on this game week; all time ranks the totals.
        click(ranking.requireView(), "WEEK");
        click(ranking.requireView(), "All time");
        // On timeout the error is thrown again with the shown texts and the view model's state, so
        // a failure shows what the tab held.
        try {
            Screens.waitUntil(() -> composeTexts(ranking.requireView()).contains("132.0")
                    && composeTexts(ranking.requireView()).contains("KeeperKai"));
        } catch (AssertionError e) {
            throw new AssertionError(composeTexts(ranking.requireView()).toString() + ((RankingFragment) ranking).getViewModel().getViewState().getValue(), e);
        }
        List<String> texts = composeTexts(ranking.requireView());
        // By score: Striker9 (132), LocalPlayer (87.5), then KeeperKai (41).
        int first = texts.indexOf("Striker9");
        // The search for LocalPlayer starts at Striker9, so second is an offset from first, and a
        // value above 0 means LocalPlayer comes later. For example, with Striker9 at index 5 and
        // LocalPlayer at 9, second is 4, and KeeperKai must then appear at or after index 9.
        int second = texts.subList(first, texts.size()).indexOf("LocalPlayer");
        assertTrue(texts.toString(), first >= 0 && second > 0
                && texts.subList(first + second, texts.size()).contains("KeeperKai"));
    }

    /** Performs the click of the first clickable node showing the text (or holding it). */
    static void click(View view, String text) {
        // A one-element array lets the lambda hand back the node it found, which a local variable
        // could not do.
        SemanticsNode[] node = new SemanticsNode[1];
        Screens.waitUntil(() -> {
            // This call only triggers its layout side effect: it measures and lays out the Compose
            // roots, so find sees the current tree and not the one from before the last change.
            composeTexts(view);
            node[0] = find(view, text);
            // The text node itself often has no click action; the walk climbs to the first
            // ancestor that has one, such as a chip or row. It gives null, and so keeps waiting,
            // if no ancestor is clickable.
            while (node[0] != null && !node[0].getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                node[0] = node[0].getParent();
            }
            return node[0] != null;
        });
        node[0].getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        // Running the looper once after the action lets the click's state change and navigation
        // take effect before the caller checks anything.
        Screens.waitUntil(() -> true);
    }

    /** Types the text into the first text field under the view. */
    static void type(View view, String text) {
        // With null text, find returns the first node that has a SetText action, which is the
        // search field on the ranking page. The text is set in one call, with no spans or
        // paragraph styles.
        SemanticsNode field = find(view, null);
        field.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction()
                .invoke(new AnnotatedString(text, new ArrayList<>(), new ArrayList<>()));
    }

    /** The node showing the text, or with text null the first text field. */
    private static SemanticsNode find(View view, String text) {
        if (view instanceof ViewRootForTest) {
            return find(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SemanticsNode node = find(((ViewGroup) view).getChildAt(i), text);
                if (node != null) {
                    return node;
                }
            }
        }
        return null;
    }

    private static SemanticsNode find(SemanticsNode node, String text) {
        // A text match needs the node's whole Text list to print as one bracketed entry. For
        // example, a node whose list is just "WEEK" matches "WEEK", while one that also holds
        // another string does not. The search is depth-first and returns the first match in tree
        // order.
        if (text == null ? node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())
                : node.getConfig().contains(SemanticsProperties.INSTANCE.getText())
                && node.getConfig().get(SemanticsProperties.INSTANCE.getText()).toString().equals("[" + text + "]")) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Home's Ranking tab, on this game week. */
    private static View rankingTab() throws Exception {
        FragmentActivity home = HomeTest.home();
        View view = HomeTest.tap(home, R.id.menu_ranking, RankingFragment.class).requireView();
        try {
            // The tab is ready once the default period label WEEK and a seeded player are shown.
            // Tests that use this start from the week view.
            Screens.waitUntil(() -> composeTexts(view).contains("WEEK") && composeTexts(view).contains("KeeperKai"));
        } catch (AssertionError e) {
            throw new AssertionError(composeTexts(view).toString(), e);
        }
        return view;
    }

    @Test
    public void theTypeFilterRanksByXp() throws Exception {
        View ranking = rankingTab();
        // Each filter is a chooser: the first tap opens it through its current label and the
        // second picks the option. Here the period becomes all time, then the type changes from
        // skill to XP.
        click(ranking, "WEEK");
        click(ranking, "All time");
        click(ranking, "SKILL");
        click(ranking, "XP");
        // Striker9 has 5400 XP and a score of 132.0.
        Screens.waitUntil(() -> composeTexts(ranking).contains("5400"));
        // When XP is picked, the ranking shows Striker9's XP instead of the score, so the score
        // 132.0 must be gone.
        assertTrue(composeTexts(ranking).contains("XP"));
        assertFalse(composeTexts(ranking).contains("132.0"));
    }

    @Test
    public void theGroupFilterShowsOnlyFollowedUsers() throws Exception {
        View ranking = rankingTab();
        assertTrue(composeTexts(ranking).contains("WalletWanda"));
        click(ranking, "GLOBAL");
        click(ranking, "Following");
        // The test account follows no wallet users.
        Screens.waitUntil(() -> composeTexts(ranking).contains("FOLLOWING")
                && !composeTexts(ranking).contains("WalletWanda"));
    }

    @Test
    public void thePeriodFilterRanksTheScoresOfAMonth() throws Exception {
        View ranking = rankingTab();
        click(ranking, "WEEK");
        click(ranking, "Month");
        click(ranking, "November");
        // In November only the test account scored (50.0 on the 28th).
        Screens.waitUntil(() -> composeTexts(ranking).contains("MONTH") && composeTexts(ranking).contains("Striker9"));
        List<String> texts = composeTexts(ranking);
        // The test account's 50.0 must come before Striker9, and a 0.0 must come after Striker9,
        // so Striker9 is ranked below with no score in that month.
        assertTrue(texts.toString(), texts.indexOf("50.0") < texts.indexOf("Striker9")
                && texts.subList(texts.indexOf("Striker9"), texts.size()).contains("0.0"));
    }

    @Test
    public void aSearchedUserIsFollowedAndUnfollowed() throws Exception {
        View ranking = rankingTab();
        // Signing in gives the bearer token that Screens.get needs to read the server's follower
        // list directly.
        String token = Screens.signIn(component(), "local-test-id-token");
        type(ranking, "wanda");
        // Searching for wanda must leave WalletWanda and drop KeeperKai, so the Follow tapped next
        // can only be on WalletWanda's row.
        Screens.waitUntil(() -> composeTexts(ranking).contains("WalletWanda") && !composeTexts(ranking).contains("KeeperKai"));
        click(ranking, "Follow");
        Screens.waitUntil(() -> composeTexts(ranking).contains("Unfollow"));
        // The follow is checked on the server itself, not only on the button. The quoted name must
        // appear in the JSON that the followers path returns, and after Unfollow it must be gone.
        assertTrue(Screens.get("tfc-users/40/followers", token).contains("\"LocalPlayer\""));
        click(ranking, "Unfollow");
        Screens.waitUntil(() -> !composeTexts(ranking).contains("Unfollow"));
        assertFalse(Screens.get("tfc-users/40/followers", token).contains("\"LocalPlayer\""));
    }

    @Test
    public void aSearchWithNoMatchShowsNoRows() throws Exception {
        View ranking = rankingTab();
        type(ranking, "zzzz");
        // A search with no match leaves no player rows, so neither seeded name is shown.
        Screens.waitUntil(() -> !composeTexts(ranking).contains("KeeperKai") && !composeTexts(ranking).contains("Striker9"));
    }

    @Test
    public void aRankedUserOpensTheirProfile() throws Exception {
        FragmentActivity home = HomeTest.home();
        View ranking = HomeTest.tap(home, R.id.menu_ranking, RankingFragment.class).requireView();
        // No wait on the tab is needed first, because click polls until the name is shown.
        click(ranking, "KeeperKai");
        Intent open = Screens.nextStarted(home, UserProfileActivity.class);
        // The profile is opened with the tapped user's id in the extra; 0 is the default, returned
        // only if the extra is missing.
        assertEquals(3L, open.getLongExtra("com.rensafen.tfc.components.home.profile.userprofile.EXTRA_KEY_USER_ID", 0));
    }

    @Test
    public void theProfilesRankingCellOpensTheOverallRanking() throws Exception {
        FragmentActivity home = HomeTest.home();
        HomeTest.tap(home, R.id.menu_profile, app.userprofile.UserProfileFragment.class);
        View[] rank = new View[1];
        // The rank cell is looked up again on each pass until it exists and is shown, since the
        // profile tab fills in after its data loads.
        Screens.waitUntil(() -> (rank[0] = home.findViewById(R.id.cell_rank)) != null && rank[0].isShown());
        rank[0].performClick();
        android.app.Activity activity = Screens.launch(Screens.nextStarted(home, RankingActivity.class));
        // composeTexts starts from the decor view and finds the Compose root wherever it sits
        // under that view.
        View root = activity.getWindow().getDecorView();
        // The profile opens the overall ranking: the totals.
        Screens.waitUntil(() -> composeTexts(root).contains("KeeperKai") && composeTexts(root).contains("132.0"));
        assertTrue(composeTexts(root).contains("ALL TIME"));
        click(root, "Striker9");
        assertEquals(2L, Screens.nextStarted(activity, UserProfileActivity.class)
                .getLongExtra("com.rensafen.tfc.components.home.profile.userprofile.EXTRA_KEY_USER_ID", 0));
    }

    private static app.di.AppSingletonComponent component() {
        // The app's generated dependency component gives the auth service and user session that
        // Screens.signIn needs.
        return (app.di.AppSingletonComponent) ((com.rensafen.tfc.components.TFCApplication) org.robolectric.RuntimeEnvironment.getApplication()).generatedComponent();
    }
}
