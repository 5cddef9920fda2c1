// Stand-in for Filament's com.google.android.filament.Colors (the 3-D renderer, native code that cannot run on the JVM):
// only the members the app calls; it draws nothing.
package com.google.android.filament;

public final class Colors {
    private Colors() {}

    /** Linear RGB of a black body at the given temperature; here a neutral white. */
    public static float[] cct(float temperature) { return new float[] {1f, 1f, 1f}; }
}
