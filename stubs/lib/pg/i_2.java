// Stand-in for ExoPlayer 2's simple decoder (its buffer fields are private in the ExoPlayer on the
// class path) as the shrinker named it: b its lock, c its queued input buffers, f its available
// output buffers and h how many of them there are.
package pg;

import java.util.ArrayDeque;

public abstract class i_2 {
    public final Object b = new Object();
    public final ArrayDeque<Object> c = new ArrayDeque<>();
    public Object[] f;
    public int h;
}
