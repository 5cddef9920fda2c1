// Stand-in for Filament's com.google.android.filament.gltfio.Animator (the 3-D renderer, native code that cannot run on the JVM):
// only the members the app calls; it draws nothing.
package com.google.android.filament.gltfio;

public class Animator {
    /**
     * No animations here, whatever the asset holds.
     */
    public int getAnimationCount() { return 0; }
    public float getAnimationDuration(int animationIndex) { return 0f; }
    public void applyAnimation(int animationIndex, float time) {}
    public void updateBoneMatrices() {}
}
