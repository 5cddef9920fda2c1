package com.rensafen.tfc;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.di.AppSingletonComponent;

import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.home.profile.userprofile.UserProfileActivity;
import com.rensafen.tfc.components.home.profile.userprofile.ar.ArActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 54, the AR avatar: the profile's "view AR" button starts the AR screen. */
@RunWith(RobolectricTestRunner.class)
public class ArAvatarTest {

    @Test
    public void theProfilesViewArButtonOpensTheArScreen() throws Exception {
        Screens.server();
        TFCApplication application = (TFCApplication) RuntimeEnvironment.getApplication();
        AppSingletonComponent component = (AppSingletonComponent) application.generatedComponent();
        Screens.signIn(component, "local-test-id-token");
        Activity profile = Screens.launch(new Intent(application, UserProfileActivity.class));
        View[] ar = new View[1];
        Screens.waitUntil(() -> (ar[0] = profile.findViewById(R.id.button_view_ar)) != null && ar[0].isShown());
        ar[0].performClick();

        Intent next = Screens.nextStarted(profile, ArActivity.class);
        assertTrue(next.getComponent().getClassName().endsWith(".ar.ArActivity"));
        Activity screen = Screens.launch(next);
        Screens.waitUntil(() -> screen.getWindow().getDecorView().isShown());
    }
}
