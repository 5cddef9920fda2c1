// Stand-in for ExoPlayer 2's DashMediaSource (exoplayer-dash is not on the class path), with only
// the members the app's merged runnable uses under their shrunk names: W0 a constant, z() starts
// loading the manifest.
package com.google.android.exoplayer2.source.dash;

public abstract class DashMediaSource {
    public static final int W0 = 0;

    public abstract void z();
}
