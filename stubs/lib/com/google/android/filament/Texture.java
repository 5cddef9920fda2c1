// Stand-in for Filament's com.google.android.filament.Texture (the 3-D renderer, native code that cannot run on the JVM):
// only the members the app calls; it draws nothing.
package com.google.android.filament;

public class Texture {
    public enum Sampler { SAMPLER_2D, SAMPLER_2D_ARRAY, SAMPLER_CUBEMAP, SAMPLER_EXTERNAL, SAMPLER_3D }
    public enum InternalFormat { R8, RG8, RGB8, RGBA8, SRGB8, SRGB8_A8 }

    /**
     * Binds nothing here; Filament feeds the texture from the stream.
     */
    public void setExternalStream(Engine engine, Stream stream) {}

    public static class Builder {
        public Builder width(int width) { return this; }
        public Builder height(int height) { return this; }
        public Builder levels(int levels) { return this; }
        public Builder sampler(Sampler target) { return this; }
        public Builder format(InternalFormat format) { return this; }
        public Builder importTexture(long id) { return this; }
        public Texture build(Engine engine) { return new Texture(); }
    }
}
