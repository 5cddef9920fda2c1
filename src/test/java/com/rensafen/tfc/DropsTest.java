package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.Spinner;
import androidx.fragment.app.FragmentActivity;
import app.auth2.AuthService;
import app.di.AppSingletonComponent;
import app.drop.Drop;
import app.drop.details.DropRoute;
import app.repository.QueryParam;
import app.repository.Result;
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

/**
 * The drops of part P09: a drop's details (job 37), joining its queue, choosing a quantity and
 * confirming the order (job 38), which the purchase-successful screen confirms (job 39); signed in as the stand-in server's test account.
 */
@RunWith(RobolectricTestRunner.class)
public class DropsTest {
    private AppSingletonComponent component;

    @Before
    public void setUp() throws Exception {
        Screens.server();
        TFCApplication application = (TFCApplication) RuntimeEnvironment.getApplication();
        component = (AppSingletonComponent) application.generatedComponent();
        Result<?> signIn = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                FlowKt.first(component.getAuthService().signInWithGoogle("local-test-id-token"), continuation));
        component.getUserSession().saveUser((AuthService.AuthToken) ((Result.Success<?>) signIn).getValue());
    }

    @Test
    public void aDropsDetailsJoinTheQueueAndTheOrderIsRecorded() throws Exception {
        Drop drop = fetchDrop(301L);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DropDetailsActivity.class)
                .putExtra("com.rensafen.tfc.components.home.shop.drop.dropdetails.DropDetailsActivity.EXTRA_KEY_PAYLOAD",
                        new DropRoute.Drop(drop));
        FragmentActivity details = (FragmentActivity) Screens.launch(open);
        Button button = details.findViewById(R.id.button);
        String join = details.getString(R.string.text_drop_16);
        String buy = details.getString(R.string.text_drop_15);
        Screens.waitUntil(() -> button.isShown() && join.contentEquals(button.getText()));

        // The open room lets the first users in at once: joining turns the button into the buy button.
        button.performClick();
        Spinner quantity = details.findViewById(R.id.spinner);
        Screens.waitUntil(() -> buy.contentEquals(button.getText()) && quantity.isShown());
        // Up to the drop's limit of 5 a user.
        assertEquals(5, quantity.getAdapter().getCount());
        quantity.setSelection(1);
        Screens.waitUntil(() -> quantity.getSelectedItemPosition() == 1);
        button.performClick();
        Intent summary = Screens.nextStarted(details);
        assertEquals(OrderSummaryActivity.class.getName(), summary.getComponent().getClassName());

        Activity order = Screens.launch(summary);
        Screens.waitUntil(() -> Screens.shownTexts(order).contains("Golden Boots Drop"));
        assertTrue(Screens.shownTexts(order).contains("2"));
        order.findViewById(R.id.button_buy).performClick();
        Intent done = Screens.nextStarted(order);
        assertEquals(PurchaseSuccessfulActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(42, fetchDrop(301L).getSold());

        // Job 39: the purchase-successful screen shows the drop bought.
        Activity success = Screens.launch(done);
        Screens.waitUntil(() -> Screens.shownTexts(success).contains("Golden Boots Drop"));
    }

    private Drop fetchDrop(long id) throws Exception {
        return (Drop) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                FlowKt.first(component.getDropRepository().get(new QueryParam.LongValueQuery("dropId", id, 0, 50)), continuation));
    }
}
