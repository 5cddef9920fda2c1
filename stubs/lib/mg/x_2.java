// Stand-in for ExoPlayer 2's player implementation as the shrinker named it (package-private in
// the ExoPlayer on the class path), with the fields its playback-info update step reads: w pending
// operations, x/y a pending discontinuity reason and whether one is pending, z the pending
// play-when-ready reason, D the playback info, E/F the masked window index and position, k a
// period holder, l the media source holders (a_2, b their timeline); x0 applies an update.
package mg;

import java.util.List;

public abstract class x_2 {
    public int w;
    public int x;
    public boolean y;
    public int z;
    public t0_2 D;
    public int E;
    public long F;
    public f1_2.b_2 k;
    public List<Object> l;

    public abstract void x0(t0_2 playbackInfo, int timelineChangeReason, int playWhenReadyChangeReason, boolean seekProcessed, boolean positionDiscontinuity, int positionDiscontinuityReason, long discontinuityWindowStartPositionUs, int oldMaskingMediaItemIndex);

    public static final class a_2 {
        public f1_2 b;
    }
}
