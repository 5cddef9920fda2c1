// Stand-in for ARCore's com.google.ar.core.Frame (Google Play Services for AR, native code that cannot run on the
// JVM): only the members the app calls. The session has no camera and finds no planes.
package com.google.ar.core;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class Frame {
    private final Camera camera = new Camera();

    public Camera getCamera() { return camera; }
    public List<HitResult> hitTest(float xPx, float yPx) { return Collections.emptyList(); }
    public <T extends Trackable> Collection<T> getUpdatedTrackables(Class<T> filterType) { return Collections.emptyList(); }
}
