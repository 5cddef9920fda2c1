// Stand-in for ExoPlayer 2's DRM session as the shrinker named it (its shrunk members are not in
// the ExoPlayer on the class path): g releases the session for an event dispatcher.
package rg;

public interface e_2 {
    void g(Object eventDispatcher);
}
