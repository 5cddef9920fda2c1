package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ar.ArFragment;
import app.avatar.ArSceneRenderer;
import app.di.AppSingletonComponent;
import app.repository.Result;

import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.home.profile.userprofile.UserProfileActivity;
import com.rensafen.tfc.components.home.profile.userprofile.ar.ArActivity;

import java.util.Arrays;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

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
 * The AR avatar: the profile's "view AR" button starts the AR screen, which asks for the
 * camera; with it allowed, the session (an ARCore stand-in) tracks one floor plane where a tap places
 * the user's avatar, a pinch scales it, and the camera button shares a screenshot.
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

    /** The user's outfit, the AR screen with the camera allowed, and its session's first frames. */
    private ArFragment arSceneWithOutfit() throws Exception {
        String token = Screens.signIn(component, "local-ar-id-token");
        Screens.send("PUT", "tfc-users/inital-setup", token,
                "{\"bodyType\":\"MALE\",\"outfit\":{\"name\":\"AR kit\",\"items\":[33]}}");
        Activity screen = arScreen("local-ar-id-token");
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        answerPermissions(screen, PackageManager.PERMISSION_GRANTED);
        return (ArFragment) ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void withTheCameraAllowedTheOutfitLoadsAndTheSessionsFramesShowTheCamera() throws Exception {
        ArFragment fragment = arSceneWithOutfit();
        // The outfit's model is loaded into the AR scene, and the screen stays for the camera.
        Screens.waitUntil(() -> !fragment.arSceneRenderer.getAssets().isEmpty());
        assertFalse(fragment.requireActivity().isFinishing());
        // The first frame of the session sizes the surface to the camera image and shows it.
        View surface = fragment.requireView().findViewById(R.id.surface_view);
        Screens.waitUntil(() -> surface.getVisibility() == View.VISIBLE && surface.getWidth() > 0);
    }

    /** An existing user's default outfit is the avatar the AR screen loads. */
    @Test
    public void anExistingUsersDefaultOutfitLoads() throws Exception {
        Activity screen = arScreen("local-test-id-token");
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        answerPermissions(screen, PackageManager.PERMISSION_GRANTED);
        ArFragment fragment = (ArFragment) ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0);
        Screens.waitUntil(() -> !fragment.arSceneRenderer.getAssets().isEmpty());
    }

    /** A model's embedded data URI whose payload is not base64 loads as a Failure, not a crash. */
    @Test
    public void aBadBase64DataUriLoadsAsAFailure() throws Exception {
        Object loaded = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                component.getResourceLoader().loadBuffer("data:application/octet-stream;base64,A", false, continuation));
        assertTrue(loaded instanceof Result.Failure);
    }

    /** A tap on the floor the session tracks places the avatar there; a pinch scales it. */
    @Test
    public void aTapOnTheFloorPlacesTheAvatarAndAPinchScalesIt() throws Exception {
        ArFragment fragment = arSceneWithOutfit();
        ArSceneRenderer renderer = fragment.arSceneRenderer;
        View surface = fragment.requireView().findViewById(R.id.surface_view);
        Screens.waitUntil(() -> !renderer.getAssets().isEmpty() && surface.getWidth() > 0);
        float x = surface.getWidth() / 2f, y = surface.getHeight() * 0.8f;
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(renderer.getHasAnchor());
        int root = renderer.getAssets().get(0).getRoot();
        float[] placed = new float[1];
        Screens.waitUntil(() -> (placed[0] = renderer.getEngine().getTransformManager().getTransform(root, null)[0]) != 1f);
        // Two fingers spread apart: the avatar grows.
        pinch(surface, x, y, 100f, 200f, 300f);
        Screens.waitUntil(() -> renderer.getEngine().getTransformManager().getTransform(root, null)[0] > placed[0]);
    }

    private static void pinch(View surface, float x, float y, float... spreads) {
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[1].id = 1;
        long t = 1000;
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        int action = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        for (float spread : spreads) {
            MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            coords[0].x = x - spread;
            coords[0].y = y;
            coords[1].x = x + spread;
            coords[1].y = y;
            t += 300;
            surface.dispatchTouchEvent(MotionEvent.obtain(1000, t, action, 2, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0));
            action = MotionEvent.ACTION_MOVE;
        }
    }

    /** The camera button shares a screenshot of the scene through the share chooser. */
    @Test
    public void theCameraButtonSharesAScreenshot() throws Exception {
        ArFragment fragment = arSceneWithOutfit();
        View surface = fragment.requireView().findViewById(R.id.surface_view);
        Screens.waitUntil(() -> surface.getWidth() > 0);
        fragment.requireView().findViewById(R.id.button_camera).performClick();
        Intent[] chooser = new Intent[1];
        Screens.waitUntil(() -> (chooser[0] = shadowOf(fragment.requireActivity()).getNextStartedActivity()) != null
                && Intent.ACTION_CHOOSER.equals(chooser[0].getAction()));
        Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
