package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.auth2.AuthService;
import app.di.AppSingletonComponent;
import app.lineup.selectplayer.SelectPlayerLauncher;
import app.lineup.selectplayer.SelectRequest;
import app.prize.Challenge;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.home.challenges.lineup.selectplayer.playerprofile.PlayerProfileFullActivity;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A player's full profile: a tap on a player card of the select-player screen (opened as the
 * line-up's goalkeeper slot opens it) opens the player's profile, which shows its rows down to the bio:
 * next match, performance, followers, top stats and main events from the stand-in server's data.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerProfileFullTest {
    private AppSingletonComponent component;

    @Before
    public void setUp() {
        Screens.server();
        component = (AppSingletonComponent)
                ((TFCApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        component.getUserSession().saveUser(
                LineupTest.<AuthService.AuthToken>value(component.getAuthService().signInWithGoogle("local-test-id-token")));
    }

    @Test
    public void aTapOnAPlayerCardOpensTheFullProfile() throws Exception {
        Activity profile = Screens.launch(openProfile());
        RecyclerView list = profile.findViewById(R.id.recycler_view);
        Screens.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 7);
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Screens.waitUntil(() -> true);
            shown.addAll(Screens.shownTexts(profile));
        }
        assertTrue(shown.toString(), shown.containsAll(List.of("Next match", "Minor knock", "Performance history",
                "7.3", "1 follower", "View all", "Top stats", "Played matches", "16", "Main events", "Saves", "41", "Bio")));
    }

    @Test
    public void followThenUnfollowReloadsTheProfileEachTime() throws Exception {
        Activity profile = Screens.launch(openProfile());
        // Each tap follows or unfollows on the server, and the reloaded profile turns the button.
        Screens.waitUntil(() -> Screens.shownTexts(profile).contains("Follow"));
        TextView follow = profile.findViewById(R.id.button_follow);
        follow.performClick();
        Screens.waitUntil(() -> Screens.shownTexts(profile).contains("Unfollow"));
        // The header row stays and only its follow button is rebound.
        assertEquals("Unfollow", follow.getText().toString());
        profile.findViewById(R.id.button_follow).performClick();
        Screens.waitUntil(() -> Screens.shownTexts(profile).contains("Follow"));
    }

    /** Taps Torres's card on the goalkeeper slot's player selection; the intent of his profile. */
    private Intent openProfile() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new SelectPlayerLauncher().openSelectPlayer(host, new SelectRequest(
                LineupTest.value(component.getUserChallengeRepository().getUserChallengeById(541L)),
                challenge(104L), 0, "G", 1, null));
        Activity select = Screens.launch(Screens.nextStarted(host));
        // Torres: SelectPlayerTest may already have put Weber in this slot.
        Screens.waitUntil(() -> Screens.shownTexts(select).contains("Torres"));

        LineupTest.itemShowing(select, "Torres").performClick();
        Intent next = Screens.nextStarted(select);
        assertEquals(PlayerProfileFullActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1001L, next.getLongExtra(
                "com.rensafen.tfc.components.home.challenges.lineup.selectplayer.playerprofile.PlayerProfileFullActivity.EXTRA_KEY_PLAYER_ID", -1L));
        return next;
    }

    /** The seed's challenge, read as the app reads one from the server. */
    private Challenge challenge(long id) throws Exception {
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
