// Stand-in for an ExoPlayer 2 internal player object (not public in the ExoPlayer on the class
// path) under the name the recovered code imports: currentState is what its listeners are told.
package media;

public class Player {
    public Object currentState;
}
