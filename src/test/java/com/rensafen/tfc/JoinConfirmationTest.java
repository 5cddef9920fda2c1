package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.challenge.join.ActivityConfirmationNavigator;
import app.challenge2.UserChallenge;
import app.di.AppSingletonComponent;
import app.prize.Challenge;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.home.challenges.stadium.StadiumActivity;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 27, confirm the line-up and join: opened as the line-up's continue opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class JoinConfirmationTest {

    @Test
    public void confirmingTheLineupJoinsTheChallengeAndOpensItsStadium() throws Exception {
        Screens.server();
        AppSingletonComponent component =
                (AppSingletonComponent) ((TFCApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        String token = Screens.signIn(component, "local-test-id-token");
        UserChallenge entry = LineupTest.value(component.getUserChallengeRepository().getUserChallengeById(502L));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new ActivityConfirmationNavigator().openConfirmation(host, challenge(component, entry.getChallengeId()), entry);
        Activity confirmation = Screens.launch(Screens.nextStarted(host));
        Screens.waitUntil(() -> Screens.shownTexts(confirmation).contains("Only 2 players"));

        confirmation.findViewById(R.id.button_join).performClick();
        Fragment screen = ((FragmentActivity) confirmation).getSupportFragmentManager().getFragments().get(0);
        Screens.waitUntil(() -> !screen.getChildFragmentManager().getFragments().isEmpty()
                && screen.getChildFragmentManager().getFragments().get(0).getView() != null);
        View sheet = screen.getChildFragmentManager().getFragments().get(0).requireView();
        sheet.findViewById(R.id.button_main).performClick();

        Intent stadium = Screens.nextStarted(confirmation);
        assertEquals(StadiumActivity.class.getName(), stadium.getComponent().getClassName());
        JsonElement joined = JsonParser.parseString(Screens.get("user-challenges/502", token)).getAsJsonObject().get("joined");
        assertFalse(joined.isJsonNull());
    }

    /** The seed's challenge, read as the app reads one from the server. */
    private static Challenge challenge(AppSingletonComponent component, long id) throws Exception {
        try (Reader reader = Files.newBufferedReader(Path.of("stubs/server/seed.json"))) {
            for (JsonElement element : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("challenges")) {
                if (element.getAsJsonObject().get("id").getAsLong() == id) {
                    return component.getData().getGson().fromJson(element, Challenge.class);
                }
            }
        }
        throw new AssertionError("no challenge " + id);
    }
}
