package com.rensafen.tfc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ar.ArFragment;
import app.di.AppSingletonComponent;

import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.home.profile.userprofile.UserProfileActivity;
import com.rensafen.tfc.components.home.profile.userprofile.ar.ArActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Job 54, the AR avatar: the profile's "view AR" button starts the AR screen, which asks for the
 * camera; ARCore and Filament are stand-ins, so the session finds no plane to place the avatar on.
 */
@RunWith(RobolectricTestRunner.class)
public class ArAvatarTest {
    private TFCApplication application;
    private AppSingletonComponent component;
    private ActivityController<ArActivity> controller;

    @Before
    public void setUp() {
        Screens.server();
        application = (TFCApplication) RuntimeEnvironment.getApplication();
        component = (AppSingletonComponent) application.generatedComponent();
        // The frame loop reads the activity's display, which Robolectric gives only to activity contexts.
        System.setProperty("robolectric.createActivityContexts", "true");
    }

    /** Leaves the AR screen (pause, stop), which ends its frame loop; it would run on into the next test. */
    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop();
        }
        System.clearProperty("robolectric.createActivityContexts");
    }

    /** From the profile's "view AR" button to the AR screen, which asks for the camera. */
    private Activity arScreen(String idToken) throws Exception {
        Screens.signIn(component, idToken);
        Activity profile = Screens.launch(new Intent(application, UserProfileActivity.class));
        View[] ar = new View[1];
        Screens.waitUntil(() -> (ar[0] = profile.findViewById(R.id.button_view_ar)) != null && ar[0].isShown());
        ar[0].performClick();
        controller = Robolectric.buildActivity(ArActivity.class, Screens.nextStarted(profile, ArActivity.class)).setup();
        Activity screen = controller.get();
        Screens.waitUntil(() -> shadowOf(screen).getLastRequestedPermission() != null);
        assertTrue(Arrays.asList(shadowOf(screen).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.CAMERA));
        return screen;
    }

    private static void answerPermissions(Activity screen, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    @Test
    public void theProfilesViewArButtonOpensTheArScreenAskingForTheCamera() throws Exception {
        Activity screen = arScreen("local-test-id-token");
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aRefusedCameraShowsTheHandMotionHint() throws Exception {
        Activity screen = arScreen("local-test-id-token");
        answerPermissions(screen, PackageManager.PERMISSION_DENIED);
        Screens.waitUntil(() -> screen.findViewById(R.id.image_hand_motion).getVisibility() == View.VISIBLE);
    }

    @Test
    public void withTheCameraAllowedTheUsersOutfitLoadsAndTheScreenStays() throws Exception {
        String token = Screens.signIn(component, "local-ar-id-token");
        Screens.send("PUT", "tfc-users/inital-setup", token,
                "{\"bodyType\":\"MALE\",\"outfit\":{\"name\":\"AR kit\",\"items\":[33]}}");
        Activity screen = arScreen("local-ar-id-token");
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        answerPermissions(screen, PackageManager.PERMISSION_GRANTED);
        // The outfit's model is loaded into the AR scene, and the screen stays for the camera.
        ArFragment fragment = (ArFragment) ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0);
        Screens.waitUntil(() -> !fragment.arSceneRenderer.getAssets().isEmpty());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theCameraButtonStartsTheArSessionAndItsFrames() throws Exception {
        Activity screen = arScreen("local-test-id-token");
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        answerPermissions(screen, PackageManager.PERMISSION_GRANTED);
        screen.findViewById(R.id.button_camera).performClick();
        // The first frame of the session sizes the surface to the camera image and shows it.
        View surface = screen.findViewById(R.id.surface_view);
        Screens.waitUntil(() -> surface.getVisibility() == View.VISIBLE);
    }
}
