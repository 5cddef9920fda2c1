// Stand-in for Filament's com.google.android.filament.Stream (the 3-D renderer, native code that cannot run on the JVM):
// only the members the app calls; it draws nothing.
package com.google.android.filament;

public class Stream {
    public static class Builder {
        /**
         * Ignored here; Filament streams from that external texture.
         */
        public Builder stream(long externalTextureId) { return this; }
        public Builder width(int width) { return this; }
        public Builder height(int height) { return this; }
        public Stream build(Engine engine) { return new Stream(); }
    }
}
