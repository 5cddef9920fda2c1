// Stand-in for Filament's com.google.android.filament.gltfio.UbershaderLoader (the 3-D renderer, native code that cannot run on the JVM):
// only the members the app calls; it draws nothing.
package com.google.android.filament.gltfio;

import com.google.android.filament.Engine;

public class UbershaderLoader implements MaterialProvider {
    public UbershaderLoader(Engine engine) {}
    public void destroyMaterials() {}
}
