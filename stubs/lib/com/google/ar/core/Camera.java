// Stand-in for ARCore's com.google.ar.core.Camera (Google Play Services for AR, native code that cannot run on the
// JVM): only the members the app calls. The session has no camera;
// once a frame is updated it tracks one horizontal plane 1 m below and in front of the camera.
package com.google.ar.core;

public class Camera {
    public CameraIntrinsics getTextureIntrinsics() { return new CameraIntrinsics(); }
    public Pose getDisplayOrientedPose() { return Pose.IDENTITY; }

    public void getProjectionMatrix(float[] dest, int offset, float near, float far) {
        // Identity, ignoring near and far; ARCore gives a perspective projection.
        for (int i = 0; i < 16; i++) dest[offset + i] = i % 5 == 0 ? 1f : 0f;
    }
}
