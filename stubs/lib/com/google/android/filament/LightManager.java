// Stand-in for Filament's com.google.android.filament.LightManager (the 3-D renderer, native code that cannot run on the JVM):
// only the members the app calls; it draws nothing.
package com.google.android.filament;

public class LightManager {
    public enum Type { SUN, DIRECTIONAL, POINT, FOCUSED_SPOT, SPOT }

    public static class Builder {
        public Builder(Type type) {}
        public Builder color(float r, float g, float b) { return this; }
        public Builder intensity(float intensity) { return this; }
        public Builder direction(float x, float y, float z) { return this; }
        public Builder castShadows(boolean enable) { return this; }
        /**
         * Attaches nothing here; Filament gives the entity a light component.
         */
        public void build(Engine engine, @Entity int entity) {}
    }
}
