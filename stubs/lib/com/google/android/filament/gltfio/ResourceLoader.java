// Stand-in for Filament's com.google.android.filament.gltfio.ResourceLoader (the 3-D renderer, native code that cannot run on the JVM):
// only the members the app calls; it draws nothing.
package com.google.android.filament.gltfio;

import com.google.android.filament.Engine;

import java.nio.Buffer;

/** Loads nothing: every load is complete at once. */
public class ResourceLoader {
    public ResourceLoader(Engine engine) {}
    public ResourceLoader(Engine engine, boolean normalizeSkinningWeights) {}
    public ResourceLoader(Engine engine, boolean normalizeSkinningWeights, boolean recomputeBoundingBoxes) {}

    public ResourceLoader addResourceData(String uri, Buffer buffer) { return this; }
    /**
     * Always false here, even after addResourceData; Filament reports whether the URI was added.
     */
    public boolean hasResourceData(String uri) { return false; }
    public void evictResourceData() {}
    public ResourceLoader loadResources(FilamentAsset asset) { return this; }
    public boolean asyncBeginLoad(FilamentAsset asset) { return true; }
    public void asyncCancelLoad() {}
    public float asyncGetLoadProgress() { return 1f; }
    public void asyncUpdateLoad() {}
    public void destroy() {}
}
