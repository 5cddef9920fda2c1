/*
 * Walks the Shop tab's upgrade room from offers to an upgraded item. openUpgradeRoom signs in,
 * starts at LauncherActivity, goes Home and opens the Upgrade page, and find digs the resumed
 * UpgradeRoomFragment out of the nested fragment managers. The first test only reads offers and
 * the burn's payload; the second burns the owned scarves, so the server's state changes and the
 * name-ordered run keeps the first test before it. The token openUpgradeRoom stores is shared
 * through a static field so the second test can query offers directly.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.burn.ItemBurnRequirement;
import app.di.AppSingletonComponent;

import bradania.BurnerPayload;
import bradania.Payload;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.home.HomeActivity;
import com.rensafen.tfc.components.home.shop.talnotor.UpgradeConfirmationActivity;
import com.rensafen.tfc.components.home.shop.talnotor.burn.BurnerActivity;
import com.rensafen.tfc.components.home.shop.talnotor.burn.MainBradaNiaActivity;
import com.rensafen.tfc.components.launcher.LauncherActivity;

import java.util.List;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import talnotor.UpgradePayload;
import talnotor.UpgradeRoomFragment;

/**
 * From the Shop tab, signed in as the stand-in server's test account: the
 * upgrade room's offers, choosing the items a met offer burns, the burn and the upgraded item. The
 * burn uses up the items the first test counts, so the tests run in name order.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class UpgradeRoomTest {

    @Test
    public void a_theUpgradeRoomListsTheOffersAndAMetOfferOpensItsBurn() throws Exception {
        FragmentActivity home = openUpgradeRoom();
        // One-slot holder the polling lambda fills with the fragment it finds.
        UpgradeRoomFragment[] room = new UpgradeRoomFragment[1];
        // The test account owns two Winter Scarves and no Golden Boots.
        Screens.waitUntil(() -> (room[0] = find(home.getSupportFragmentManager().getFragments())) != null
                && room[0].getView() != null
                && ShopTest.texts(room[0].requireView()).containsAll(List.of("Winter Scarf to Diamond Crown", "2/2")));
        // Offers are rows of this list; only bound rows have views to search.
        RecyclerView offers = room[0].requireView().findViewById(R.id.recycler_view);
        // Scrolled so the second offer's row gets bound before its texts are looked for.
        offers.scrollToPosition(1);
        Screens.waitUntil(() -> ShopTest.texts(room[0].requireView()).containsAll(List.of("Golden Boots to Winter Scarf", "0/3")));

        // An offer the user can't meet opens nothing; a met one opens its burn with that offer.
        ShopTest.click(ShopTest.rowWithText(room[0].requireView(), "Golden Boots to Winter Scarf"));
        // Back to the first offer, whose row may have been recycled while the second was in view.
        offers.scrollToPosition(0);
        Screens.waitUntil(() -> ShopTest.texts(room[0].requireView()).contains("Winter Scarf to Diamond Crown"));
        ShopTest.click(ShopTest.rowWithText(room[0].requireView(), "Winter Scarf to Diamond Crown"));
        // Passing the class skips any other start made before the burn screen.
        Intent burn = Screens.nextStarted(home, MainBradaNiaActivity.class);
        Payload payload = burn.getParcelableExtra(
                "com.rensafen.tfc.components.home.shop.talnotor.burn.MainBradaNiaActivity.PAYLOAD_BUNDLE_KEY");
        ItemBurnRequirement offer = payload.getItemBurnRequirement().get(0);
        assertEquals(501L, offer.getId());
        // Exactly one requirement, offer 501, the one clicked.
        assertEquals(1, payload.getItemBurnRequirement().size());
    }

    @Test
    public void b_burningTheChosenItemsGivesTheUpgradedItem() throws Exception {
        // A fresh sign-in and home screen; nothing from the first test's activities is reused.
        FragmentActivity home = openUpgradeRoom();
        UpgradeRoomFragment[] room = new UpgradeRoomFragment[1];
        Screens.waitUntil(() -> (room[0] = find(home.getSupportFragmentManager().getFragments())) != null
                && room[0].getView() != null
                && ShopTest.texts(room[0].requireView()).contains("Winter Scarf to Diamond Crown"));
        ShopTest.click(ShopTest.rowWithText(room[0].requireView(), "Winter Scarf to Diamond Crown"));
        Activity choose = Screens.launch(Screens.nextStarted(home, MainBradaNiaActivity.class));

        // Both owned scarves are listed and, as many as the offer burns, chosen at once.
        android.widget.Button burn = choose.findViewById(R.id.button);
        // Burning waits until both scarves are counted and the button accepts clicks.
        Screens.waitUntil(() -> Screens.shownTexts(choose).contains("2/2") && burn.isEnabled());
        ShopTest.click(burn);
        Intent burner = Screens.nextStarted(choose, BurnerActivity.class);
        BurnerPayload chosen = burner.getParcelableExtra(BurnerActivity.EXTRA_KEY_PAYLOAD);
        // Two items, as many as the offer burns, travel to the burner with requirement 501.
        assertEquals(2, chosen.getLorleRa().size());
        assertEquals(501L, chosen.getRequirement().getId());

        // The burner asks for the upgrade, signs the items' burn and follows the request to its end.
        Activity burning = Screens.launch(burner);
        // The burner itself starts the confirmation, carrying the upgrade's result.
        Intent confirmation = Screens.nextStarted(burning, UpgradeConfirmationActivity.class);
        UpgradePayload.WithData upgraded = confirmation.getParcelableExtra(
                "com.rensafen.tfc.components.home.shop.talnotor.UpgradeConfirmationActivity.EXTRA_PAYLOAD_KEY");
        assertEquals("Diamond Crown", upgraded.getNft().getName());
        // The burner closes after handing off.
        Screens.waitUntil(burning::isFinishing);
        // The confirmation reveals the upgraded item.
        Activity shown = Screens.launch(confirmation);
        android.view.View reveal = shown.findViewById(R.id.button_start);
        // Clicked only once enabled, as a disabled button ignores clicks.
        Screens.waitUntil(reveal::isEnabled);
        ShopTest.click(reveal);
        Screens.waitUntil(() -> Screens.shownTexts(shown).contains("Diamond Crown"));
        // The scarves are gone: the offer is no longer met.
        assertFalse(Screens.get("v2/item-upgrade-offer?page=0&size=3", token).contains("\"userOwnCount\":2"));
    }

    /** Starts the program signed in, selects the Shop tab and its Upgrade page. */
    private static String token;

    /**
     * Each call signs in again and overwrites the static token with the new one.
     */
    static FragmentActivity openUpgradeRoom() throws Exception {
        Screens.server();
        token = Screens.signIn((AppSingletonComponent) ((TFCApplication) RuntimeEnvironment.getApplication()).generatedComponent(),
                "local-test-id-token");
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = Screens.nextStarted(launcher);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity home = (FragmentActivity) Screens.launch(next);
        BottomNavigationView tabs = home.findViewById(R.id.bottom_navigation_view);
        // The tab bar must be on screen before the Shop item is selected.
        Screens.waitUntil(tabs::isShown);
        tabs.setSelectedItemId(R.id.menu_shop);
        // The Upgrade label may not exist yet right after the tab switch, hence the null check
        // before isShown.
        Screens.waitUntil(() -> home.findViewById(R.id.text_upgrade) != null && home.findViewById(R.id.text_upgrade).isShown());
        ShopTest.click(home.findViewById(R.id.text_upgrade));
        return home;
    }

    /**
     * Depth-first over the list and each fragment's children; a non-resumed UpgradeRoomFragment is
     * passed over but its children are still searched. Null when none is found, so callers keep
     * polling.
     */
    static UpgradeRoomFragment find(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof UpgradeRoomFragment && fragment.isResumed()) {
                return (UpgradeRoomFragment) fragment;
            }
            UpgradeRoomFragment child = find(fragment.getChildFragmentManager().getFragments());
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
