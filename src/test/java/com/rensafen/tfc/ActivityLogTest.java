/*
 * Drives the home screen against the server that Screens.server starts, and checks what the
 * activity log shows in five cases: opened from the profile's level, networth and score cells, for
 * a user with no entries, and from the Play tab's score cell. Each test finds a cell, clicks it,
 * launches the started ActivityActivity and reads its visible texts in order. The assertions
 * therefore check both content and position.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.userprofile.UserProfileFragment;

import com.rensafen.tfc.components.home.challenges.activity.ActivityActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The activity log: the profile's level cell opens the user's XP history, which lists the
 * stand-in server's first page newest first, a date separator before each day's entries.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityLogTest {

    @Before
    public void setUp() {
        Screens.server();
    }

    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void theProfilesLevelCellOpensTheXpHistory() throws Exception {
        FragmentActivity home = HomeTest.home();
        Fragment profile = HomeTest.tap(home, R.id.menu_profile, UserProfileFragment.class);
        // A one-slot array, so the waiting lambda can store the view it finds for later use.
        View[] level = new View[1];
        // The profile's own level cell (the Play tab's hidden bar has one under the same id).
        Screens.waitUntil(() -> (level[0] = profile.requireView().findViewById(R.id.cell_level)) != null
                && level[0].isShown());

        // Robolectric only records the start; nextStarted returns that intent, and Screens.launch
        // then builds the log from it.
        level[0].performClick();
        Intent opened = Screens.nextStarted(home, ActivityActivity.class);
        Activity log = Screens.launch(opened);
        // Waiting for the older of the two entries means both have been bound before the texts are
        // read.
        Screens.waitUntil(() -> Screens.shownTexts(log).contains("Daily login"));

        List<String> texts = Screens.shownTexts(log);
        // The seed's two XP entries, newest first, each under its own day's separator.
        int first = texts.indexOf("Challenge finished");
        int second = texts.indexOf("Daily login");
        assertTrue(first >= 0 && first < second);
        // The text two places above "Weekend Derby" is its day's separator, with the entry's first
        // text in between.
        assertEquals("06/12/2026", texts.get(texts.indexOf("Weekend Derby") - 2));
        // XP amounts show with a sign and the unit.
        assertTrue(texts.contains("+250 XP"));
        assertTrue(texts.contains("28/11/2026"));
    }

    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void theProfilesNetworthCellOpensTheCoinsHistory() throws Exception {
        FragmentActivity home = HomeTest.home();
        Fragment profile = HomeTest.tap(home, R.id.menu_profile, UserProfileFragment.class);
        View[] networth = new View[1];
        Screens.waitUntil(() -> (networth[0] = profile.requireView().findViewById(R.id.cell_networth)) != null
                && networth[0].isShown());

        networth[0].performClick();
        Activity log = Screens.launch(Screens.nextStarted(home, ActivityActivity.class));
        Screens.waitUntil(() -> Screens.shownTexts(log).contains("Welcome bonus"));

        List<String> texts = Screens.shownTexts(log);
        // No header for coins: the list starts with the newest day's separator.
        assertEquals("06/12/2026", texts.get(0));
        assertEquals("Challenge reward", texts.get(1));
        assertTrue(texts.contains("+200 coins"));
        // Older days come further down, and that day's separator precedes its entry.
        assertTrue(texts.indexOf("28/11/2026") < texts.indexOf("Welcome bonus"));
    }
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void theProfilesScoreCellOpensTheScoreHistory() throws Exception {
        FragmentActivity home = HomeTest.home();
        Fragment profile = HomeTest.tap(home, R.id.menu_profile, UserProfileFragment.class);
        View[] score = new View[1];
        Screens.waitUntil(() -> (score[0] = profile.requireView().findViewById(R.id.cell_score)) != null
                && score[0].isShown());

        score[0].performClick();
        Activity log = Screens.launch(Screens.nextStarted(home, ActivityActivity.class));
        Screens.waitUntil(() -> Screens.shownTexts(log).contains("Cup Night"));

        List<String> texts = Screens.shownTexts(log);
        // The header holds the newest entry's total score, then the entries under their days.
        assertEquals("Skill score", texts.get(0));
        assertEquals("88", texts.get(1));
        assertEquals("06/12/2026", texts.get(2));
        // The entry's points follow its title text, keeping the decimal.
        assertEquals("+37.5 points", texts.get(texts.indexOf("Weekend Derby") + 1));
        assertTrue(texts.indexOf("28/11/2026") < texts.indexOf("Cup Night"));
    }

    @Test
    public void aUserWithoutActivityGetsTheEmptyRow() throws Exception {
        FragmentActivity home = HomeTest.home();
        // Opens the score log straight through the navigator with ScoreRef(3), whose history is
        // empty, skipping the profile.
        new activity.ActivityNavigator().onClick(home, new activity.ActivityRef.ScoreRef(3));
        Activity log = Screens.launch(Screens.nextStarted(home, ActivityActivity.class));
        Screens.waitUntil(() -> Screens.shownTexts(log).contains("No activity yet"));

        // The empty row's text is the only text on screen, so no header or separator is drawn.
        assertEquals(1, Screens.shownTexts(log).size());
    }

    @Test
    public void thePlayTabsScoreCellOpensTheScoreHistory() throws Exception {
        FragmentActivity home = HomeTest.home();
        Fragment[] play = new Fragment[1];
        // Waits until the Play tab is the one shown and its score cell is visible before tapping.
        Screens.waitUntil(() -> (play[0] = HomeTest.shownTab(home)) instanceof app.challenges.discovery.DiscoveryFragment
                && play[0].requireView().findViewById(R.id.cell_score).isShown());

        // The presenter ignores taps until its categories have loaded: tapped until one opens.
        Intent[] started = new Intent[1];
        Screens.waitUntil(() -> {
            // Each pass taps again and takes the next started intent, until one targets
            // ActivityActivity; taps made before the categories load start nothing.
            play[0].requireView().findViewById(R.id.cell_score).performClick();
            started[0] = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
            return started[0] != null && ActivityActivity.class.getName().equals(started[0].getComponent().getClassName());
        });
        Intent opened = started[0];
        // The payload extra carries the ScoreRef the Play tab built, compared with equals.
        assertEquals(new activity.ActivityRef.ScoreRef(1), opened.getParcelableExtra(
                "com.rensafen.tfc.components.home.challenges.activity.ActivityActivity.EXTRA_KEY_ACTIVITY_PAYLOAD"));
    }
}
