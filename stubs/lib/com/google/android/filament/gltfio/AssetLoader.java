// Stand-in for Filament's com.google.android.filament.gltfio.AssetLoader (the 3-D renderer, native code that cannot run on the JVM):
// only the members the app calls; it draws nothing.
package com.google.android.filament.gltfio;

import com.google.android.filament.Engine;
import com.google.android.filament.EntityManager;

import java.nio.Buffer;

public class AssetLoader {
    public AssetLoader(Engine engine, MaterialProvider generator, EntityManager entities) {}
    /**
     * Ignores the bytes and never returns null; Filament gives null on invalid glTF.
     */
    public FilamentAsset createAsset(Buffer buffer) { return new FilamentAsset(); }
    public FilamentAsset createAssetFromJson(Buffer buffer) { return new FilamentAsset(); }
    public void destroyAsset(FilamentAsset asset) {}
    public void destroy() {}
}
