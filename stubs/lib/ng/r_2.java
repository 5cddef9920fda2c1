// Stand-in for ExoPlayer 2's analytics listener as the shrinker named it (its shrunk members are
// not in the ExoPlayer on the class path): only the types; a_2 is an event time.
package ng;

public interface r_2 {
    final class a_2 {
    }
}
