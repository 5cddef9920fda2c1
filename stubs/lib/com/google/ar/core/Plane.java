// Stand-in for ARCore's com.google.ar.core.Plane (Google Play Services for AR, native code that cannot run on the
// JVM): only the members the app calls. The session has no camera;
// once a frame is updated it tracks one horizontal plane 1 m below and in front of the camera.
package com.google.ar.core;

import java.nio.FloatBuffer;

public class Plane implements Trackable {
    public enum Type { HORIZONTAL_UPWARD_FACING, HORIZONTAL_DOWNWARD_FACING, VERTICAL }

    /** The one plane the session tracks: the floor, 1 m below the camera, 2 m square, 2 m ahead. */
    static final float FLOOR_Y = -1f;
    static final Plane FLOOR = new Plane();

    public Type getType() { return Type.HORIZONTAL_UPWARD_FACING; }
    /**
     * A fixed 2 m square, where ARCore's polygon changes as the plane is mapped.
     */
    public FloatBuffer getPolygon() { return FloatBuffer.wrap(new float[] {-1f, -1f, 1f, -1f, 1f, 1f, -1f, 1f}); }
    public Pose getCenterPose() { return new Pose(new float[] {0f, FLOOR_Y, -2f}, new float[] {0f, 0f, 0f, 1f}); }
    public Plane getSubsumedBy() { return null; }

    @Override
    public TrackingState getTrackingState() { return TrackingState.TRACKING; }
}
