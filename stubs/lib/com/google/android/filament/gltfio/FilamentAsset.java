// Stand-in for Filament's com.google.android.filament.gltfio.FilamentAsset (the 3-D renderer, native code that cannot run on the JVM):
// only the members the app calls; it draws nothing.
package com.google.android.filament.gltfio;

import com.google.android.filament.Box;
import com.google.android.filament.Entity;
import com.google.android.filament.EntityManager;

/** An asset with a root entity and nothing else: no renderables, lights or resources. */
public class FilamentAsset {
    private final int root = EntityManager.get().create();
    /**
     * A fixed unit box here; Filament reports the bounds of the loaded model.
     */
    private final Box boundingBox = new Box(0f, 0f, 0f, 1f, 1f, 1f);
    private final Animator animator = new Animator();

    @Entity
    public int getRoot() { return root; }
    public int[] getEntities() { return new int[] {root}; }
    public int[] getLightEntities() { return new int[0]; }
    public Box getBoundingBox() { return boundingBox; }
    public String[] getResourceUris() { return new String[0]; }
    public Animator getAnimator() { return animator; }
    public int popRenderables(int[] entities) { return 0; }
    public String getName(@Entity int entity) { return null; }
    public void releaseSourceData() {}
}
