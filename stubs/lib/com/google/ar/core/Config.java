// Stand-in for ARCore's com.google.ar.core.Config (Google Play Services for AR, native code that cannot run on the
// JVM): only the members the app calls. The session has no camera and finds no planes.
package com.google.ar.core;

public class Config {
    public enum UpdateMode { BLOCKING, LATEST_CAMERA_IMAGE }
    public enum DepthMode { DISABLED, AUTOMATIC, RAW_DEPTH_ONLY }

    private UpdateMode updateMode = UpdateMode.BLOCKING;
    private DepthMode depthMode = DepthMode.DISABLED;

    public Config setUpdateMode(UpdateMode mode) { updateMode = mode; return this; }
    public UpdateMode getUpdateMode() { return updateMode; }
    public Config setDepthMode(DepthMode mode) { depthMode = mode; return this; }
    public DepthMode getDepthMode() { return depthMode; }
}
