// Stand-in for ExoPlayer 2's playback info (package-private in the ExoPlayer on the class path),
// as the shrinker named it: a the timeline, b the playing period, d the requested content
// position, f a state of the player, g the value its listeners are told about, s the position.
package mg;

public final class t0_2 {
    public f1_2 a;
    public oh.p_2 b;
    public long d;
    public n_2 f;
    public int g;
    public long s;
    /** Whether the player is loading, which its listeners are told about. */
    public boolean j;
}
