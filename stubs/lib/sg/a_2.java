// Stand-in for ExoPlayer 2's binary search seeker as the shrinker named it: d_2 is its seek
// timestamp converter (protected in the ExoPlayer on the class path), a turns a time in
// microseconds into the target the search looks for.
package sg;

public final class a_2 {
    private a_2() {
    }

    public interface d_2 {
        long a(long timeUs);
    }
}
