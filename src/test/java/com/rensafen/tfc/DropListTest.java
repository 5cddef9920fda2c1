/*
 * Follows the path from the launcher to Home, then to the Shop tab's drops page and on to a drop's
 * details. The test starts the local server and signs in, so the launcher forwards to Home. It
 * then selects the shop tab and searches the fragment tree for the resumed drops page until its
 * list shows the seeded drop. A tap on that row must start the drop details activity. find walks
 * the fragments depth-first because the drops page sits inside nested child fragment managers.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.di.AppSingletonComponent;
import app.drop.ui.DropFragment2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.home.HomeActivity;
import com.rensafen.tfc.components.home.shop.drop.dropdetails.DropDetailsActivity;
import com.rensafen.tfc.components.launcher.LauncherActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The drops list, the Shop tab's first page, signed in as the stand-in server's test account. */
@RunWith(RobolectricTestRunner.class)
public class DropListTest {

    @Test
    public void theShopTabListsTheDropsAndATapOpensItsDetails() throws Exception {
        Screens.server();
        Screens.signIn((AppSingletonComponent) ((TFCApplication) RuntimeEnvironment.getApplication()).generatedComponent(),
                "local-test-id-token");
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = Screens.nextStarted(launcher);
        // Checking the class of the next intent confirms that, with a signed-in user saved, the
        // launcher goes on to Home.
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity home = (FragmentActivity) Screens.launch(next);
        BottomNavigationView tabs = home.findViewById(R.id.bottom_navigation_view);
        Screens.waitUntil(tabs::isShown);
        tabs.setSelectedItemId(R.id.menu_shop);

        // A one-element array lets the wait lambda keep the page it finds, for the click after the
        // wait.
        DropFragment2[] page = new DropFragment2[1];
        Screens.waitUntil(() -> (page[0] = find(home.getSupportFragmentManager().getFragments())) != null
                && page[0].getView() != null && ShopTest.texts(page[0].requireView()).contains("Golden Boots Drop"));

        // The row is found by its visible text, so the wait above must have seen that text before
        // the click.
        ShopTest.click(ShopTest.rowWithText(page[0].requireView(), "Golden Boots Drop"));
        assertEquals(DropDetailsActivity.class.getName(), Screens.nextStarted(home).getComponent().getClassName());
    }

    /**
     * The walk is depth-first: it checks each fragment, then recurses into that fragment's child
     * manager before moving on to the next sibling. It returns the first resumed DropFragment2, or
     * null when there is none, and a null keeps the wait polling. Requiring isResumed skips
     * instances that are in a manager but not resumed.
     */
    private static DropFragment2 find(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof DropFragment2 && fragment.isResumed()) {
                return (DropFragment2) fragment;
            }
            DropFragment2 child = find(fragment.getChildFragmentManager().getFragments());
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
