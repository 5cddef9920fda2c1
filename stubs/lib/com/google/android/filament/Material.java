// Stand-in for Filament's com.google.android.filament.Material (the 3-D renderer, native code that cannot run on the JVM):
// only the members the app calls; it draws nothing.
package com.google.android.filament;

import java.nio.Buffer;

public class Material {
    private final MaterialInstance defaultInstance = new MaterialInstance();

    public MaterialInstance createInstance() { return new MaterialInstance(); }
    public MaterialInstance getDefaultInstance() { return defaultInstance; }

    public static class Builder {
        /**
         * Ignores the package here; Filament builds the material from it.
         */
        public Builder payload(Buffer buffer, int size) { return this; }
        public Material build(Engine engine) { return new Material(); }
    }
}
