// Stand-in for ARCore's com.google.ar.core.CameraIntrinsics (Google Play Services for AR, native code that cannot run on the
// JVM): only the members the app calls. The session has no camera and finds no planes.
package com.google.ar.core;

public class CameraIntrinsics {
    public int[] getImageDimensions() { return new int[] {640, 480}; }
}
