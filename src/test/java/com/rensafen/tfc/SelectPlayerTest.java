/*
 * Checks the player selection opened for the line-up's goalkeeper slot against the server's seeded
 * data. Setup starts the server, signs the test account in and saves the session, so repository
 * reads and follows act as that user. Each test opens the screen through SelectPlayerLauncher from
 * a bare host activity, with the user challenge read from the repository and the challenge read
 * from the seed file as the app would read it. The result of adding a player is checked by reading
 * the user challenge again until its goalkeeper slot holds the player. The Favorites page is found
 * among the child fragments of the screen's fragments.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.auth2.AuthService;
import app.challenge2.ChallengeLineup;
import app.challenge2.UserChallenge;
import app.di.AppSingletonComponent;
import app.lineup.selectplayer.FavoritePlayersFragment;
import app.lineup.selectplayer.SelectPlayerLauncher;
import app.lineup.selectplayer.SelectRequest;
import app.prize.Challenge;
import app.repository.QueryParam;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.home.challenges.lineup.selectplayer.SelectPlayerMainActivity;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Select player: the player selection of the line-up's goalkeeper slot (opened as the line-up
 * opens it, see LineupTest) lists on its page of all players the slot's players from the server, and
 * a card's add button puts the player in the slot; its Favorites page lists the slot's players the user
 * follows.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectPlayerTest {
    private AppSingletonComponent component;

    @Before
    public void setUp() {
        Screens.server();
        TFCApplication application = (TFCApplication) RuntimeEnvironment.getApplication();
        component = (AppSingletonComponent) application.generatedComponent();
        AuthService.AuthToken token = LineupTest.value(component.getAuthService().signInWithGoogle("local-test-id-token"));
        component.getUserSession().saveUser(token);
    }

    @Test
    public void theAllPlayersPageListsTheSlotsPlayersAndAddPutsOneInTheSlot() throws Exception {
        // The request the line-up's goalkeeper slot makes (LineUpPresenter.onTagClicked).
        UserChallenge entry = userChallenge(541L);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The request asks for slot "G", the same prefix keeper() looks for when it reads the
        // line-up back.
        new SelectPlayerLauncher().openSelectPlayer(host, new SelectRequest(entry, challenge(104L), 0, "G", 1, null));
        Intent next = Screens.nextStarted(host);
        assertEquals(SelectPlayerMainActivity.class.getName(), next.getComponent().getClassName());
        // The controller is kept, so the activity can later be paused and resumed.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(SelectPlayerMainActivity.class, next).setup();
        Activity select = controller.get();

        // The goalkeepers of both teams, and no other position.
        Screens.waitUntil(() -> Screens.shownTexts(select).contains("Weber") && Screens.shownTexts(select).contains("Torres"));
        assertTrue(!Screens.shownTexts(select).contains("Ortega"));

        LineupTest.itemShowing(select, "Weber").findViewById(R.id.cell_btn_add).performClick();
        // Each poll reads user challenge 541 again from the repository, so the wait ends only when
        // the saved line-up has 1006 in the goalkeeper slot. A null from keeper() keeps it
        // waiting.
        Screens.waitUntil(() -> Long.valueOf(1006L).equals(keeper(userChallenge(541L))));

        // Back on the screen, the slot counts the added keeper and no player is reported removed.
        controller.pause().resume();
        TextView count = select.findViewById(R.id.text_view_selection_count);
        Screens.waitUntil(() -> "1".contentEquals(count.getText()));
        assertTrue(Screens.shownTexts(select).stream().noneMatch(text -> text.endsWith("was removed from your line-up.")));
    }

    @Test
    public void theFavoritesPageListsTheFollowedPlayersOfTheSlot() throws Exception {
        // The user follows Weber, as the player profile's follow button does, and not Torres.
        LineupTest.value(component.getPlayerProfileService().followPlayer(new QueryParam.LongValueQuery("playerId", 1006L)));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new SelectPlayerLauncher().openSelectPlayer(host, new SelectRequest(userChallenge(541L), challenge(104L), 0, "G", 1, null));
        FragmentActivity select = (FragmentActivity) Screens.launch(Screens.nextStarted(host));
        Screens.waitUntil(() -> Screens.shownTexts(select).contains("Favorites"));

        ((View) showing(select.getWindow().getDecorView(), "Favorites").getParent()).performClick();
        // The Favorites page exists only after its tab is picked, so the lookup is repeated until
        // the page and its Weber row are there.
        Screens.waitUntil(() -> favorites(select) != null && texts(favorites(select).requireView()).contains("Weber"));
        assertFalse(texts(favorites(select).requireView()).contains("Torres"));
    }

    private static FavoritePlayersFragment favorites(FragmentActivity select) {
        // The pages are nested: each fragment of the activity is searched, along with its child
        // fragments. A page whose view is not yet created is passed over.
        for (Fragment main : select.getSupportFragmentManager().getFragments()) {
            for (Fragment page : main.getChildFragmentManager().getFragments()) {
                if (page instanceof FavoritePlayersFragment && page.getView() != null) {
                    return (FavoritePlayersFragment) page;
                }
            }
        }
        return null;
    }

    private static View showing(View view, String text) {
        // The search is depth-first and returns the first TextView whose whole text matches, or
        // null.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = showing(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Unlike Screens.shownTexts, this reads every TextView, shown or not, and keeps empty strings.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private Long keeper(UserChallenge userChallenge) {
        for (ChallengeLineup lineup : userChallenge.getChallengeLineups()) {
            // The first line-up entry whose slot starts with G and has a player gives the id.
            // Empty slots are passed over, and null means the keeper slot is not filled yet.
            if (lineup.getSlot() != null && lineup.getSlot().startsWith("G") && lineup.getPlayer() != null) {
                return lineup.getPlayer().getId();
            }
        }
        return null;
    }

    private UserChallenge userChallenge(long id) {
        return LineupTest.value(component.getUserChallengeRepository().getUserChallengeById(id));
    }

    /** The seed's challenge, read as the app reads one from the server. */
    private Challenge challenge(long id) throws Exception {
        // The path is relative, so it depends on the directory the tests run from.
        try (Reader reader = Files.newBufferedReader(Path.of("stubs/server/seed.json"))) {
            for (JsonElement element : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("challenges")) {
                if (element.getAsJsonObject().get("id").getAsLong() == id) {
                    // The app's own Gson turns the seed entry into a Challenge, so the fields map
                    // just as they would for a server answer. An id that is not in the seed fails
                    // with an AssertionError.
                    return component.getData().getGson().fromJson(element, Challenge.class);
                }
            }
        }
        throw new AssertionError("no challenge " + id);
    }
}
