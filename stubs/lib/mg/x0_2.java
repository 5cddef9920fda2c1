// Stand-in for ExoPlayer 2's playlist timeline as the shrinker named it (package-private in the
// ExoPlayer on the class path): j holds the timeline of each playlist item.
package mg;

public abstract class x0_2 extends f1_2 {
    public f1_2[] j;
}
