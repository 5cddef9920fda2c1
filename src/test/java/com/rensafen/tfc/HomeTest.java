/*
 * Drives Home's bottom navigation and checks which fragment the tab container shows. home signs
 * in, runs the launcher and launches the activity the launcher starts. shownTab looks through
 * HomeFragment's child manager for the visible fragment in the container. tap clicks a menu item,
 * waits until shownTab has the given type and then checks the bar's selection. home, shownTab and
 * tap are package-visible statics that other tests can reuse.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.auth2.AuthService;
import app.challenges.discovery.DiscoveryFragment;
import app.di.AppSingletonComponent;
import app.fragment.RankingFragment;
import app.home.presenter.HomeFragment;
import app.repository.Result;
import app.userprofile.UserProfileFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.launcher.LauncherActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Home: the bottom tabs switch the child fragment in the container. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        Screens.server();
    }

    /** Signs the stand-in server's test account in and follows the start to Home. */
    static FragmentActivity home() throws Exception {
        AppSingletonComponent component = (AppSingletonComponent)
                ((TFCApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        // The session must be saved before the launcher is built, because the launcher picks the
        // next screen as it starts. The cast assumes the sign-in succeeded.
        Result<?> signIn = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                FlowKt.first(component.getAuthService().signInWithGoogle("local-test-id-token"), continuation));
        component.getUserSession().saveUser((AuthService.AuthToken) ((Result.Success<?>) signIn).getValue());
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = Screens.nextStarted(launcher);
        return (FragmentActivity) Screens.launch(next);
    }

    /** The fragment the Home screen shows in its tab container. */
    static Fragment shownTab(FragmentActivity home) {
        // Only direct children of HomeFragment that sit in the container and are visible count, so
        // a tab fragment kept hidden there is skipped. Before Home is attached this returns null,
        // which keeps the waits polling.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                    if (child.isVisible() && child.getId() == R.id.home_container) {
                        return child;
                    }
                }
            }
        }
        return null;
    }

    /** Taps the bottom bar's item and waits until the container shows a fragment of that type. */
    static Fragment tap(FragmentActivity home, int menuId, Class<? extends Fragment> type) {
        BottomNavigationView tabs = home.findViewById(R.id.bottom_navigation_view);
        // The click goes to the item's own view, found by its id inside the bar, so the bar's
        // click handling runs. The selected-item check afterwards confirms that the bar followed
        // the click.
        tabs.findViewById(menuId).performClick();
        Screens.waitUntil(() -> type.isInstance(shownTab(home)));
        assertEquals(menuId, tabs.getSelectedItemId());
        // shownTab is called again after the wait and returns the fragment that matched.
        return shownTab(home);
    }

    @Test
    public void eachTabOpensItsScreen() throws Exception {
        FragmentActivity home = home();
        // Play is the tab shown first. The sequence ends back on Play, and the final check asserts
        // that the revisited fragment is resumed again.
        Screens.waitUntil(() -> shownTab(home) instanceof DiscoveryFragment);
        tap(home, R.id.menu_ranking, RankingFragment.class);
        tap(home, R.id.menu_profile, UserProfileFragment.class);
        tap(home, R.id.menu_play, DiscoveryFragment.class);
        assertTrue(shownTab(home).isResumed());
    }
}
