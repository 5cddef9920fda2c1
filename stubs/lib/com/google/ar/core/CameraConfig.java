// Stand-in for ARCore's com.google.ar.core.CameraConfig (Google Play Services for AR, native code that cannot run on the
// JVM): only the members the app calls. The session has no camera and finds no planes.
package com.google.ar.core;

public class CameraConfig {
    public enum TargetFps { TARGET_FPS_30, TARGET_FPS_60 }

    public String getCameraId() { return "0"; }
}
