// Stand-in for ARCore's com.google.ar.core.CameraConfigFilter (Google Play Services for AR, native code that cannot run on the
// JVM): only the members the app calls. The session has no camera and finds no planes.
package com.google.ar.core;

import java.util.EnumSet;

public class CameraConfigFilter {
    public CameraConfigFilter(Session session) {}

    /**
     * Ignored; ARCore keeps only configs with these rates.
     */
    public CameraConfigFilter setTargetFps(EnumSet<CameraConfig.TargetFps> fps) { return this; }
}
