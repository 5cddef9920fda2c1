// Stand-in for ARCore's com.google.ar.core.Plane (Google Play Services for AR, native code that cannot run on the
// JVM): only the members the app calls. The session has no camera and finds no planes.
package com.google.ar.core;

import java.nio.FloatBuffer;

public class Plane implements Trackable {
    public enum Type { HORIZONTAL_UPWARD_FACING, HORIZONTAL_DOWNWARD_FACING, VERTICAL }

    public Type getType() { return Type.HORIZONTAL_UPWARD_FACING; }
    public FloatBuffer getPolygon() { return FloatBuffer.allocate(0); }
    public Pose getCenterPose() { return Pose.IDENTITY; }
    public Plane getSubsumedBy() { return null; }

    @Override
    public TrackingState getTrackingState() { return TrackingState.STOPPED; }
}
