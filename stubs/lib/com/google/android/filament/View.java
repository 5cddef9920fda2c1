// Stand-in for Filament's com.google.android.filament.View (the 3-D renderer, native code that cannot run on the JVM):
// only the members the app calls; it draws nothing.
package com.google.android.filament;

public class View {
    public enum BlendMode { OPAQUE, TRANSLUCENT }

    public static class AmbientOcclusionOptions {
        public boolean enabled = false;
    }

    public static class BloomOptions {
        public boolean enabled = false;
    }

    private Scene scene;
    private Camera camera;
    private Viewport viewport = new Viewport(0, 0, 0, 0);
    private BlendMode blendMode = BlendMode.OPAQUE;
    private AmbientOcclusionOptions ambientOcclusionOptions = new AmbientOcclusionOptions();
    private BloomOptions bloomOptions = new BloomOptions();

    public Scene getScene() { return scene; }
    public void setScene(Scene scene) { this.scene = scene; }
    public Camera getCamera() { return camera; }
    public void setCamera(Camera camera) { this.camera = camera; }
    public Viewport getViewport() { return viewport; }
    /**
     * Like the option setters below, keeps the object itself, so later edits show; Filament copies
     * the values when set.
     */
    public void setViewport(Viewport viewport) { this.viewport = viewport; }
    public BlendMode getBlendMode() { return blendMode; }
    public void setBlendMode(BlendMode blendMode) { this.blendMode = blendMode; }
    public AmbientOcclusionOptions getAmbientOcclusionOptions() { return ambientOcclusionOptions; }
    public void setAmbientOcclusionOptions(AmbientOcclusionOptions options) { this.ambientOcclusionOptions = options; }
    public BloomOptions getBloomOptions() { return bloomOptions; }
    public void setBloomOptions(BloomOptions options) { this.bloomOptions = options; }
}
