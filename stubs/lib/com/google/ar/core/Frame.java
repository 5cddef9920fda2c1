// Stand-in for ARCore's com.google.ar.core.Frame (Google Play Services for AR, native code that cannot run on the
// JVM): only the members the app calls. The session has no camera;
// once a frame is updated it tracks one horizontal plane 1 m below and in front of the camera.
package com.google.ar.core;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class Frame {
    private final Camera camera = new Camera();

    public Camera getCamera() { return camera; }
    private final int widthPx;
    private final int heightPx;

    Frame(int widthPx, int heightPx) {
        this.widthPx = widthPx;
        this.heightPx = heightPx;
    }

    /**
     * Casts the ray through the pixel from the camera at the origin (looking down -z, 60 degree
     * vertical field of view) onto the plane y = -1; a ray that points downward hits it.
     */
    public List<HitResult> hitTest(float xPx, float yPx) {
        if (widthPx <= 0 || heightPx <= 0) return Collections.emptyList();
        float tan = (float) Math.tan(Math.toRadians(30));
        float dy = (1f - 2f * yPx / heightPx) * tan;
        float dx = (2f * xPx / widthPx - 1f) * tan * widthPx / heightPx;
        if (!(dy < 0f)) return Collections.emptyList();
        float t = Plane.FLOOR_Y / dy;
        Pose hit = new Pose(new float[] {dx * t, Plane.FLOOR_Y, -t}, new float[] {0f, 0f, 0f, 1f});
        return Collections.singletonList(new HitResult(Plane.FLOOR, hit));
    }

    /**
     * Reports the floor as updated on every frame, where ARCore lists only the trackables that
     * changed in that frame.
     */
    @SuppressWarnings("unchecked")
    public <T extends Trackable> Collection<T> getUpdatedTrackables(Class<T> filterType) {
        return filterType == Plane.class ? (Collection<T>) Collections.singletonList(Plane.FLOOR) : Collections.emptyList();
    }
}
