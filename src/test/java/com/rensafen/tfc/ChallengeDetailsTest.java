/*
 * Opens challenge details from the cards of Home's Play tab and checks what each kind of challenge
 * offers: joining a plain one, the burn-to-join path, and a challenge whose required item the user
 * lacks. setUp starts the server and signs the test account in, saving the token in the user
 * session, so every test runs signed in. openFromPlayTab finds a card by its title, scrolling the
 * challenge list while it waits, and returns the launched details screen. rowWithText and hasText
 * search the view tree for the list row that shows a text, and scrollOn moves the list while no
 * row matches.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import app.auth2.AuthService;
import app.challenge2.UserChallenge;
import app.challenges.discovery.DiscoveryChallengeAdapter;
import app.di.AppSingletonComponent;
import app.repository.Result;

import bradania.Payload;

import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.home.HomeActivity;
import com.rensafen.tfc.components.home.challenges.details.ChallengeDetailsActivity;
import com.rensafen.tfc.components.home.challenges.lineup.LineUpActivity;
import com.rensafen.tfc.components.home.challenges.details.ralbedor.RalbeDorActivity;
import com.rensafen.tfc.components.home.shop.details.ShopDetailActivity;
import com.rensafen.tfc.components.home.shop.talnotor.burn.MainBradaNiaActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Challenge details: opened from a challenge card of the Play tab, for the test account. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeDetailsTest {
    private TFCApplication application;

    @Before
    public void setUp() throws Exception {
        Screens.server();
        application = (TFCApplication) RuntimeEnvironment.getApplication();
        AppSingletonComponent component = (AppSingletonComponent) application.generatedComponent();
        // Blocks on the first value the sign-in flow emits; a result that is not a success fails
        // the cast on the next line, so setUp stops before any screen starts.
        Result<?> signIn = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                FlowKt.first(component.getAuthService().signInWithGoogle("local-test-id-token"), continuation));
        component.getUserSession().saveUser((AuthService.AuthToken) ((Result.Success<?>) signIn).getValue());
    }

    @Test
    public void aChallengeCardOfThePlayTabOpensItsDetails() throws Exception {
        Activity details = openFromPlayTab(application, "Matchday Classic");
        // The rules come from challenges/{id} and the rewards from the prize pools; the partial
        // challenge of the card has neither.
        Screens.waitUntil(() -> Screens.shownTexts(details).containsAll(List.of(
                "Pick five players; the best team score wins.", "Rewards", "1st", "2–10th")));
        View join = details.findViewById(R.id.button_main);
        Screens.waitUntil(() -> join.isShown() && join.isEnabled());
        assertEquals("Join challenge", ((TextView) join).getText().toString());

        // Joining posts the user's entry, which the line-up screen gets.
        join.performClick();
        Intent lineUp = Screens.nextStarted(details);
        assertEquals(LineUpActivity.class.getName(), lineUp.getComponent().getClassName());
        // The entry is read under the line-up screen's extra key; it must name challenge 101 and
        // carry no joined value.
        UserChallenge entry = lineUp.getParcelableExtra(
                "com.rensafen.tfc.components.home.challenges.lineup.LineUpActivity.EXTRA_KEY_USER_CHALLENGE");
        assertEquals(101L, entry.getChallengeId());
        assertNull(entry.getJoined());
    }

    @Test
    public void aChallengeToJoinByBurningExplainsBurnToJoin() throws Exception {
        Activity details = openFromPlayTab(application, "Burn Cup");
        // A challenge with a burn requirement opens the burn-to-join info sheet once.
        Intent info = Screens.nextStarted(details);
        assertEquals(RalbeDorActivity.class.getName(), info.getComponent().getClassName());
        Activity sheet = Screens.launch(info);
        Screens.waitUntil(() -> Screens.shownTexts(sheet).contains(sheet.getString(R.string.text_label_burn_to_join)));

        View join = details.findViewById(R.id.button_main);
        Screens.waitUntil(() -> join.isShown() && join.isEnabled());
        // Joining asks to burn the required items: it opens the burn screens with the burn requirement.
        assertEquals(details.getString(R.string.text_burn_to_join), ((TextView) join).getText().toString());
        join.performClick();
        Intent burn = Screens.nextStarted(details, MainBradaNiaActivity.class);
        Payload payload = burn.getParcelableExtra(
                "com.rensafen.tfc.components.home.shop.talnotor.burn.MainBradaNiaActivity.PAYLOAD_BUNDLE_KEY");
        // The burn payload must carry exactly one item requirement, with id 2.
        assertEquals(2L, payload.getItemBurnRequirement().get(0).getId());
        assertEquals(1, payload.getItemBurnRequirement().size());
        // There the user's own jersey is listed to burn, none chosen yet.
        Activity choose = Screens.launch(burn);
        Screens.waitUntil(() -> Screens.shownTexts(choose).containsAll(List.of("0/1", "Club Store")));
    }

    @Test
    public void aChallengeMissingAnItemSaysWhyAndOpensTheItemInTheShop() throws Exception {
        Activity details = openFromPlayTab(application, "Weekend Derby");
        // The user lacks the Home Jersey the challenge asks for: the screen points to the marketplace.
        Screens.waitUntil(() -> Screens.shownTexts(details).contains(details.getString(R.string.action_find_on_marketplace)));
        RecyclerView content = details.findViewById(R.id.recycler_view_content);
        // A one-element array lets the waiting lambda hand the found row out, since a lambda
        // captures only effectively final locals.
        View[] item = new View[1];
        Screens.waitUntil(() -> {
            // Each try scrolls the content list 300 pixels further, so lower rows get laid out
            // until one shows the price 120.
            content.scrollBy(0, 300);
            return (item[0] = rowWithText(content, "120")) != null;
        });
        // The required item's card (priced 120) opens the item in the shop.
        item[0].performClick();
        Intent shopItem = Screens.nextStarted(details, ShopDetailActivity.class);
        // The item id 21 must reach the shop screen; 0 is the default for a missing extra, so a
        // missing extra fails too.
        assertEquals(21L, shopItem.getLongExtra(
                "com.rensafen.tfc.components.home.shop.details.ShopDetailActivity.EXTRA_KEY_ITEM_ID", 0L));
    }

    /** Starts Home, taps the card with the title on the Play tab and starts the screen it opens. */
    static Activity openFromPlayTab(android.app.Application application, String title) throws Exception {
        Activity home = Screens.launch(new Intent(application, HomeActivity.class));
        View[] card = new View[1];
        int[] step = new int[1];
        // The card is looked for first on each try, and the list is scrolled a step only when no
        // shown row has the title. Because scrollOn always returns false, the wait ends only once
        // a card is found.
        Screens.waitUntil(() -> (card[0] = rowWithText(home.getWindow().getDecorView(), title)) != null
                || scrollOn(home.getWindow().getDecorView(), step[0]++));
        // Home may have opened the airdrop screen by itself; the tap must open the details.
        while (shadowOf(home).getNextStartedActivity() != null) {
        }
        card[0].performClick();
        Intent next = Screens.nextStarted(home);
        assertEquals(ChallengeDetailsActivity.class.getName(), next.getComponent().getClassName());
        return Screens.launch(next);
    }

    /** Scrolls the Play tab's challenge list on to a further card, then back to the top (a card may not be laid out); false. */
    private static boolean scrollOn(View view, int step) {
        // Walks the view tree to any shown RecyclerView with the challenge adapter. The step wraps
        // modulo the item count, so with 3 cards steps 0, 1, 2, 3 go to positions 0, 1, 2, 0.
        // Math.max(1, …) keeps an empty list from dividing by zero.
        if (view instanceof RecyclerView && view.isShown()
                && ((RecyclerView) view).getAdapter() instanceof DiscoveryChallengeAdapter) {
            ((RecyclerView) view).scrollToPosition(step % Math.max(1, ((RecyclerView) view).getAdapter().getItemCount()));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollOn(((ViewGroup) view).getChildAt(i), step);
            }
        }
        return false;
    }

    /** The row of the innermost list that shows the text, or null. */
    private static View rowWithText(View view, String text) {
        // Children are searched before the view itself, so a list nested inside another list's row
        // is matched first, and its row is returned rather than the outer one.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = rowWithText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            // Only the list's attached children are looked at, that is the rows laid out now; rows
            // further down are found after scrolling.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (hasText(list.getChildAt(i), text)) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        // A matching text counts only while shown, so a hidden copy of the title does not end the
        // search.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
