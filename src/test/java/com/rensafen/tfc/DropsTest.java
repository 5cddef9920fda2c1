/*
 * Runs the drop purchase end to end against the local server: the details screen, joining the
 * queue, the order summary and the success screen, plus a socket update and a refused order. setUp
 * starts the server, signs in and keeps both the component and the token. The token drives direct
 * server reads of the user's coins. fetchDrop reads a drop through the app's own repository, so
 * sold counts can be compared before and after an action. Screens are launched from intents built
 * here, and every click waits first for the text that loads asynchronously.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.di.AppSingletonComponent;
import app.drop.Drop;
import app.drop.details.DropRoute;
import app.repository.QueryParam;
import com.google.gson.JsonParser;
import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.home.shop.drop.dropdetails.DropDetailsActivity;
import com.rensafen.tfc.components.home.shop.drop.ordersummary.OrderSummaryActivity;
import com.rensafen.tfc.components.home.shop.drop.purchasesuccessful.PurchaseSuccessfulActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ordersummary.OrderSummaryNavigatorImpl;

/**
 * The drops: a drop's details, joining its queue, choosing a quantity and
 * confirming the order, which the purchase-successful screen confirms; signed in as the stand-in server's test account.
 * The details follow the drop's room over its socket; a purchase is paid in coins.
 */
