// Stand-in for an ExoPlayer 2 internal state type as the shrinker named it (not public in the
// ExoPlayer on the class path): only the type.
package mg;

public final class n_2 {
}
