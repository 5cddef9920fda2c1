/*
 * Drives the line-up screens under Robolectric against the server that Screens.server() sets up,
 * and reads back what each tap changed through the app's own repositories and services. setUp
 * signs a user in and saves the token, so each line-up opened afterwards belongs to that session.
 * A line-up is opened as the challenge details would open it: LineUpNavigator.join records a start
 * on a bare host, and that recorded intent is built into the real screen. Helpers walk the view
 * tree to find rows by their text, pitch slots and images. value() turns the first element of a
 * service flow into its Success value, failing the test otherwise.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth2.AuthService;
import app.challenge2.PlayerXs;
import app.challenge2.UserChallenge;
import app.di.AppSingletonComponent;
import app.event.GlobalEvent;
import app.event.ShopEvent;
import app.lineup.LineUpNavigator;
import app.lineup.LineupAdapter2;
import app.model.item.Superpower;
import app.prize.Challenge;
import app.repository.QueryParam;
import app.repository.Result;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.customView.FormationView;
import com.rensafen.tfc.components.home.challenges.lineup.joinchallenge.LineupConfirmationScreenActivity;
import com.rensafen.tfc.components.home.challenges.lineup.selectplayer.SelectPlayerMainActivity;
import com.rensafen.tfc.components.home.challenges.lineup.selectsuperpower.SelectSuperpowerActivity;
import com.rensafen.tfc.components.home.shop.details.ShopDetailActivity;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The line-up, its player selection and its superpower (whose info opens its shop item): opened as the challenge details open it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LineupTest {
    /**
     * Set in setUp from the application's generated component; the tests reach the repositories,
     * services, event bus, image loader and Gson through it.
     */
    private AppSingletonComponent component;

    @Before
    public void setUp() {
        // Started first, since the sign-in below already goes through the component's auth
        // service.
        Screens.server();
        TFCApplication application = (TFCApplication) RuntimeEnvironment.getApplication();
        component = (AppSingletonComponent) application.generatedComponent();
        // value() blocks until the sign-in flow's first result and fails the test unless that
        // result is a Success.
        AuthService.AuthToken token = value(component.getAuthService().signInWithGoogle("local-test-id-token"));
        // Saving the token makes this user the session's user for every screen the test opens.
        component.getUserSession().saveUser(token);
    }

    @Test
    public void theFormationSheetChangesTheFormationAndContinueOpensTheConfirmation() throws Exception {
        Activity lineup = openLineup(501L);
        // Picks position 1 of the sheet's three formations; the wait below polls the repository
        // until the user challenge reports the formation named 1-2-1.
        pickFormation(lineup, 1);

        Screens.waitUntil(() -> "1-2-1".equals(userChallenge(501L).getFormation().getName()));

        lineup.findViewById(R.id.button_main).performClick();
        Intent next = Screens.nextStarted(lineup);
        assertEquals(LineupConfirmationScreenActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aSuperpowerActivatedOnItsScreenShowsOnTheLineupAndATapThereRemovesIt() throws Exception {
        // The controller is kept, not just its activity, so the line-up can be paused and resumed
        // after the superpower screen finishes.
        ActivityController<? extends Activity> controller = lineupController(501L);
        Activity lineup = controller.get();
        String add = lineup.getString(R.string.text_challenge_details_add_superpower);
        Screens.waitUntil(() -> Screens.shownTexts(lineup).contains(add));
        itemShowing(lineup, add).performClick();

        Intent next = Screens.nextStarted(lineup);
        assertEquals(SelectSuperpowerActivity.class.getName(), next.getComponent().getClassName());
        Activity superpowers = Screens.launch(next);
        Screens.waitUntil(() -> Screens.shownTexts(superpowers).contains("Double XP"));
        // The tap goes to the row's first image, not to the row itself: a tap on the row opens the
        // shop item instead, as aSuperpowerRowOpensItsShopItem shows.
        firstImage(itemShowing(superpowers, "Double XP")).performClick();
        superpowers.findViewById(R.id.button_activate).performClick();
        // Activating finishes the superpower screen; only after that is the user challenge
        // expected to hold exactly one superpower.
        Screens.waitUntil(() -> superpowers.isFinishing());
        assertEquals(1, activeSuperpowers(501L).size());

        // Back on the line-up, the activated superpower is listed; a tap on it takes it off.
        controller.pause().resume();
        Screens.waitUntil(() -> Screens.shownTexts(lineup).contains("Double XP"));
        itemShowing(lineup, "Double XP").performClick();
        Screens.waitUntil(() -> activeSuperpowers(501L).isEmpty());
    }

    @Test
    public void aSuperpowerRowOpensItsShopItem() throws Exception {
        Activity lineup = openLineup(501L);
        String add = lineup.getString(R.string.text_challenge_details_add_superpower);
        Screens.waitUntil(() -> Screens.shownTexts(lineup).contains(add));
        itemShowing(lineup, add).performClick();
        Activity superpowers = Screens.launch(Screens.nextStarted(lineup));
        Screens.waitUntil(() -> Screens.shownTexts(superpowers).contains("Double XP"));

        // Unlike the image tap in the activation test, a tap on the row itself leads to the shop
        // details.
        itemShowing(superpowers, "Double XP").performClick();
        Intent next = Screens.nextStarted(superpowers);
        assertEquals(ShopDetailActivity.class.getName(), next.getComponent().getClassName());
        // The shop item is the superpower's own item (the shop's details screen is tested with the shop).
        assertEquals(701L, next.getLongExtra(
                "com.rensafen.tfc.components.home.shop.details.ShopDetailActivity.EXTRA_KEY_ITEM_ID", 0L));
    }

    @Test
    public void aTappedSlotOpensItsPlayerSelectionWhereATapOnAPickedPlayerRemovesIt() throws Exception {
        Activity lineup = openLineup(501L);
        // The pitch's rows run from the attack down to the goalkeeper, whose slot holds Torres.
        Screens.waitUntil(() -> slot(lineup, 3) != null);
        slot(lineup, 3).performClick();

        Intent next = Screens.nextStarted(lineup);
        assertEquals(SelectPlayerMainActivity.class.getName(), next.getComponent().getClassName());
        Activity select = Screens.launch(next);
        // Torres is tapped in the picked players' row: the pages below list him too, where a tap
        // opens his profile.
        View picked = select.findViewById(R.id.recyclerView_selected_players);
        // find searches only under the picked players' list, so a Torres in the pages below is
        // never the one tapped.
        Screens.waitUntil(() -> Screens.shownTexts(select).contains("GOALKEEPER") && find(picked, "Torres") != null);
        View torres = find(picked, "Torres");
        // The click must reach the row, the RecyclerView's direct child, not the TextView that
        // holds the name.
        while (!(torres.getParent() instanceof RecyclerView)) {
            torres = (View) torres.getParent();
        }
        torres.performClick();
        // The removal shows in the repository as an empty list of line-up entries.
        Screens.waitUntil(() -> userChallenge(501L).getChallengeLineups().isEmpty());
    }

    @Test
    public void goingToTheShopClosesTheLineup() throws Exception {
        Activity lineup = openLineup(501L);
        String add = lineup.getString(R.string.text_challenge_details_add_superpower);
        Screens.waitUntil(() -> Screens.shownTexts(lineup).contains(add));
        // What the superpower screen's shop button sends, for the shop tab to open below.
        component.getBroadcastEventBus().tryEmit(new GlobalEvent.ShopGlobalEvent(ShopEvent.OpenShopTabEvent.INSTANCE));
        // tryEmit returns without waiting for delivery, so the line-up finishing is what shows
        // that it received the event.
        Screens.waitUntil(lineup::isFinishing);
    }

    @Test
    public void aLivePlayersCardShowsTheGoalIconForGoalsAndTheBootForAssists() {
        // A plain activity hosts the adapter alone, so the card is checked without the line-up
        // screen or the server's data.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView cards = new RecyclerView(activity);
        cards.setLayoutManager(new LinearLayoutManager(activity));
        LineupAdapter2 adapter = new LineupAdapter2(component.getImageLoader());
        cards.setAdapter(adapter);
        activity.setContentView(cards);
        // The player is parsed with the app's own Gson, so its fields fill as they would from a
        // response. With one goal and no assists, the goal icon must be visible and the boot
        // invisible.
        PlayerXs scorer = component.getData().getGson().fromJson(
                "{\"id\": 1005, \"nick\": \"Ortega\", \"goals\": 1, \"assists\": 0, \"isCurrentMatchLive\": true}", PlayerXs.class);
        adapter.submitList(List.of(new LineupAdapter2.LineupItem.PlayerStadiumItem(1L, scorer)));
        // The card exists only once the list has been laid out, so its appearance is polled for
        // before its views are read.
        Screens.waitUntil(() -> cards.getChildCount() == 1);

        assertEquals(View.VISIBLE, cards.getChildAt(0).findViewById(R.id.img_status_goal).getVisibility());
        assertEquals(View.INVISIBLE, cards.getChildAt(0).findViewById(R.id.img_status_shoe).getVisibility());
    }

    /** Opens the line-up's formation sheet and taps the formation at the position of its three. */
    static void pickFormation(Activity lineup, int position) {
        // The button is looked up again on each poll, as it may not be in the layout until the
        // screen has loaded.
        Screens.waitUntil(() -> lineup.findViewById(R.id.button_formation) != null
                && lineup.findViewById(R.id.button_formation).isShown());
        lineup.findViewById(R.id.button_formation).performClick();

        // The sheet is a child fragment of the screen in R.id.container, so it is found through
        // that fragment's child manager, not the activity's.
        Fragment screen = ((FragmentActivity) lineup).getSupportFragmentManager().findFragmentById(R.id.container);
        Screens.waitUntil(() -> !screen.getChildFragmentManager().getFragments().isEmpty());
        View sheet = screen.getChildFragmentManager().getFragments().get(0).requireView();
        RecyclerView formations = sheet.findViewById(R.id.recyclerView);
        // Both three adapter items and three bound rows are required, because getChildAt(position)
        // reads laid-out views; position must therefore be 0 to 2.
        Screens.waitUntil(() -> formations.getAdapter().getItemCount() == 3 && formations.getChildCount() == 3);
        formations.getChildAt(position).performClick();
    }

    /** Opens the line-up of the user challenge the way the challenge details' join does. */
    private Activity openLineup(long userChallengeId) throws Exception {
        return lineupController(userChallengeId).get();
    }

    private ActivityController<? extends Activity> lineupController(long userChallengeId) throws Exception {
        UserChallenge userChallenge = userChallenge(userChallengeId);
        Challenge challenge = challenge(userChallenge.getChallengeId());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The host only records the start that join makes. The recorded intent decides which
        // activity class is built below, and that activity gets the same intent.
        new LineUpNavigator().join(host, challenge, userChallenge, null, true);
        Intent intent = Screens.nextStarted(host);
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs the activity through create, start and resume; the controller itself is
        // returned so callers can drive its lifecycle further.
        return Robolectric.buildActivity(type, intent).setup();
    }

    private List<Superpower> activeSuperpowers(long userChallengeId) {
        return value(component.getSuperpowerService().getAllUserChallengeSuperpowers(
                new QueryParam.LongValueQuery("userChallengeId", userChallengeId, 0, 50)));
    }

    /** The first card of a row (attack 0 down to goalkeeper 3) on the line-up's formation pitch, once it is laid out. */
    static View slot(Activity activity, int row) {
        FormationView pitch = findPitch(activity.getWindow().getDecorView());
        if (pitch == null) {
            return null;
        }
        // The pitch's first child is taken as the vertical list of rows, each of them a
        // RecyclerView of cards.
        RecyclerView rows = (RecyclerView) pitch.getChildAt(0);
        // All four rows must be bound before any is indexed; otherwise getChildAt(row) could give
        // null.
        if (rows.getChildCount() < 4) {
            return null;
        }
        RecyclerView cards = (RecyclerView) rows.getChildAt(row);
        return cards.getChildCount() > 0 ? cards.getChildAt(0) : null;
    }

    private static FormationView findPitch(View view) {
        // Depth-first, pre-order search: the first FormationView met is returned, or null when the
        // tree has none.
        if (view instanceof FormationView) {
            return (FormationView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                FormationView found = findPitch(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (a direct child of a RecyclerView) that shows the text. */
    static View itemShowing(Activity activity, String text) {
        // find skips views that are not shown, so a hidden copy of the text never matches.
        View found = find(activity.getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("nothing shows " + text);
        }
        // The text must sit inside a RecyclerView; the loop climbs until the view's parent is one.
        while (!(found.getParent() instanceof RecyclerView)) {
            found = (View) found.getParent();
        }
        return found;
    }

    private static View find(View view, String text) {
        // A hidden view prunes its whole subtree, since isShown is false for every descendant of a
        // hidden view.
        if (!view.isShown()) {
            return null;
        }
        // contentEquals compares characters, so styled or spanned text still matches the plain
        // string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first, pre-order search: the view itself if it is an ImageView, else the first
     * ImageView among its descendants, or null. Unlike find, it does not check visibility.
     */
    static View firstImage(View view) {
        if (view instanceof ImageView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstImage(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private UserChallenge userChallenge(long id) {
        return value(component.getUserChallengeRepository().getUserChallengeById(id));
    }

    /** The seed's challenge, read as the app reads one from the server. */
    private Challenge challenge(long id) throws Exception {
        // The path is relative to the working directory. The matching entry is turned into a
        // Challenge with the app's own Gson, so the object is built as the app builds one from a
        // response.
        try (Reader reader = Files.newBufferedReader(Path.of("stubs/server/seed.json"))) {
            for (JsonElement element : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("challenges")) {
                // The first challenge whose id matches is returned; when none matches, the test
                // fails naming the id.
                if (element.getAsJsonObject().get("id").getAsLong() == id) {
                    return component.getData().getGson().fromJson(element, Challenge.class);
                }
            }
        }
        throw new AssertionError("no challenge " + id);
    }

    @SuppressWarnings("unchecked")
    static <T> T value(Flow<? extends Result<? extends T>> flow) {
        Result<?> result;
        try {
            // runBlocking waits on the current thread for FlowKt.first, which takes the first
            // emitted Result and cancels the flow; a flow that emits nothing throws instead.
            result = (Result<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> FlowKt.first(flow, continuation));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // The message is the Result's string form, so a failed result shows its contents in the
        // test report.
        assertTrue(String.valueOf(result), result instanceof Result.Success);
        // The cast to T is unchecked, hence the suppressed warning; a wrong T only surfaces where
        // the caller uses the value.
        return (T) ((Result.Success<?>) result).getValue();
    }
}
