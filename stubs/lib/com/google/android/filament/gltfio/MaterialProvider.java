// Stand-in for Filament's com.google.android.filament.gltfio.MaterialProvider (the 3-D renderer, native code that cannot run on the JVM):
// only the members the app calls; it draws nothing.
package com.google.android.filament.gltfio;

public interface MaterialProvider {
}
