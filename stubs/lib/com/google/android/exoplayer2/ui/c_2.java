// Stand-in for an ExoPlayer 2 UI view as the shrinker named it (its shrunk members are not in the
// ExoPlayer on the class path): c() is the action the app's merged runnable posts.
package com.google.android.exoplayer2.ui;

public interface c_2 {
    void c();
}
