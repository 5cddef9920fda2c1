// Stand-in for Filament's com.google.android.filament.utils.Utils (the 3-D renderer's utility
// library), which loads native code and cannot run on the JVM. init() loads nothing.
package com.google.android.filament.utils;

public final class Utils {
    private Utils() {
    }

    public static void init() {
    }
}