@RunWith(RobolectricTestRunner.class)
public class DropsTest {
    /**
     * This is the app's component from setUp, and fetchDrop reads drops through its drop
     * repository.
     */
    private AppSingletonComponent component;
    /**
     * This holds the test account's token from setUp, which coins uses to read the balance from
     * the server.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        Screens.server();
        TFCApplication application = (TFCApplication) RuntimeEnvironment.getApplication();
        component = (AppSingletonComponent) application.generatedComponent();
        token = Screens.signIn(component, "local-test-id-token");
    }

    @Test
    public void aDropsDetailsJoinTheQueueAndTheOrderIsRecorded() throws Exception {
        // The drop and the coin balance are captured before the purchase, so the assertions after
        // it can check exact differences.
        Drop drop = fetchDrop(301L);
        double coins = coins(token);
        FragmentActivity details = (FragmentActivity) Screens.launch(details(drop));
        Button button = details.findViewById(R.id.button);
        // The join and buy labels are resolved from resources, so the waits compare against the
        // button text the screen shows.
        String join = details.getString(R.string.text_drop_16);
        String buy = details.getString(R.string.text_drop_15);
        Screens.waitUntil(() -> button.isShown() && join.contentEquals(button.getText()));

        // The open room lets the first users in at once: joining turns the button into the buy button.
        button.performClick();
        Spinner quantity = details.findViewById(R.id.spinner);
        Screens.waitUntil(() -> buy.contentEquals(button.getText()) && quantity.isShown());
        // Up to the drop's limit of 5 a user; one bag at 500 coins is what the user's coins pay.
        assertEquals(5, quantity.getAdapter().getCount());
        button.performClick();
        // The recorded intent from the buy click must point at the order summary, which is then
        // launched by hand.
        Intent summary = Screens.nextStarted(details);
        assertEquals(OrderSummaryActivity.class.getName(), summary.getComponent().getClassName());

        Activity order = Screens.launch(summary);
        Screens.waitUntil(() -> Screens.shownTexts(order).contains("Golden Boots Drop"));
        // The summary must show the quantity 1, because the spinner was left at its first entry.
        assertTrue(Screens.shownTexts(order).contains("1"));
        order.findViewById(R.id.button_buy).performClick();
        Intent done = Screens.nextStarted(order);
        assertEquals(PurchaseSuccessfulActivity.class.getName(), done.getComponent().getClassName());
        // Both values are read again from the server after the purchase. Sold grows by exactly one
        // bag, and coins drop by 500: a balance of 1200 becomes 700. The 0.001 tolerance absorbs
        // double rounding.
        assertEquals(drop.getSold() + 1, fetchDrop(301L).getSold());
        assertEquals(coins - 500, coins(token), 0.001);

        // The purchase-successful screen shows the drop bought.
        Activity success = Screens.launch(done);
        Screens.waitUntil(() -> Screens.shownTexts(success).contains("Golden Boots Drop"));
        // Its continue button takes a tap.
        assertTrue(success.findViewById(R.id.button_continue_to_bag_opening).isEnabled());
    }

    @Test
    public void theRoomsSocketBringsTheItemsAnotherUserBought() throws Exception {
        // This signs in a different account before the screen opens, so this test does not use the
        // token field.
        Screens.signIn(component, "local-collector-id-token");
        FragmentActivity details = (FragmentActivity) Screens.launch(details(fetchDrop(301L)));
        Button button = details.findViewById(R.id.button);
        Screens.waitUntil(() -> button.isShown() && details.getString(R.string.text_drop_16).contentEquals(button.getText()));
        button.performClick();
        // The items left come from two separate fetches of the same drop. After joining, the label
        // must show exactly total minus sold.
        int left = fetchDrop(301L).getTotal() - fetchDrop(301L).getSold();
        Screens.waitUntil(() -> details.findViewById(R.id.quantity_value) != null
                && String.valueOf(left).contentEquals(((TextView) details.findViewById(R.id.quantity_value)).getText()));

        // Another user buys two bags: the room's socket brings the items left to the open details.
        String other = JsonParser.parseString(Screens.send("POST", "auth/google", "",
                "{\"idToken\":\"local-striker-id-token\"}")).getAsJsonObject().get("idToken").getAsString();
        // The other user's token comes straight from the server's auth response, not from the app,
        // so the app's session stays with the account signed in above. This purchase of 2 is made
        // outside the app, so only the room's socket can bring the change to the open screen. The
        // label must then drop by 2, for example from 40 to 38.
        Screens.send("POST", "marketplace-api/drops/301/buy", other, "{\"count\":2}");
        Screens.waitUntil(() -> String.valueOf(left - 2).contentEquals(((TextView) details.findViewById(R.id.quantity_value)).getText()));
    }

    @Test
    public void anOrderPastTheUsersCoinsIsRefused() throws Exception {
        double coins = coins(token);
        int sold = fetchDrop(301L).getSold();
        // The order is one bag more than the coins cover at 500 a bag. With 1200 coins, 1200 / 500
        // truncates to 2, and adding 1 gives 3 bags costing 1500.
        int bags = (int) (coins / 500) + 1;
        // The summary is opened directly with the drop id and quantity extras, skipping the
        // details screen and its queue.
        Activity order = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), OrderSummaryActivity.class)
                .putExtra(OrderSummaryNavigatorImpl.EXTRA_KEY_DROP_ID, 301L).putExtra(OrderSummaryNavigatorImpl.EXTRA_KEY_QUANTITY, bags));
        Screens.waitUntil(() -> Screens.shownTexts(order).contains("Golden Boots Drop"));
        order.findViewById(R.id.button_buy).performClick();
        Screens.waitUntil(() -> Screens.shownTexts(order).stream().anyMatch(text -> text.startsWith("Something went wrong")));
        // Three checks show the refusal left the server as it was: no next activity was started,
        // the coins are unchanged and the sold count is unchanged.
        assertNull(org.robolectric.Shadows.shadowOf(order).getNextStartedActivity());
        assertEquals(coins, coins(token), 0.001);
        assertEquals(sold, fetchDrop(301L).getSold());
    }

    private static Intent details(Drop drop) {
        // The payload extra's key is spelled out as a string, so the intent carries the drop only
        // while this key matches the key the activity reads.
        return new Intent(RuntimeEnvironment.getApplication(), DropDetailsActivity.class)
                .putExtra("com.rensafen.tfc.components.home.shop.drop.dropdetails.DropDetailsActivity.EXTRA_KEY_PAYLOAD",
                        new DropRoute.Drop(drop));
    }

    private static double coins(String token) throws Exception {
        // This reads the balance from the user endpoint under the given token, which is why the
        // before and after reads must use the same token.
        return JsonParser.parseString(Screens.get("tfc-users/me", token)).getAsJsonObject().get("coins").getAsDouble();
    }

    private Drop fetchDrop(long id) throws Exception {
        // This blocks until the repository flow emits for the dropId query, then takes that first
        // value. The cast assumes the value is the Drop itself.
        return (Drop) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                FlowKt.first(component.getDropRepository().get(new QueryParam.LongValueQuery("dropId", id, 0, 50)), continuation));
    }
}
