// Stand-in for an ExoPlayer 2 internal playback-session type (not on the class path under this
// name) under the name the recovered code imports.
package playback;

/** A playback session of the player. */
public interface PlaybackSession {
    /** Told about the session; the app's implementations need no method of it. */
    interface Callback {
    }
}
