// Stand-in for Filament's com.google.android.filament.TransformManager (the 3-D renderer, native code that cannot run on the JVM):
// only the members the app calls; it draws nothing.
package com.google.android.filament;

import java.util.HashMap;
import java.util.Map;

/** Keeps each entity's local transform, so what is set reads back. */
public class TransformManager {
    private final Map<Integer, float[]> transforms = new HashMap<>();

    /**
     * Every entity gets an instance here; Filament returns 0 when it lacks a transform component.
     */
    public int getInstance(@Entity int entity) { return entity; }

    public void setTransform(int instance, float[] localTransform) {
        transforms.put(instance, localTransform.clone());
    }

    public float[] getTransform(int instance, float[] outLocalTransform) {
        float[] out = outLocalTransform != null ? outLocalTransform : new float[16];
        float[] t = transforms.get(instance);
        if (t == null) {
            for (int i = 0; i < 16; i++) out[i] = i % 5 == 0 ? 1f : 0f;
        } else {
            System.arraycopy(t, 0, out, 0, 16);
        }
        return out;
    }
}
