// Stand-in for ExoPlayer 2's internal player implementation (its isPlaying is private in the
// ExoPlayer on the class path) under the name the recovered code imports.
package player;

import com.google.android.exoplayer2.Player;

/** Player helpers. */
public final class PlayerImpl {
    private PlayerImpl() {
    }

    /** Playing means ready, wanted and not suppressed. */
    public static boolean isPlaying(PlaybackState state) {
        return state.playbackState == Player.STATE_READY
                && state.playWhenReady
                && state.playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_NONE;
    }
}
