// Stand-in for Filament's com.google.android.filament.MaterialInstance (the 3-D renderer, native code that cannot run on the JVM):
// only the members the app calls; it draws nothing.
package com.google.android.filament;

public class MaterialInstance {
    public enum FloatElement { FLOAT, FLOAT2, FLOAT3, FLOAT4, MAT3, MAT4 }

    /**
     * Every setter here stores nothing; Filament sets the parameter.
     */
    public void setParameter(String name, float x) {}
    public void setParameter(String name, float x, float y, float z, float w) {}
    public void setParameter(String name, Texture texture, TextureSampler sampler) {}
    public void setParameter(String name, FloatElement type, float[] v, int offset, int count) {}
}
