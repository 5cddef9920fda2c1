// Stand-in for ExoPlayer 2's internal playback info (not public in the ExoPlayer on the class path)
// under the name the recovered code imports: the state the player's listeners are told about.
package player;

/** The player's playback state as the listeners see it. */
public final class PlaybackState {
    /** One of the Player.STATE_ constants. */
    public final int playbackState;
    public final boolean playWhenReady;
    /** Player.PLAYBACK_SUPPRESSION_REASON_NONE when nothing holds playback back. */
    public final int playbackSuppressionReason;

    public PlaybackState(int playbackState, boolean playWhenReady, int playbackSuppressionReason) {
        this.playbackState = playbackState;
        this.playWhenReady = playWhenReady;
        this.playbackSuppressionReason = playbackSuppressionReason;
    }
}
