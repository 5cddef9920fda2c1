/*
 * Checks the user's items screens against the server: from the own profile's items row to the
 * paged grid and on to the shop item, and that another user's item shows no sell button. Rows are
 * found by their shown text with find, then climbed to the ancestor that has the needed listener
 * or button.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.di.AppSingletonComponent;
import app.useritems.UserItemsPayload;

import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.home.profile.userprofile.UserProfileActivity;
import com.rensafen.tfc.components.home.profile.userprofile.items.UserItemsActivity;
import com.rensafen.tfc.components.home.shop.details.ShopDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The user's items: the profile's items row opens the paged grid, whose item opens the shop item. */
@RunWith(RobolectricTestRunner.class)
public class UserItemsTest {
    private TFCApplication application;
    private AppSingletonComponent component;

    @Before
    public void setUp() {
        Screens.server();
        application = (TFCApplication) RuntimeEnvironment.getApplication();
        // The app's singleton component, so signing in here sets the session the screens read.
        component = (AppSingletonComponent) application.generatedComponent();
    }

    @Test
    public void theProfilesItemsRowOpensTheGridAndAnItemOpensTheShopItem() throws Exception {
        Screens.signIn(component, "local-test-id-token");
        // The test account's own profile (id 1), which owns the Home Jersey.
        Activity profile = Screens.launch(new Intent(application, UserProfileActivity.class)
                .putExtra("com.rensafen.tfc.components.home.profile.userprofile.EXTRA_KEY_USER_ID", 1L));
        // One-slot holder the polling lambda fills with the count view.
        TextView[] count = new TextView[1];
        // The row sits below the avatar: the list is scrolled down until it is laid out.
        RecyclerView list = profile.findViewById(R.id.recycler_view);
        Screens.waitUntil(() -> {
            // Scrolls 100 pixels per poll until the items row is laid out and shown; rows below
            // the fold have no views yet.
            list.scrollBy(0, 100);
            // The bags' row counts its own; other tests' purchases add to the account's items: the
            // count is not fixed.
            return (count[0] = itemsCount(list)) != null && count[0].isShown();
        });

        ((View) count[0].getParent()).findViewById(R.id.text_view_all).performClick();
        // The first start after the click; its class is checked right below.
        Intent open = Screens.nextStarted(profile);
        assertEquals(UserItemsActivity.class.getName(), open.getComponent().getClassName());

        Activity items = Screens.launch(open);
        Screens.waitUntil(() -> Screens.shownTexts(items).contains("Home Jersey"));
        View jersey = find(items.getWindow().getDecorView(), "Home Jersey");
        // Climbs from the matching TextView up to the nearest ancestor with a click listener, the
        // grid item itself.
        while (!jersey.hasOnClickListeners()) {
            jersey = (View) jersey.getParent();
        }
        jersey.performClick();
        Intent shop = Screens.nextStarted(items);
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        // The shop item is opened with item id 21; 0 would mean the extra was missing.
        assertEquals(21L, shop.getLongExtra(
                "com.rensafen.tfc.components.home.shop.details.ShopDetailActivity.EXTRA_KEY_ITEM_ID", 0));
    }

    @Test
    public void anotherUsersItemOffersNoSale() throws Exception {
        Screens.signIn(component, "local-test-id-token");
        // Striker9 (id 2) owns the Golden Boots.
        Activity items = Screens.launch(new Intent(application, UserItemsActivity.class)
                .putExtra("com.rensafen.tfc.components.home.profile.userprofile.items.UserItemsActivity.EXTRA_KEY_USER_ID", 2L)
                .putExtra("com.rensafen.tfc.components.home.profile.userprofile.items.UserItemsActivity.EXTRA_KEY_PAYLOAD",
                        UserItemsPayload.FirstPayload.INSTANCE));
        Screens.waitUntil(() -> Screens.shownTexts(items).contains("Golden Boots"));
        View boots = find(items.getWindow().getDecorView(), "Golden Boots");
        // Climbs until an ancestor's subtree holds the sell button, that is the item's whole cell.
        while (boots.findViewById(R.id.button_sell) == null) {
            boots = (View) boots.getParent();
        }
        // The button exists in the cell but stays hidden for another user's item.
        assertFalse(boots.findViewById(R.id.button_sell).isShown());
    }

    /** The items row's count ("N items") among the list's rows. */
    private static TextView itemsCount(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView count = list.getChildAt(i).findViewById(R.id.text_items_count);
            // Exact match on "N item" or "N items": "3 items" passes, while a count such as "3
            // bags" from another row does not.
            if (count != null && count.getText().toString().matches("\\d+ items?")) {
                return count;
            }
        }
        // Null while no matching row is bound, which keeps the caller scrolling.
        return null;
    }

    private static View find(View view, String text) {
        // Whole-text match on TextViews, searched depth-first in child order; the first match
        // wins, null if none.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
