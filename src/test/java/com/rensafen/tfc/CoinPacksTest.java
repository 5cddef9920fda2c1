/*
 * Checks the coin packs screen, reached from the Shop tab's buy button after the launcher routes
 * to Home, or opened directly through the navigator in either mode. Store products are registered
 * on BillingClient before any screen starts. Each test signs in against the server, waits for the
 * packs, then taps a pack or feeds the presenter a purchase. It compares the user's coins from the
 * profile service before and after. Unpaid or unverifiable purchases must leave the screen open,
 * the packs listed and the coins unchanged.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.di.AppSingletonComponent;
import app.drop.ui.DropFragment;
import app.repository.Result;
import app.user3.User;

import com.android.billingclient.api.BillingClient;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.home.HomeActivity;
import com.rensafen.tfc.components.home.shop.coins.EldeLinActivity;
import com.rensafen.tfc.components.launcher.LauncherActivity;

import java.time.Duration;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Shop tab's buy button opens the coin packs, which list the server's packs
 * priced by the store; Play Billing takes no payment here, so buying one grants no coins.
 */
@RunWith(RobolectricTestRunner.class)
public class CoinPacksTest {

    @Test
    public void theShopsBuyButtonListsThePacksAndAnUnpaidPurchaseGrantsNothing() throws Exception {
        Screens.server();
        AppSingletonComponent component =
                (AppSingletonComponent) ((TFCApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        Screens.signIn(component, "local-test-id-token");
        // The store's products for the server's packs (the store knows none by itself).
        BillingClient.addStoreProduct("coins_500", "{\"productId\":\"coins_500\",\"type\":\"inapp\",\"price\":\"0,99 EUR\"}");
        BillingClient.addStoreProduct("coins_3000", "{\"productId\":\"coins_3000\",\"type\":\"inapp\",\"price\":\"4,99 EUR\"}");

        // setup runs the launcher through its lifecycle; signed in, it must start Home, whose
        // intent is then launched by hand.
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = Screens.nextStarted(launcher);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity home = (FragmentActivity) Screens.launch(next);
        BottomNavigationView tabs = home.findViewById(R.id.bottom_navigation_view);
        Screens.waitUntil(tabs::isShown);
        tabs.setSelectedItemId(R.id.menu_shop);
        DropFragment[] drops = new DropFragment[1];
        // Tab fragments may be nested, so find searches the whole fragment tree. The wait holds
        // until the resumed drop fragment has a view and its buy button is shown.
        Screens.waitUntil(() -> (drops[0] = find(home.getSupportFragmentManager().getFragments())) != null
                && drops[0].getView() != null && drops[0].requireView().findViewById(R.id.button_buy).isShown());

        ShopTest.click(drops[0].requireView().findViewById(R.id.button_buy));
        Intent[] started = new Intent[1];
        // Intents other than the coin packs, such as those Home starts by itself, are taken and
        // passed over until the packs' intent appears.
        Screens.waitUntil(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null
                && EldeLinActivity.class.getName().equals(started[0].getComponent().getClassName()));
        // Read after the packs screen is reached but before any purchase, so the final comparison
        // covers only the tap.
        double coinsBefore = me(component).getCoins();

        Activity packs = Screens.launch(started[0]);
        Screens.waitUntil(() -> Screens.shownTexts(packs).contains("Handful of coins"));
        List<String> texts = Screens.shownTexts(packs);
        assertTrue(texts.toString(), texts.contains("Bag of coins") && texts.contains("0,99 EUR") && texts.contains("Popular"));

        ShopTest.click(ShopTest.rowWithText(packs.getWindow().getDecorView(), "Handful of coins"));
        // Past the presenter's one-second guard, which would close a screen that lost billing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Unpaid: the packs stay, the screen stays open and the server's coins are unchanged.
        assertTrue(Screens.shownTexts(packs).contains("Handful of coins"));
        assertFalse(packs.isFinishing());
        // Coins are doubles, compared within 0.001.
        assertEquals(coinsBefore, me(component).getCoins(), 0.001);
    }

    @Test
    public void inTopUpModeTheShopListsThePacksAndATappedPackStartsItsPurchase() throws Exception {
        FragmentActivity packs = openPacks(true);
        Screens.waitUntil(() -> Screens.shownTexts(packs).contains(packs.getString(R.string.text_coin_shop_top_up_description))
                && Screens.shownTexts(packs).contains("Handful of coins"));
        ShopTest.click(ShopTest.rowWithText(packs.getWindow().getDecorView(), "Handful of coins"));
        // The purchase job is a private field of the presenter, read by reflection; a non-null
        // value shows that the tapped pack started a purchase.
        Object presenter = ((app.braralor.EldeLinFragment) packs.getSupportFragmentManager().getFragments().get(0)).getPresenter();
        java.lang.reflect.Field purchase = presenter.getClass().getDeclaredField("skuDetailsJob");
        purchase.setAccessible(true);
        assertNotNull(purchase.get(presenter));
    }

    @Test
    public void aPurchaseTheServerCannotVerifyShowsTheServersErrorAndGrantsNothing() throws Exception {
        FragmentActivity packs = openPacks(false);
        Screens.waitUntil(() -> Screens.shownTexts(packs).contains("Handful of coins"));
        double coinsBefore = me((AppSingletonComponent) ((TFCApplication) RuntimeEnvironment.getApplication()).generatedComponent()).getCoins();
        app.braralor.EldeLinPresenter presenter = (app.braralor.EldeLinPresenter)
                ((app.braralor.EldeLinFragment) packs.getSupportFragmentManager().getFragments().get(0)).getPresenter();
        // Calls the billing listener directly, as Play Billing reports a finished purchase, with a
        // token the server has not seen paid and an empty signature.
        presenter.onPurchasesUpdated(java.util.Collections.singletonList(new com.android.billingclient.api.Purchase(
                "{\"packageName\":\"com.rensafen.tfc\",\"productId\":\"coins_500\",\"purchaseToken\":\"not-paid\",\"acknowledged\":false}", "")));
        String title = packs.getString(R.string.error_title_generic);
        // The error is matched by the generic error title at the start of a shown text, since that
        // text may go on past the title.
        Screens.waitUntil(() -> Screens.shownTexts(packs).stream().anyMatch(text -> text.startsWith(title)));
        assertTrue(Screens.shownTexts(packs).contains("Handful of coins"));
        assertEquals(coinsBefore, me((AppSingletonComponent) ((TFCApplication) RuntimeEnvironment.getApplication()).generatedComponent()).getCoins(), 0.001);
    }

    /** Opens the coin packs as the app's navigator does, from a plain host screen. */
    private static FragmentActivity openPacks(boolean topUp) throws Exception {
        Screens.server();
        Screens.signIn((AppSingletonComponent) ((TFCApplication) RuntimeEnvironment.getApplication()).generatedComponent(),
                "local-test-id-token");
        BillingClient.addStoreProduct("coins_500", "{\"productId\":\"coins_500\",\"type\":\"inapp\",\"price\":\"0,99 EUR\"}");
        BillingClient.addStoreProduct("coins_3000", "{\"productId\":\"coins_3000\",\"type\":\"inapp\",\"price\":\"4,99 EUR\"}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The navigator's onResult starts the packs screen from the host; topUp chooses the top-up
        // mode that the first direct test checks.
        new app.braralor.EldeLinNavigatorImpl().onResult(host, topUp);
        return (FragmentActivity) Screens.launch(Screens.nextStarted(host, EldeLinActivity.class));
    }

    /**
     * Searches depth-first through the fragments and their child managers. Only a resumed
     * DropFragment counts, so a tab that is kept but not shown is skipped; null means none is
     * resumed yet.
     */
    private static DropFragment find(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof DropFragment && fragment.isResumed()) {
                return (DropFragment) fragment;
            }
            DropFragment child = find(fragment.getChildFragmentManager().getFragments());
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static User me(AppSingletonComponent component) throws Exception {
        // Blocks for the first profile the user service emits; a result other than a success fails
        // the cast.
        Result<?> me = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                FlowKt.first(component.getUserService().getUserProfile(), continuation));
        assertNotNull(me);
        return (User) ((Result.Success<?>) me).getValue();
    }
}
