// Stand-in for ARCore's com.google.ar.core.Session (Google Play Services for AR, native code that cannot run on the
// JVM): only the members the app calls. The session has no camera;
// once a frame is updated it tracks one horizontal plane 1 m below and in front of the camera.
package com.google.ar.core;

import android.content.Context;

import com.google.ar.core.exceptions.CameraNotAvailableException;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class Session {
    public enum Feature { FRONT_CAMERA, SHARED_CAMERA }

    private final Config config = new Config();
    private CameraConfig cameraConfig = new CameraConfig();

    public Session(Context context, Set<Feature> features) {}

    /**
     * Ignores the filter, giving only the current config; ARCore lists all configs matching it.
     */
    public List<CameraConfig> getSupportedCameraConfigs(CameraConfigFilter filter) {
        return Collections.singletonList(cameraConfig);
    }

    public CameraConfig getCameraConfig() { return cameraConfig; }
    public void setCameraConfig(CameraConfig cameraConfig) { this.cameraConfig = cameraConfig; }
    public Config getConfig() { return config; }
    public void resume() throws CameraNotAvailableException {}
    public void pause() {}
    public void close() {}
    public void setCameraTextureName(int textureId) {}
    public void setDisplayGeometry(int displayRotation, int widthPx, int heightPx) {
        this.widthPx = widthPx;
        this.heightPx = heightPx;
    }

    private int widthPx;
    private int heightPx;

    private boolean tracking;

    /**
     * Returns at once with no camera image, where ARCore's update can wait for one.
     */
    public Frame update() throws CameraNotAvailableException {
        tracking = true;
        return new Frame(widthPx, heightPx);
    }

    @SuppressWarnings("unchecked")
    public <T extends Trackable> Collection<T> getAllTrackables(Class<T> filterType) {
        return tracking && filterType == Plane.class ? (Collection<T>) Collections.singletonList(Plane.FLOOR) : Collections.emptyList();
    }
}
