// Stand-in for an ExoPlayer 2 internal event object (not public in the ExoPlayer on the class path)
// under the name the recovered code imports: payload is what its listeners are told.
package player;

public final class PlayerEvent {
    public Object payload;
}
