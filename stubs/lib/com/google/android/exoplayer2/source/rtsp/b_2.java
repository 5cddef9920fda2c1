// Stand-in for a class of ExoPlayer 2's RTSP module (exoplayer-rtsp is not on the class path), under
// the shrunk name the recovered code imports; the app implements its listener a_2 and calls none of
// its members.
package com.google.android.exoplayer2.source.rtsp;

public final class b_2 {
    private b_2() {
    }

    public interface a_2 {
    }
}
