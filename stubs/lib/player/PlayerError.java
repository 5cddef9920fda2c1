// Stand-in for an ExoPlayer 2 internal error object under the name the recovered code imports.
package player;

public final class PlayerError {
}
