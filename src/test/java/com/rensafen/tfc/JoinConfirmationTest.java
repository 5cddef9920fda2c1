/*
 * Covers joining a challenge in two ways. The first test opens the confirmation screen straight
 * from its navigator. The second follows the full path from the play tab through building the
 * line-up, adding a superpower, confirming and editing later. Each step is checked against the
 * server's copy of the entry, read with the user's token, so a wait passes only once a change has
 * reached the server. addPlayer fills one pitch slot, confirm taps Join and then the sheet's
 * button, and challenge reads a challenge from the seed file through the app's Gson.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.challenge.join.ActivityConfirmationNavigator;
import app.challenge2.UserChallenge;
import app.di.AppSingletonComponent;
import app.prize.Challenge;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.home.challenges.details.ChallengeDetailsActivity;
import com.rensafen.tfc.components.home.challenges.lineup.LineUpActivity;
import com.rensafen.tfc.components.home.challenges.lineup.joinchallenge.LineupConfirmationScreenActivity;
import com.rensafen.tfc.components.home.challenges.lineup.selectplayer.SelectPlayerMainActivity;
import com.rensafen.tfc.components.home.challenges.stadium.StadiumActivity;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Confirm the line-up and join: opened as the line-up's continue opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class JoinConfirmationTest {

    @Test
    public void confirmingTheLineupJoinsTheChallengeAndOpensItsStadium() throws Exception {
        Screens.server();
        AppSingletonComponent component =
                (AppSingletonComponent) ((TFCApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        String token = Screens.signIn(component, "local-test-id-token");
        // Entry 502 is loaded through the app's repository, and its challenge id selects which
        // challenge to pass to the navigator.
        UserChallenge entry = LineupTest.value(component.getUserChallengeRepository().getUserChallengeById(502L));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new ActivityConfirmationNavigator().openConfirmation(host, challenge(component, entry.getChallengeId()), entry);
        Activity confirmation = Screens.launch(Screens.nextStarted(host));
        // The wait for the screen's text shows that its data has loaded before Join is tapped.
        Screens.waitUntil(() -> Screens.shownTexts(confirmation).contains("Only 2 players"));

        Intent stadium = confirm(confirmation);
        assertEquals(StadiumActivity.class.getName(), stadium.getComponent().getClassName());
        // After the confirmation, the server's joined field must hold a value. A JSON null there
        // would mean the entry was not joined.
        JsonElement joined = JsonParser.parseString(Screens.get("user-challenges/502", token)).getAsJsonObject().get("joined");
        assertFalse(joined.isJsonNull());
    }

    @Test
    public void aUserJoinsFromThePlayTabBuildsTheLineupConfirmsAndEditsItLater() throws Exception {
        Screens.server();
        TFCApplication application = (TFCApplication) RuntimeEnvironment.getApplication();
        String token = Screens.signIn((AppSingletonComponent) application.generatedComponent(), "local-test-id-token");
        Activity details = ChallengeDetailsTest.openFromPlayTab(application, "Matchday Classic");
        View join = details.findViewById(R.id.button_main);
        Screens.waitUntil(() -> join.isShown() && join.isEnabled()
                && Screens.shownTexts(details).contains("Pick five players; the best team score wins."));
        join.performClick();
        Activity lineup = Screens.launch(Screens.nextStarted(details, LineUpActivity.class));

        // The new entry has a formation of the challenge's line-up type: the sheet lists them all.
        LineupTest.pickFormation(lineup, 1);
        // The formation picked at index 1 must show as "1-2-1". The later edit picks index 0, and
        // its server name is checked as "2-1-1".
        Screens.waitUntil(() -> Screens.shownTexts(lineup).contains("1-2-1"));
        // A goalkeeper, then a defender, each from his slot's player selection.
        addPlayer(lineup, 3, "Weber", token, 1);
        // The counts 1 and 2 are running totals, because each call waits until the server's
        // line-up list reaches that size.
        addPlayer(lineup, 2, "Vidal", token, 2);

        String add = lineup.getString(R.string.text_challenge_details_add_superpower);
        Screens.waitUntil(() -> Screens.shownTexts(lineup).contains(add));
        LineupTest.itemShowing(lineup, add).performClick();
        Activity superpowers = Screens.launch(Screens.nextStarted(lineup));
        Screens.waitUntil(() -> Screens.shownTexts(superpowers).contains("Double XP"));
        LineupTest.firstImage(LineupTest.itemShowing(superpowers, "Double XP")).performClick();
        superpowers.findViewById(R.id.button_activate).performClick();
        // This waits for two things together: the server has recorded one superpower, and the
        // line-up screen shows the defender added before.
        Screens.waitUntil(() -> entry(token).getAsJsonArray("superpowers").size() == 1 && Screens.shownTexts(lineup).contains("Vidal"));

        // Continue, Join and the sheet's button confirm; the upcoming challenge's details open.
        lineup.findViewById(R.id.button_main).performClick();
        Activity confirmation = Screens.launch(Screens.nextStarted(lineup, LineupConfirmationScreenActivity.class));
        Screens.waitUntil(() -> Screens.shownTexts(confirmation).contains("Only 2 players"));
        Intent next = confirm(confirmation);
        assertEquals(ChallengeDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The server must now hold a non-null joined value for the entry.
        assertFalse(entry(token).get("joined").isJsonNull());

        // There "Edit my team" opens the joined entry's line-up, whose formation still changes.
        Activity joined = Screens.launch(next);
        View edit = joined.findViewById(R.id.button_main);
        Screens.waitUntil(() -> edit.isEnabled() && joined.getString(R.string.text_challenge_details_edit_my_team)
                .contentEquals(((TextView) edit).getText()));
        edit.performClick();
        LineupTest.pickFormation(Screens.launch(Screens.nextStarted(joined, LineUpActivity.class)), 0);
        // The formation name is read from the server, so the wait passes only once the edit has
        // been saved there.
        Screens.waitUntil(() -> "2-1-1".equals(entry(token).getAsJsonObject("formation").get("name").getAsString()));
    }

    /** Taps the first slot of the pitch's row and adds the player there from his card. */
    private static void addPlayer(Activity lineup, int row, String player, String token, int count) throws Exception {
        // The slot may not exist until the pitch is laid out, so the helper waits for it first.
        // count must be the expected total after this add, not the increment.
        Screens.waitUntil(() -> LineupTest.slot(lineup, row) != null);
        LineupTest.slot(lineup, row).performClick();
        Activity select = Screens.launch(Screens.nextStarted(lineup, SelectPlayerMainActivity.class));
        Screens.waitUntil(() -> Screens.shownTexts(select).contains(player));
        LineupTest.itemShowing(select, player).findViewById(R.id.cell_btn_add).performClick();
        Screens.waitUntil(() -> entry(token).getAsJsonArray("challengeLineups").size() == count);
    }

    /** Taps Join and the sheet's button; the intent of the screen that opens next. */
    private static Intent confirm(Activity confirmation) {
        confirmation.findViewById(R.id.button_join).performClick();
        // The sheet is looked up as the first child of the confirmation's first fragment. The
        // helper waits until that child exists and has a view before clicking its button.
        Fragment screen = ((FragmentActivity) confirmation).getSupportFragmentManager().getFragments().get(0);
        Screens.waitUntil(() -> !screen.getChildFragmentManager().getFragments().isEmpty()
                && screen.getChildFragmentManager().getFragments().get(0).getView() != null);
        View sheet = screen.getChildFragmentManager().getFragments().get(0).requireView();
        sheet.findViewById(R.id.button_main).performClick();
        // This returns whichever intent is started next, so each caller asserts its target itself:
        // the stadium in the first test, the challenge details in the second.
        return Screens.nextStarted(confirmation);
    }

    /** The user's entry in Matchday Classic, as the server holds it. */
    private static JsonObject entry(String token) {
        try {
            // Challenge 101 is fixed here, so this helper fits only the second test's challenge.
            return JsonParser.parseString(Screens.get("user-challenges/challenge/101", token)).getAsJsonObject();
        } catch (java.io.IOException e) {
            // The IOException is wrapped in an AssertionError so the helper can run inside wait
            // lambdas, which cannot throw checked exceptions.
            throw new AssertionError(e);
        }
    }

    /** The seed's challenge, read as the app reads one from the server. */
    private static Challenge challenge(AppSingletonComponent component, long id) throws Exception {
        // The seed file is resolved from the working directory. The first challenge with a
        // matching id is parsed with the app's own Gson, so it goes through the same parsing as
        // server data.
        try (Reader reader = Files.newBufferedReader(Path.of("stubs/server/seed.json"))) {
            for (JsonElement element : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("challenges")) {
                if (element.getAsJsonObject().get("id").getAsLong() == id) {
                    return component.getData().getGson().fromJson(element, Challenge.class);
                }
            }
        }
        // This line is reached only when no challenge in the seed has the id.
        throw new AssertionError("no challenge " + id);
    }
}
