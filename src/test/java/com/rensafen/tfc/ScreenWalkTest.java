/*
 * Walks the app by touch from the launcher through sign-in and every home tab, then into a
 * challenge's details. The walk fails if a touched control has no size or lies outside the window.
 * Each touch sends a down and an up at the view's centre through the activity, so normal hit
 * testing picks the receiver, and then idles the main looper. Started-activity intents are drained
 * before each touch that should open a screen, so the intent read afterward comes from that touch.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.challenges.discovery.DiscoveryFragment;
import app.fragment.RankingFragment;
import app.userprofile.UserProfileFragment;

import com.rensafen.tfc.components.home.challenges.details.ChallengeDetailsActivity;
import com.rensafen.tfc.components.launcher.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import shop.main.ShopMainFragment;

/**
 * The walk from the start by touch on a phone of 360 by 740 dp: each control touched has a size,
 * lies on the screen and takes the touch (a view over it would take it instead).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest {

    @Test
    public void fromTheStartEachTouchReachesItsScreen() throws Exception {
        Screens.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Activity landing = Screens.launch(Screens.nextStarted(launcher));
        View google = landing.findViewById(R.id.button_login_google);
        Screens.waitUntil(() -> google.isShown() && google.isEnabled());
        // Pops queued started intents until none remain, so anything started while loading is not
        // mistaken for the screen the Google touch opens.
        while (shadowOf(landing).getNextStartedActivity() != null) {
        }
        touch(landing, google);

        FragmentActivity home = (FragmentActivity) Screens.launch(SignInTest.signIn(landing));
        Screens.waitUntil(() -> HomeTest.shownTab(home) instanceof DiscoveryFragment);
        // Touches each bottom-navigation item and waits for its fragment; ending on Play brings
        // back the discovery tab, where the challenge row is searched next.
        tab(home, R.id.menu_ranking, RankingFragment.class);
        tab(home, R.id.menu_shop, ShopMainFragment.class);
        tab(home, R.id.menu_profile, UserProfileFragment.class);
        tab(home, R.id.menu_play, DiscoveryFragment.class);

        Screens.waitUntil(() -> Screens.shownTexts(home).contains("Matchday Classic"));
        while (shadowOf(home).getNextStartedActivity() != null) {
        }
        touch(home, ShopTest.rowWithText(home.getWindow().getDecorView(), "Matchday Classic"));
        Intent next = Screens.nextStarted(home);
        assertEquals(ChallengeDetailsActivity.class.getName(), next.getComponent().getClassName());

        Activity details = Screens.launch(next);
        View join = details.findViewById(R.id.button_main);
        // Join is enabled before the challenge's rules have come; a user taps it once they show.
        Screens.waitUntil(() -> join.isShown() && join.isEnabled()
                && Screens.shownTexts(details).contains("Pick five players; the best team score wins."));
        touch(details, join);
        Screens.nextStarted(details);
    }

    private static void tab(FragmentActivity home, int menuId, Class<? extends Fragment> type) {
        // The item is looked up inside the bottom navigation view, so menuId must belong to that
        // menu.
        touch(home, home.findViewById(R.id.bottom_navigation_view).findViewById(menuId));
        Screens.waitUntil(() -> type.isInstance(HomeTest.shownTab(home)));
    }

    /** Checks that the view has a size and lies within the window, then touches its middle. */
    private static void touch(Activity activity, View view) {
        View window = activity.getWindow().getDecorView();
        // Names the view in failure messages by its resource entry name, or by its class when it
        // has no id.
        String name = view.getId() == View.NO_ID
                ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        // Window coordinates are compared with the decor view's size, so a view lying partly past
        // the window's edge fails here.
        assertTrue(name + " is off the screen", at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight());
        // For a view at (20, 600) sized 320 by 49, the touch lands at (180, 624.5); dividing by 2f
        // keeps the half pixel.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Both events share one down time and event time; dispatching through the activity lets a
        // view drawn on top take the touch instead.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            activity.dispatchTouchEvent(event);
            event.recycle();
        }
        // Runs posted work, such as click handlers and fragment transactions, before the caller's
        // next check.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
