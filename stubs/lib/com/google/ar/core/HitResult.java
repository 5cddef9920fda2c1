// Stand-in for ARCore's com.google.ar.core.HitResult (Google Play Services for AR, native code that cannot run on the
// JVM): only the members the app calls. The session has no camera;
// once a frame is updated it tracks one horizontal plane 1 m below and in front of the camera.
package com.google.ar.core;

public class HitResult {
    private final Trackable trackable;
    private final Pose hitPose;

    public HitResult(Trackable trackable, Pose hitPose) {
        this.trackable = trackable;
        this.hitPose = hitPose;
    }

    public Trackable getTrackable() { return trackable; }
    public Pose getHitPose() { return hitPose; }
}
