// Stand-in for an ExoPlayer 2 video event as the shrinker named it (not public in the ExoPlayer on
// the class path): only the type.
package ni;

public final class s_2 {
}
