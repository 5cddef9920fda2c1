// Stand-in for ARCore's com.google.ar.core.Pose (Google Play Services for AR, native code that cannot run on the
// JVM): only the members the app calls. The session has no camera;
// once a frame is updated it tracks one horizontal plane 1 m below and in front of the camera.
package com.google.ar.core;

public class Pose {
    public static final Pose IDENTITY = new Pose(new float[] {0f, 0f, 0f}, new float[] {0f, 0f, 0f, 1f});

    private final float[] translation;
    private final float[] rotation;

    public Pose(float[] translation, float[] rotation) {
        this.translation = translation.clone();
        this.rotation = rotation.clone();
    }

    public float[] getTranslation() { return translation.clone(); }
    public float tx() { return translation[0]; }
    public float ty() { return translation[1]; }
    public float tz() { return translation[2]; }

    /** Writes the pose as a column-major 4x4 matrix (rotation from the unit quaternion). */
    public void toMatrix(float[] dest, int offset) {
        float x = rotation[0], y = rotation[1], z = rotation[2], w = rotation[3];
        dest[offset] = 1 - 2 * (y * y + z * z);
        dest[offset + 1] = 2 * (x * y + z * w);
        dest[offset + 2] = 2 * (x * z - y * w);
        dest[offset + 3] = 0f;
        dest[offset + 4] = 2 * (x * y - z * w);
        dest[offset + 5] = 1 - 2 * (x * x + z * z);
        dest[offset + 6] = 2 * (y * z + x * w);
        dest[offset + 7] = 0f;
        dest[offset + 8] = 2 * (x * z + y * w);
        dest[offset + 9] = 2 * (y * z - x * w);
        dest[offset + 10] = 1 - 2 * (x * x + y * y);
        dest[offset + 11] = 0f;
        dest[offset + 12] = translation[0];
        dest[offset + 13] = translation[1];
        dest[offset + 14] = translation[2];
        dest[offset + 15] = 1f;
    }
}
