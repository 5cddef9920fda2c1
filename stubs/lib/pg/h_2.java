// Stand-in for ExoPlayer 2's decoder output buffer as the shrinker named it: a_2 is the owner that
// takes a released buffer back (c).
package pg;

public abstract class h_2 {
    public interface a_2 {
        void c(h_2 output);
    }
}
