// Stand-in for an ExoPlayer 2 decoder as the shrinker named it (a pg.i_2).
package yh;

public abstract class b_2 extends pg.i_2 {
}
