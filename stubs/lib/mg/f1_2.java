// Stand-in for ExoPlayer 2's Timeline as the shrinker named it (its shrunk members are not in the
// ExoPlayer on the class path): p() tells whether it is empty, g looks up a period by its uid into
// the given holder, whose e is the period's offset in its window.
package mg;

public abstract class f1_2 {
    public abstract boolean p();

    public abstract b_2 g(Object uid, b_2 period);

    public static final class b_2 {
        public long e;
    }
}
