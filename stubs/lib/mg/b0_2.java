// Stand-in for ExoPlayer 2's internal player class (package-private in the ExoPlayer on the class
// path), as the shrinker named it: d_2 is a playback-info update (b the new info, c the operations
// it acknowledges, d/e a position discontinuity and its reason, f/g a changed play-when-ready
// reason), e_2 its listener.
package mg;

public final class b0_2 {
    private b0_2() {
    }

    public static final class d_2 {
        public t0_2 b;
        public int c;
        public boolean d;
        public int e;
        public boolean f;
        public int g;
    }

    public interface e_2 {
    }
}
