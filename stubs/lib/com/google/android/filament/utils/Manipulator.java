// Stand-in for Filament's com.google.android.filament.utils.Manipulator (the 3-D renderer, native code that cannot run on the JVM):
// only the members the app calls; it draws nothing.
package com.google.android.filament.utils;

/** A camera manipulator that holds the camera still at its target's front. */
public class Manipulator {
    public enum Mode { ORBIT, MAP, FREE_FLIGHT }

    private final float[] target;

    private Manipulator(float[] target) { this.target = target; }

    public void setViewport(int width, int height) {}

    /**
     * The eye is always one unit along +z from the target, with up along +y, because grab and
     * scroll are ignored; Filament's manipulator moves with them.
     */
    public void getLookAt(double[] eyePosition, double[] targetPosition, double[] upward) {
        for (int i = 0; i < 3; i++) {
            targetPosition[i] = target[i];
            eyePosition[i] = target[i];
            upward[i] = 0.0;
        }
        eyePosition[2] = target[2] + 1.0;
        upward[1] = 1.0;
    }

    public void scroll(int x, int y, float scrolldelta) {}
    public void grabBegin(int x, int y, boolean strafe) {}
    public void grabUpdate(int x, int y) {}
    public void grabEnd() {}

    public static class Builder {
        private final float[] target = new float[3];

        public Builder targetPosition(float x, float y, float z) {
            target[0] = x; target[1] = y; target[2] = z;
            return this;
        }

        public Builder viewport(int width, int height) { return this; }
        public Manipulator build(Mode mode) { return new Manipulator(target); }
    }
}
