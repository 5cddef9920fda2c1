// Stand-in for Firebase Remote Config's fetch handler (not on the class path), as the shrinker
// named it: j holds its backoff durations, a_3 is a fetch result.
package com.google.firebase.remoteconfig.internal;

public final class a_2 {
    public static final int[] j = new int[0];

    private a_2() {
    }

    public static final class a_3 {
    }
}
