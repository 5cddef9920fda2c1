package com.rensafen.tfc;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.fragment.RankingFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Ranking tab of Home: the leaderboard of the stand-in server's users. */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {

    @Before
    public void setUp() {
        Screens.server();
    }

    /** The texts a Compose hierarchy under the view shows. */
    static List<String> composeTexts(View view) {
        List<String> texts = new ArrayList<>();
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
        try {
            Screens.waitUntil(() -> composeTexts(ranking.requireView()).contains("KeeperKai"));
        } catch (AssertionError e) {
            throw new AssertionError(composeTexts(ranking.requireView()).toString() + ((RankingFragment) ranking).getViewModel().getViewState().getValue(), e);
        }
        List<String> texts = composeTexts(ranking.requireView());
        // By score: Striker9 (132), LocalPlayer (87.5), then KeeperKai (41).
        int first = texts.indexOf("Striker9");
        int second = texts.subList(first, texts.size()).indexOf("LocalPlayer");
        assertTrue(texts.toString(), first >= 0 && second > 0
                && texts.subList(first + second, texts.size()).contains("KeeperKai"));
    }
}
