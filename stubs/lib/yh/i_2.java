// Stand-in for an ExoPlayer 2 decoder output buffer as the shrinker named it: A its time stamp
// field, G its data.
package yh;

public class i_2 extends pg.h_2 {
    public long A;
    public Object G;
}
