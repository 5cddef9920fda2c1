// Stand-in for ARCore's com.google.ar.core.Trackable (Google Play Services for AR, native code that cannot run on the
// JVM): only the members the app calls. The session has no camera;
// once a frame is updated it tracks one horizontal plane 1 m below and in front of the camera.
package com.google.ar.core;

public interface Trackable {
    TrackingState getTrackingState();
}
