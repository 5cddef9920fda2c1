// Stand-in for Filament's com.google.android.filament.Camera (the 3-D renderer, native code that cannot run on the JVM):
// only the members the app calls; it draws nothing.
package com.google.android.filament;

public class Camera {
    private final int entity;
    private final double[] model = new double[16];

    Camera(@Entity int entity) { this.entity = entity; }

    @Entity
    public int getEntity() { return entity; }
    /**
     * Exposure, lookAt and projection calls are ignored here; Filament applies them to the native
     * camera.
     */
    public void setExposure(float aperture, float shutterSpeed, float sensitivity) {}
    public void lookAt(double eyeX, double eyeY, double eyeZ, double centerX, double centerY, double centerZ,
            double upX, double upY, double upZ) {}
    public void setLensProjection(double focalLength, double aspect, double near, double far) {}
    public void setCustomProjection(double[] inProjection, double near, double far) {}
    public void setModelMatrix(float[] modelMatrix) { for (int i = 0; i < 16; i++) model[i] = modelMatrix[i]; }
    public void setModelMatrix(double[] modelMatrix) { System.arraycopy(modelMatrix, 0, model, 0, 16); }
}
