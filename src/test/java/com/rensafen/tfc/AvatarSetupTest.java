/*
 * Drives the avatar onboarding screens in order under Robolectric. Each test launches a screen,
 * waits for its control to show, clicks it and takes the screen started next, then launches that
 * intent to carry on the chain. setUp starts the server through Screens and keeps the application
 * for building the first intents. framesRunAgain undoes the Choreographer pause that the first
 * test sets, so a test that pauses frames does not leave them paused. The body, skin and type
 * screens form one chain, and the dresser is checked on its own.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.onboarding.body.OnBoardingBodyActivity;
import com.rensafen.tfc.components.onboarding.dresser.DresserActivity;
import com.rensafen.tfc.components.onboarding.skin.OnBoardingSkinActivity;
import com.rensafen.tfc.components.onboarding.type.OnBoardingTypeActivity;
import com.rensafen.tfc.components.onboarding.username.OnBoardingUsernameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The avatar set-up: body, skin, type and dresser, each going on as its navigator
 * says. Nothing in the program opens the body, skin or dresser screens, so they are started as
 * their navigators start them.
 */
@RunWith(RobolectricTestRunner.class)
public class AvatarSetupTest {
    /**
     * Context for the intents that start each chain; the later screens come from the intents each
     * screen starts.
     */
    private TFCApplication application;

    @Before
    public void setUp() {
        Screens.server();
        application = (TFCApplication) RuntimeEnvironment.getApplication();
    }

    @After
    public void framesRunAgain() {
        ShadowChoreographer.setPaused(false);
    }

    @Test
    public void theBodyGoesOnToTheSkinTheSkinToTheTypeAndTheTypeToTheUsername() throws Exception {
        // The steps' endless title strips would scroll in every frame Robolectric runs (see
        // UsernameTest): no frames run here, the screens' work runs on the looper.
        ShadowChoreographer.setPaused(true);
        Activity body = Screens.launch(new Intent(application, OnBoardingBodyActivity.class));
        Screens.waitUntil(() -> body.findViewById(R.id.img_avatar_right).isShown());
        body.findViewById(R.id.img_avatar_right).performClick();
        // Both avatar sides must lead to the skin screen. The right one is checked here, then the
        // left one is clicked, and the intent it starts is the one launched below.
        Screens.nextStarted(body, OnBoardingSkinActivity.class);
        body.findViewById(R.id.img_avatar_left).performClick();

        Activity skin = Screens.launch(Screens.nextStarted(body, OnBoardingSkinActivity.class));
        Screens.waitUntil(() -> skin.findViewById(R.id.button_continue).isShown());
        skin.findViewById(R.id.button_continue).performClick();
        Intent type = Screens.nextStarted(skin, OnBoardingTypeActivity.class);

        Activity types = Screens.launch(type);
        // One layout pass, as a frame would run it, puts the pager's avatars in place.
        android.view.View screen = types.getWindow().getDecorView();
        // With frames paused nothing lays the window out, so the decor view is measured at exactly
        // 480 by 800 pixels and laid out at that size before the pager is read.
        screen.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        Screens.waitUntil(() -> types.findViewById(R.id.button_continue).isShown());
        androidx.viewpager2.widget.ViewPager2 pager = types.findViewById(R.id.view_pager2);
        // The type pager must offer more than one avatar page, or there is nothing to choose
        // between.
        assertTrue(pager.getAdapter().getItemCount() > 1);
        types.findViewById(R.id.button_continue).performClick();
        Screens.nextStarted(types, OnBoardingUsernameActivity.class);
    }

    @Test
    public void theDresserGoesOnToTheUsername() throws Exception {
        Activity dresser = Screens.launch(new Intent(application, DresserActivity.class));
        Screens.waitUntil(() -> dresser.findViewById(R.id.button_lets_go).isShown());
        dresser.findViewById(R.id.button_lets_go).performClick();
        Screens.nextStarted(dresser, OnBoardingUsernameActivity.class);
    }
}
