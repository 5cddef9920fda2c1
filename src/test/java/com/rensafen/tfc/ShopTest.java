/*
 * Drives the Shop tab of Home in Robolectric after signing in through the app's own auth service,
 * then checks what the landing page, the category sheet, search and pull-to-refresh show. Each
 * test reaches the tab through openShopTab. That method starts the launcher, follows it to Home,
 * selects the Shop menu item and then the Shop page, flushing fragment transactions so the
 * ShopMainFragment is attached. The helpers texts, rowWithText and changes read the screen back.
 * texts gathers shown text, rowWithText finds the innermost list row holding a text, and changes
 * records adapter notifications so a test can tell an in-place update from a remove and insert.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.auth2.AuthService;
import app.di.AppSingletonComponent;
import app.repository.Result;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.home.HomeActivity;
import com.rensafen.tfc.components.home.shop.coins.EldeLinActivity;
import com.rensafen.tfc.components.launcher.LauncherActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shop.category.ShopCategoryFragment;
import shop.main.ShopMainFragment;

/**
 * The Shop tab of Home: the landing page with its shops, the category sheet and a
 * sub-category's items, and a search that finds nothing; signed in as the stand-in server's test
 * account.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /**
     * The app's singleton component, kept from setUp so a test can reach its services or sign in
     * again.
     */
    private AppSingletonComponent component;

    @Before
    public void setUp() throws Exception {
        // Called first in setUp, ahead of the sign-in and of any screen launch.
        Screens.server();
        TFCApplication application = (TFCApplication) RuntimeEnvironment.getApplication();
        component = (AppSingletonComponent) application.generatedComponent();
        // runBlocking turns the auth flow into a single value: FlowKt.first takes the flow's first
        // emission and the block waits for it, so setUp returns only once the result is in hand.
        // The cast to Result.Success makes a failed sign-in stop setUp with a ClassCastException
        // instead of leaving the session empty.
        Result<?> signIn = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                FlowKt.first(component.getAuthService().signInWithGoogle("local-test-id-token"), continuation));
        // openShopTab asserts that the launcher goes on to Home, which relies on this saved
        // session.
        component.getUserSession().saveUser((AuthService.AuthToken) ((Result.Success<?>) signIn).getValue());
    }

    @Test
    public void theShopTabShowsTheShopsAndACategorysItems() throws Exception {
        ShopMainFragment shop = openShopTab();
        // Waiting on the first shop's name makes sure the shop list has loaded before the header
        // and the second shop are checked.
        Screens.waitUntil(() -> texts(shop.requireView()).contains("Club Store"));
        // The header's title stands beside its back arrow, the coins beside the coin icon.
        assertEquals(shop.getString(R.string.text_shop), ((TextView) shop.requireView().findViewById(R.id.text_view_direction)).getText().toString());
        assertTrue(texts(shop.requireView()).contains("Night Collection"));

        // img_cat opens the category sheet as a child fragment of the shop, which is then looked
        // up by its navigator's tag.
        click(shop.requireView().findViewById(R.id.img_cat));
        // A one-element array lets the waitUntil lambda store the sheet it finds, since a lambda
        // cannot assign a local variable.
        ShopCategoryFragment[] sheet = new ShopCategoryFragment[1];
        // The condition checks, in order, that the fragment exists, that its view is created and
        // that its categories have loaded. Testing getView before requireView avoids an
        // IllegalStateException while the sheet is still being built.
        Screens.waitUntil(() -> (sheet[0] = (ShopCategoryFragment) shop.getChildFragmentManager().findFragmentByTag(
                "com.rensafen.tfc.components.home.shop.category.ShopCategoryNavigator.SHOP_CATEGORY_NAVIGATOR_TAG")) != null
                && sheet[0].getView() != null && texts(sheet[0].requireView()).contains("Apparel"));

        // The category row opens its sub-categories; picking one closes the sheet and lists its items.
        click(rowWithText(sheet[0].requireView(), "Apparel"));
        Screens.waitUntil(() -> texts(sheet[0].requireView()).contains("Boots"));
        click(rowWithText(sheet[0].requireView(), "Boots"));
        // The sheet's view turning null shows that it was dismissed, and Golden Boots is the item
        // expected under Boots.
        Screens.waitUntil(() -> sheet[0].getView() == null && texts(shop.requireView()).contains("Golden Boots"));
        // Home Jersey must be absent, so the list shows only the picked sub-category and not every
        // item.
        assertFalse(texts(shop.requireView()).contains("Home Jersey"));
    }

    @Test
    public void aSearchThatFindsNothingShowsTheEmptyShop() throws Exception {
        ShopMainFragment shop = openShopTab();
        // The icon is waited on until shown, because click asserts that the view handled the
        // click.
        Screens.waitUntil(() -> shop.requireView().findViewById(R.id.img_search).isShown());
        click(shop.requireView().findViewById(R.id.img_search));
        // edit_query can be absent until the search opens, so the null check comes before isShown.
        Screens.waitUntil(() -> shop.requireView().findViewById(R.id.edit_query) != null
                && shop.requireView().findViewById(R.id.edit_query).isShown());

        EditText query = shop.requireView().findViewById(R.id.edit_query);
        query.setText("jersey");
        // A match must show before the second query is typed. Otherwise the empty text could be
        // the list's state before any results loaded.
        Screens.waitUntil(() -> texts(shop.requireView()).contains("Home Jersey"));
        query.setText("no such thing");
        String empty = shop.getString(R.string.text_shop_empty);
        // The empty message is read from resources, so the check follows whatever string the app
        // uses.
        Screens.waitUntil(() -> texts(shop.requireView()).contains(empty));
        assertFalse(texts(shop.requireView()).contains("Home Jersey"));
    }

    @Test
    public void aNewSearchUpdatesTheResultHeaderInPlace() throws Exception {
        ShopMainFragment shop = openShopTab();
        EditText query = search(shop, "jersey");
        // The row's parent is the RecyclerView of results. The observer is attached only after the
        // first results show, so it records just the changes made by the next query.
        List<String> changes = changes((RecyclerView) rowWithText(shop.requireView(), "Home Jersey").getParent());
        query.setText("jerse");
        // With one match for the query jerse, the header is the plural string for quantity 1,
        // formatted with 1 and "jerse".
        String header = shop.getResources().getQuantityString(R.plurals.text_item_count_search_filter, 1, 1, "jerse");
        Screens.waitUntil(() -> texts(shop.requireView()).contains(header));
        // The header row stays and takes the new query; it is not removed and inserted again.
        assertTrue(changes.toString(), changes.contains("changed 0"));
        assertFalse(changes.toString(), changes.contains("removed 0"));
    }

    @Test
    public void anItemThatChangesStaysInTheResultsAndIsUpdated() throws Exception {
        // This sign-in returns a token for the direct server call below.
        String token = Screens.signIn(component, "local-test-id-token");
        ShopMainFragment shop = openShopTab();
        EditText query = search(shop, "jersey");
        List<String> changes = changes((RecyclerView) rowWithText(shop.requireView(), "Home Jersey").getParent());
        // One edition is bought, so the Home Jersey comes back with one fewer available.
        Screens.send("POST", "items/buy/21", token, "{}");
        // Typing a new query forces a new search, which brings the bought item back with its new
        // contents.
        query.setText("jerse");
        String header = shop.getResources().getQuantityString(R.plurals.text_item_count_search_filter, 1, 1, "jerse");
        Screens.waitUntil(() -> texts(shop.requireView()).contains(header));
        // The same item with new contents: its row is updated, not removed and inserted again.
        assertTrue(changes.toString(), changes.contains("changed 1"));
        assertFalse(changes.toString(), changes.contains("removed 1"));
    }

    @Test
    public void theShopTabOpensNoOtherScreen() throws Exception {
        // Home is built here without openShopTab, because the test must check every activity Home
        // starts while it stays on the drop page.
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        FragmentActivity home = (FragmentActivity) Screens.launch(Screens.nextStarted(launcher, HomeActivity.class));
        BottomNavigationView tabs = home.findViewById(R.id.bottom_navigation_view);
        Screens.waitUntil(tabs::isShown);
        tabs.setSelectedItemId(R.id.menu_shop);
        // The drop page is laid out; its buy button alone opens the coin packs (CoinPacksTest).
        Screens.waitUntil(() -> home.findViewById(R.id.button_buy) != null && home.findViewById(R.id.button_buy).isShown());
        // A fixed idle of 3000 lets delayed starts happen before the loop below drains them.
        StartTest.idleFor(3000);
        // Home may open the account's airdrop inbox; nothing opens the coin packs.
        for (Intent started; (started = shadowOf(home).getNextStartedActivity()) != null; ) {
            assertFalse(EldeLinActivity.class.getName().equals(started.getComponent().getClassName()));
        }
    }

    @Test
    public void pullingTheShopsToRefreshReloadsThemAndStopsTheSpinner() throws Exception {
        ShopMainFragment shop = openShopTab();
        Screens.waitUntil(() -> texts(shop.requireView()).contains("Club Store"));
        // The shop row is only a starting point; climbing its parents finds the SwipeRefreshLayout
        // that wraps the list. If none wraps it, getParent eventually returns a non-View parent
        // and the cast throws.
        View list = rowWithText(shop.requireView(), "Club Store");
        while (!(list instanceof SwipeRefreshLayout)) {
            list = (View) list.getParent();
        }
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list;
        // A pull turns the widget's spinner on, then calls its listener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // setRefreshing(true) followed by onRefresh reproduces a pull without a touch gesture. The
        // wait passes once the app turns the spinner off after reloading.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        Screens.waitUntil(() -> !swipe.isRefreshing());
    }

    /** Starts the program signed in, waits for Home and selects its Shop tab. */
    static ShopMainFragment openShopTab() throws Exception {
        // Fails fast if the launcher goes anywhere but Home, for example when no session was
        // saved.
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = Screens.nextStarted(launcher);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity home = (FragmentActivity) Screens.launch(next);
        BottomNavigationView tabs = home.findViewById(R.id.bottom_navigation_view);
        Screens.waitUntil(tabs::isShown);
        tabs.setSelectedItemId(R.id.menu_shop);
        // Selecting a tab queues fragment transactions. executePending runs them through every
        // child manager, so find can see the ShopMainFragment at once.
        executePending(home.getSupportFragmentManager());
        ShopMainFragment shop = find(home.getSupportFragmentManager().getFragments());
        assertNotNull(shop);
        // The tab opens on its drop page (DropListTest); the Shop page of the tab's menu is picked.
        click(shop.requireView().findViewById(R.id.text_shop));
        executePending(shop.getChildFragmentManager());
        return shop;
    }

    /** Opens the search field of the Shop tab and types the text; waits for the Home Jersey to be found. */
    private static EditText search(ShopMainFragment shop, String text) {
        click(shop.requireView().findViewById(R.id.img_search));
        Screens.waitUntil(() -> shop.requireView().findViewById(R.id.edit_query) != null
                && shop.requireView().findViewById(R.id.edit_query).isShown());
        EditText query = shop.requireView().findViewById(R.id.edit_query);
        query.setText(text);
        // Waiting on Home Jersey assumes the typed text matches it; every caller passes "jersey".
        Screens.waitUntil(() -> texts(shop.requireView()).contains("Home Jersey"));
        return query;
    }

    /** Records the rows the list's adapter reports as changed, removed or inserted from now on. */
    private static List<String> changes(RecyclerView list) {
        List<String> changes = new ArrayList<>();
        // Each entry keeps only the start position, so a range of several rows counts once, and
        // moves are not recorded at all.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                changes.add("changed " + positionStart);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                changes.add("removed " + positionStart);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                changes.add("inserted " + positionStart);
            }
        });
        return changes;
    }

    /**
     * Flushes this manager and then each child manager, depth first, because a transaction in a
     * parent can add children that have pending transactions of their own.
     */
    private static void executePending(FragmentManager manager) {
        manager.executePendingTransactions();
        for (Fragment fragment : manager.getFragments()) {
            executePending(fragment.getChildFragmentManager());
        }
    }

    /**
     * A fragment is checked before its children, and the first match in list order wins. Returns
     * null when no ShopMainFragment is found anywhere in the tree.
     */
    private static ShopMainFragment find(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof ShopMainFragment) {
                return (ShopMainFragment) fragment;
            }
            ShopMainFragment child = find(fragment.getChildFragmentManager().getFragments());
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    static void click(View view) {
        // performClick returns true only when a click listener ran, so the assertion catches a
        // view that has no handler.
        assertTrue(view.performClick());
    }

    /** The list row (a direct child of a list) that holds the text. */
    static View rowWithText(View root, String text) {
        // rows adds each RecyclerView child after its own descendants, so scanning in order
        // returns the innermost row that holds the text. The row returned is the list's direct
        // child, not the text view itself.
        List<View> rows = new ArrayList<>();
        rows(root, rows);
        for (View row : rows) {
            if (texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static void rows(View view, List<View> rows) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // Inner lists first, so the innermost row with the text is found.
                rows(child, rows);
                if (view instanceof RecyclerView) {
                    rows.add(child);
                }
            }
        }
    }

    /** The texts of the shown text views under the view. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Hidden views and everything under them are skipped, because isShown also requires every
        // ancestor to be visible. This way text in a closed sheet or a gone row is not counted.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Null and empty texts are left out of the list.
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
