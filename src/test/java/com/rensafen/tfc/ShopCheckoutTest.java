/*
 * Exercises buying from the shop under Robolectric. setUp signs in with the app's AuthService and
 * stores the token, then each test searches the Shop tab for an item and opens its details screen.
 * The test drives the checkout sheet or the "broke" sheet found in the details fragment's child
 * manager. me() reads the user from the server before and after, so spending is checked on the
 * server's coin count and not on the screen. userLoaded and detailsFragment are the polling
 * helpers the waits depend on. They read the presenter's private state by reflection.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import java.lang.reflect.Field;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.auth2.AuthService;
import app.bottomsheet.CheckoutYourBrokeFragment;
import app.di.AppSingletonComponent;
import app.repository.Result;
import app.shop.checkout.CheckoutFragment;
import app.user3.User;

import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.home.profile.wardrobe.WardrobeActivity;
import com.rensafen.tfc.components.home.shop.checkoutdone.CheckoutDoneActivity;
import com.rensafen.tfc.components.home.shop.details.ShopDetailActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shop.details.ShopDetailsFragment;
import shop.main.ShopMainFragment;

import wardrobe.WardrobePayload;

/**
 * An item found in the shop opens its details with its history; the
 * checkout spends the user's coins on the stand-in server and ends on the checkout-done screen; an
 * item the user can't afford opens the "you're broke" sheet instead.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopCheckoutTest {
    /**
     * The app's singleton graph, taken in setUp. Its user session holds the signed-in token, and
     * me() uses its user service.
     */
    private AppSingletonComponent component;

    @Before
    public void setUp() throws Exception {
        Screens.server();
        TFCApplication application = (TFCApplication) RuntimeEnvironment.getApplication();
        component = (AppSingletonComponent) application.generatedComponent();
        // Takes only the first emission of the sign-in flow, synchronously. A failed result makes
        // the Success cast throw, so setUp fails.
        Result<?> signIn = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                FlowKt.first(component.getAuthService().signInWithGoogle("local-test-id-token"), continuation));
        component.getUserSession().saveUser((AuthService.AuthToken) ((Result.Success<?>) signIn).getValue());
    }

    @Test
    public void buyingAnItemSpendsTheCoinsAndShowsTheBoughtItem() throws Exception {
        // The server's count before the purchase, compared with the count after it.
        double coinsBefore = me().getCoins();
        FragmentActivity details = openDetailsOf("jersey", "Home Jersey");
        ShopDetailsFragment fragment = detailsFragment(details);
        // The item's history, from the server.
        Screens.waitUntil(() -> ShopTest.texts(fragment.requireView()).contains("LocalPlayer bought #7 for 120 coins"));

        // The details button opens the checkout sheet in the fragment's own child manager.
        ShopTest.click(fragment.requireView().findViewById(R.id.button));
        Fragment[] sheet = new Fragment[1];
        // Buys only when everything is ready: the sheet is added, its view exists, its button is
        // enabled, it names the item, and its presenter holds the user's data. A click before any
        // of these could be lost.
        Screens.waitUntil(() -> (sheet[0] = fragment.getChildFragmentManager().findFragmentByTag(
                "com.rensafen.tfc.components.home.shop.checkoutconfirm.CheckoutNavigator.TAG_CHECK_OUT_FRAGMENT")) != null
                && sheet[0].getView() != null && sheet[0].requireView().findViewById(R.id.button).isEnabled()
                && ShopTest.texts(sheet[0].requireView()).contains("Home Jersey") && userLoaded(sheet[0]));
        ShopTest.click(sheet[0].requireView().findViewById(R.id.button));

        // Waits specifically for CheckoutDoneActivity among the activities details started.
        Intent done = Screens.nextStarted(details, CheckoutDoneActivity.class);
        // 120 is the price in the jersey's history line. The 0.001 tolerance absorbs double
        // rounding.
        assertEquals(120.0, coinsBefore - me().getCoins(), 0.001);

        // The same done intent is launched twice: once to leave by "continue shopping", once to
        // use "wear it now".
        Activity checkoutDone = Screens.launch(done);
        Screens.waitUntil(() -> checkoutDone.findViewById(R.id.button_wear_it_now) != null
                && checkoutDone.findViewById(R.id.button_wear_it_now).isShown());
        ShopTest.click(checkoutDone.findViewById(R.id.text_continue_shopping));
        Screens.waitUntil(checkoutDone::isFinishing);

        // "Wear it now" (once the bought item has loaded) opens the wardrobe with that item.
        Activity again = Screens.launch(done);
        // The click happens inside the wait, because the button does nothing until the bought item
        // has loaded. The loop stops at the first click that finishes the screen.
        Screens.waitUntil(() -> {
            ShopTest.click(again.findViewById(R.id.button_wear_it_now));
            return again.isFinishing();
        });
        Intent wardrobe = Screens.nextStarted(again, WardrobeActivity.class);
        // The wardrobe gets a CurrentUserWearItem payload, so it opens on the bought item for the
        // current user.
        assertTrue(wardrobe.getParcelableExtra(
                "com.rensafen.tfc.components.home.profile.wardrobe.WardrobeActivity.EXTRA_KEY_PAYLOAD")
                instanceof WardrobePayload.CurrentUserWearItem);
    }

    @Test
    public void anItemAboveTheUsersCoinsOpensTheBrokeSheet() throws Exception {
        double coinsBefore = me().getCoins();
        FragmentActivity details = openDetailsOf("crown", "Diamond Crown");
        ShopDetailsFragment fragment = detailsFragment(details);

        ShopTest.click(fragment.requireView().findViewById(R.id.button));
        Fragment[] sheet = new Fragment[1];
        // Waits until the broke sheet's price value is shown, meaning the item has loaded into it.
        Screens.waitUntil(() -> (sheet[0] = fragment.getChildFragmentManager().findFragmentByTag(
                "com.rensafen.tfc.components.home.shop.checkoutyourborke.CheckoutYourBrokeNavigator.TAG_CHECK_OUT_YOUR_BROKE_FRAGMENT")) != null
                && sheet[0].getView() != null
                && sheet[0].requireView().findViewById(R.id.text_view_item_price_value).isShown());
        View view = sheet[0].requireView();
        // The crown's price, shown with a thousands separator.
        assertEquals("50,000", ((android.widget.TextView) view.findViewById(R.id.text_view_item_price_value)).getText().toString());
        assertTrue(view.findViewById(R.id.button_buy).isEnabled());
        // The sheet's enter animation may end after the load: its buy button stays enabled.
        ((CheckoutYourBrokeFragment) sheet[0]).onEnterAnimationEnd();
        assertTrue(view.findViewById(R.id.button_buy).isEnabled());
        // Neither coins spent nor a checkout sheet opened: the broke sheet takes the checkout's
        // place entirely.
        assertEquals(coinsBefore, me().getCoins(), 0.001);
        assertTrue(fragment.getChildFragmentManager().findFragmentByTag(
                "com.rensafen.tfc.components.home.shop.checkoutconfirm.CheckoutNavigator.TAG_CHECK_OUT_FRAGMENT") == null);

        // Its buy button opens the coin packs.
        ShopTest.click(view.findViewById(R.id.button_buy));
        Screens.nextStarted(details, com.rensafen.tfc.components.home.shop.coins.EldeLinActivity.class);
    }

    /** From the Shop tab, searches for the text and opens the item whose card shows the name. */
    private static FragmentActivity openDetailsOf(String query, String name) throws Exception {
        // Opens the Shop tab through ShopTest's helper. Each step below waits for the view it
        // needs before clicking.
        ShopMainFragment shop = ShopTest.openShopTab();
        Screens.waitUntil(() -> shop.requireView().findViewById(R.id.img_search).isShown());
        ShopTest.click(shop.requireView().findViewById(R.id.img_search));
        Screens.waitUntil(() -> shop.requireView().findViewById(R.id.edit_query) != null);
        ((EditText) shop.requireView().findViewById(R.id.edit_query)).setText(query);
        Screens.waitUntil(() -> ShopTest.texts(shop.requireView()).contains(name));
        // Clicks the result row whose text matches the name, not the first row, since the search
        // may return several items.
        ShopTest.click(ShopTest.rowWithText(shop.requireView(), name));
        Intent next = Screens.nextStarted(shop.requireActivity(), ShopDetailActivity.class);
        FragmentActivity details = (FragmentActivity) Screens.launch(next);
        // The name on the details window shows that the right item has loaded before the screen is
        // returned.
        Screens.waitUntil(() -> ShopTest.texts(details.getWindow().getDecorView()).contains(name));
        return details;
    }

    /** The sheet buys only once the user's settings have arrived in its presenter. */
    private static boolean userLoaded(Fragment sheet) {
        try {
            // A sheet that isn't a CheckoutFragment, or a presenter lacking userData, fails the
            // test through ClassCastException or AssertionError.
            Object presenter = ((CheckoutFragment) sheet).getPresenter();
            Field field = presenter.getClass().getDeclaredField("userData");
            field.setAccessible(true);
            // A non-null userData means the user's settings have arrived. Until then the buy would
            // not go through.
            return field.get(presenter) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static ShopDetailsFragment detailsFragment(FragmentActivity activity) {
        // Returns the first ShopDetailsFragment in the activity's manager and fails the test if
        // there is none.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShopDetailsFragment) {
                return (ShopDetailsFragment) fragment;
            }
        }
        throw new AssertionError("no details fragment");
    }

    /** The signed-in user as the server has it now. */
    private User me() throws Exception {
        // Fetches the profile afresh on each call, so two calls bracket a purchase. A non-Success
        // result fails the cast.
        Result<?> me = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                FlowKt.first(component.getUserService().getUserProfile(), continuation));
        assertNotNull(me);
        return (User) ((Result.Success<?>) me).getValue();
    }
}
