// Stand-in for Filament's com.google.android.filament.RenderableManager (the 3-D renderer, native code that cannot run on the JVM):
// only the members the app calls; it draws nothing.
package com.google.android.filament;

public class RenderableManager {
    public enum PrimitiveType { POINTS, LINES, LINE_STRIP, TRIANGLES, TRIANGLE_STRIP }

    /**
     * Returns the entity itself here; Filament returns 0 when the entity has no renderable
     * component.
     */
    public int getInstance(@Entity int entity) { return entity; }
    public void setScreenSpaceContactShadows(int instance, boolean enabled) {}
    public void setCastShadows(int instance, boolean enabled) {}
    public void setReceiveShadows(int instance, boolean enabled) {}

    public static class Builder {
        public Builder(int count) {}
        public Builder boundingBox(Box aabb) { return this; }
        public Builder geometry(int index, PrimitiveType type, VertexBuffer vertices, IndexBuffer indices) { return this; }
        public Builder geometry(int index, PrimitiveType type, VertexBuffer vertices, IndexBuffer indices, int offset, int count) { return this; }
        public Builder material(int index, MaterialInstance material) { return this; }
        public Builder culling(boolean enabled) { return this; }
        public Builder castShadows(boolean enabled) { return this; }
        public Builder receiveShadows(boolean enabled) { return this; }
        public Builder priority(int priority) { return this; }
        /**
         * Attaches nothing here; Filament makes the entity renderable.
         */
        public void build(Engine engine, @Entity int entity) {}
    }
}
