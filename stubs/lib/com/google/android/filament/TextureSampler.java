// Stand-in for Filament's com.google.android.filament.TextureSampler (the 3-D renderer, native code that cannot run on the JVM):
// only the members the app calls; it draws nothing.
package com.google.android.filament;

public class TextureSampler {
    public enum MinFilter { NEAREST, LINEAR, NEAREST_MIPMAP_NEAREST, LINEAR_MIPMAP_NEAREST, NEAREST_MIPMAP_LINEAR, LINEAR_MIPMAP_LINEAR }
    public enum MagFilter { NEAREST, LINEAR }
    public enum WrapMode { CLAMP_TO_EDGE, REPEAT, MIRRORED_REPEAT }

    private float anisotropy = 1f;

    public TextureSampler() {}
    /**
     * Ignores all three here; Filament's sampler keeps the filters and wrap mode.
     */
    public TextureSampler(MinFilter minMag, MagFilter mag, WrapMode wrap) {}

    public float getAnisotropy() { return anisotropy; }
    public void setAnisotropy(float anisotropy) { this.anisotropy = anisotropy; }
}
