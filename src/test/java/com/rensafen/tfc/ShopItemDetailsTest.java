/*
 * Opens the shop's item details screen for seeded item ids through the app's own navigator and
 * checks what it shows and what its taps open. setUp starts the server and saves a signed-in
 * session before each test, and openDetails launches the details activity from a plain host. The
 * details fragment is the first fragment of that activity; its sheets and the checkout screen are
 * found in its child fragment manager by tag, and clicks go through ShopTest.click. One test reads
 * the presenter's detailsJob by reflection to know when the screen's last load has finished before
 * it picks an edition.
 */
package com.rensafen.tfc;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.di.AppSingletonComponent;

import com.rensafen.tfc.components.TFCApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.shop.checkout.CheckoutFragment;

import bottomsheet.ShopNftSeriesFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shop.details.ShopDetailsActivityNavigator;
import shop.details.ShopDetailsFragment;

/**
 * Beyond the shop's own items (ShopCheckoutTest): a superpower's item, opened as
 * its info on the superpower screen opens it (LineupTest follows that tap), shows its description;
 * the series sheet lists an item's editions, and the one picked there is the one checked out; an
 * item that asks for other items lists them, and its lock opens a sheet of them, each opening its
 * own details. A superpower's ability row shows its coins and XP; the chain row's token id and
 * contract open their pages.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopItemDetailsTest {

    @Before
    public void setUp() throws Exception {
        // The server must be running before sign-in, which calls it.
        Screens.server();
        TFCApplication application = (TFCApplication) RuntimeEnvironment.getApplication();
        // The saved session lets the details screen load as a signed-in user.
        Screens.signIn((AppSingletonComponent) application.generatedComponent(), "local-test-id-token");
    }

    @Test
    public void aSuperpowersItemShowsItsDescription() throws Exception {
        // The recorder is installed before openDetails so that the details screen, injected
        // afterwards, uses it.
        java.util.List<String> calls = Screens.userServiceCalls(
                (AppSingletonComponent) ((TFCApplication) RuntimeEnvironment.getApplication()).generatedComponent());
        Activity details = openDetails(701L);
        // Both the item's name and its description must be shown, so the call list is checked only
        // after the details have loaded.
        Screens.waitUntil(() -> Screens.shownTexts(details).contains("Double XP")
                && Screens.shownTexts(details).contains("Double XP boosts your line-up's points."));
        // The details load the user; they leave the user's push setting alone.
        assertFalse(calls.contains("setPushEnabled"));
    }

    @Test
    public void aSuperpowersItemShowsItsAbilitysCoinsAndXp() throws Exception {
        Activity details = openDetails(704L);
        // The ability heading marks the row as bound; the texts are then read once, top to bottom.
        Screens.waitUntil(() -> Screens.shownTexts(details).contains(details.getString(R.string.text_shop_details_superpower_ability)));
        java.util.List<String> texts = Screens.shownTexts(details);
        // In that order a value follows its label: if the coins label is at index 4, its value
        // "+15" is at 5; indexOf gives -1 for a missing label, which the assertTrue catches before
        // get.
        int coins = texts.indexOf(details.getString(R.string.text_coins));
        int xp = texts.indexOf(details.getString(R.string.text_shop_details_experience_points));
        assertTrue(coins >= 0 && xp >= 0);
        assertEquals("+15", texts.get(coins + 1));
        assertEquals("+40", texts.get(xp + 1));
    }

    @Test
    public void theChainRowsContractAndTokenIdOpenTheirPages() throws Exception {
        FragmentActivity details = (FragmentActivity) openDetails(704L);
        // Cast fails at once if the first fragment of the activity is not the details fragment.
        ShopDetailsFragment fragment = (ShopDetailsFragment) details.getSupportFragmentManager().getFragments().get(0);
        Screens.waitUntil(() -> fragment.getView() != null && fragment.requireView().findViewById(R.id.cell_token_id) != null
                && fragment.requireView().findViewById(R.id.cell_token_id).isShown());
        ShopTest.click(fragment.requireView().findViewById(R.id.cell_token_id));
        // The typed nextStarted passes over any other started activity and returns only the web
        // view's intent.
        assertEquals("https://ipfs-gateway.example/ipfs/bafy-lucky-charm",
                Screens.nextStarted(details, com.rensafen.tfc.components.webview.WebViewActivity.class).getDataString());
        ShopTest.click(fragment.requireView().findViewById(R.id.cell_contract));
        assertTrue(Screens.nextStarted(details, com.rensafen.tfc.components.webview.WebViewActivity.class).getDataString().contains("/contract/"));
    }

    @Test
    public void anEditionPickedInTheSeriesSheetIsTheOneCheckedOut() throws Exception {
        FragmentActivity details = (FragmentActivity) openDetails(21L);
        ShopDetailsFragment fragment = (ShopDetailsFragment) details.getSupportFragmentManager().getFragments().get(0);
        Screens.waitUntil(() -> fragment.getView() != null
                && fragment.requireView().findViewById(R.id.text_view_series_select) != null
                && fragment.requireView().findViewById(R.id.text_view_series_select).isShown());
        // The screen loads again once its enter transition ends (at the latest after 600 ms); an
        // edition is picked after that load.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        Screens.waitUntil(() -> loaded(fragment));
        ShopTest.click(fragment.requireView().findViewById(R.id.text_view_series_select));

        Fragment[] sheet = new Fragment[1];
        Screens.waitUntil(() -> (sheet[0] = fragment.getChildFragmentManager().findFragmentByTag(ShopNftSeriesFragment.TAG)) != null
                && sheet[0].getView() != null && ShopTest.texts(sheet[0].requireView()).contains("# 7"));
        ShopTest.click(ShopTest.rowWithText(sheet[0].requireView(), "# 7"));
        // Waiting for the sheet to close keeps the buy click from landing while the sheet is still
        // up.
        Screens.waitUntil(() -> fragment.getChildFragmentManager().findFragmentByTag(ShopNftSeriesFragment.TAG) == null);

        ShopTest.click(fragment.requireView().findViewById(R.id.button));
        Fragment[] checkout = new Fragment[1];
        Screens.waitUntil(() -> (checkout[0] = fragment.getChildFragmentManager().findFragmentByTag(
                "com.rensafen.tfc.components.home.shop.checkoutconfirm.CheckoutNavigator.TAG_CHECK_OUT_FRAGMENT")) != null);
        // Checkout gets the picked edition's id, 101, not the id 21 the screen opened with, and a
        // flag saying the user chose it.
        assertEquals(101L, checkout[0].requireArguments().getLong(CheckoutFragment.EXTRA_KEY_NFT_ID));
        assertTrue(checkout[0].requireArguments().getBoolean(CheckoutFragment.EXTRA_KEY_IS_USER_SELECTED_SERIES_EDITION));
    }

    @Test
    public void theLockOfAnItemThatAsksForOthersListsThemAndOneOpensItsDetails() throws Exception {
        FragmentActivity details = (FragmentActivity) openDetails(26L);
        ShopDetailsFragment fragment = (ShopDetailsFragment) details.getSupportFragmentManager().getFragments().get(0);
        String required = details.getString(R.string.text_shop_details_required_items);
        Screens.waitUntil(() -> fragment.getView() != null
                && ShopTest.texts(fragment.requireView()).contains(required)
                && ShopTest.texts(fragment.requireView()).contains("Home Jersey")
                && fragment.requireView().findViewById(R.id.image_lock).isShown());
        // For item 26 the lock is shown only because it asks for other items; tapping it opens the
        // sheet listing them.
        ShopTest.click(fragment.requireView().findViewById(R.id.image_lock));

        Fragment[] sheet = new Fragment[1];
        Screens.waitUntil(() -> (sheet[0] = fragment.getChildFragmentManager().findFragmentByTag(
                "com.rensafen.tfc.components.home.shop.zenvirix.TAG_UNLOCK_NFT_FRAGMENT")) != null
                && sheet[0].getView() != null && ShopTest.texts(sheet[0].requireView()).contains("Home Jersey"));
        ShopTest.click(ShopTest.rowWithText(sheet[0].requireView(), "Home Jersey"));
        Intent next = Screens.nextStarted(details, com.rensafen.tfc.components.home.shop.details.ShopDetailActivity.class);
        // Tapping the required item's row starts details for that item, id 21, carried in the item
        // id extra.
        assertEquals(21L, next.getLongExtra(
                "com.rensafen.tfc.components.home.shop.details.ShopDetailActivity.EXTRA_KEY_ITEM_ID", 0L));
    }

    @Test
    public void theKeyOfAnItemThatAsksForOthersOpensTheKeySheet() throws Exception {
        FragmentActivity details = (FragmentActivity) openDetails(26L);
        ShopDetailsFragment fragment = (ShopDetailsFragment) details.getSupportFragmentManager().getFragments().get(0);
        Screens.waitUntil(() -> fragment.getView() != null
                && fragment.requireView().findViewById(R.id.image_key) != null
                && fragment.requireView().findViewById(R.id.image_key).isShown());
        ShopTest.click(fragment.requireView().findViewById(R.id.image_key));

        Fragment[] sheet = new Fragment[1];
        Screens.waitUntil(() -> (sheet[0] = fragment.getChildFragmentManager().findFragmentByTag(
                "com.rensafen.tfc.components.home.shop.zenvirix.TAG_UNLOCK_NFT_FRAGMENT")) != null
                && sheet[0].getView() != null);
        // The key opens a sheet under the same tag as the lock's, so its class and title tell
        // which sheet it is.
        assertTrue(sheet[0] instanceof ralnetec.ZenviRixFragment);
        assertTrue(ShopTest.texts(sheet[0].requireView()).contains(details.getString(R.string.special_unlock_nft_title)));
        assertTrue(sheet[0].requireView().findViewById(R.id.image_key).isShown());
    }

    /** The details screen's last load (the item, then its history) has finished. */
    private static boolean loaded(ShopDetailsFragment fragment) {
        try {
            Object presenter = fragment.getPresenter();
            // detailsJob is private, so it is read by reflection on the presenter's own class.
            java.lang.reflect.Field field = presenter.getClass().getDeclaredField("detailsJob");
            field.setAccessible(true);
            kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) field.get(presenter);
            // A null job means no load has started yet, and a running one is not done; both give
            // false so the caller keeps waiting.
            return job != null && job.isCompleted();
        } catch (ReflectiveOperationException e) {
            // A missing field or presenter is turned into an AssertionError, failing the test at
            // once, not after the wait's timeout.
            throw new AssertionError(e);
        }
    }

    /** Opens the item's details through the app's own navigator, from a plain host screen. */
    static Activity openDetails(long itemId) throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The navigator only starts an intent from the host; nextStarted picks it up and launch
        // creates, starts and resumes the details activity.
        new ShopDetailsActivityNavigator().openShopDetail(host, itemId);
        Intent next = Screens.nextStarted(host);
        return Screens.launch(next);
    }
}
