// Stand-in for MPAndroidChart's MoveViewJob as the shrinker named it: T its pool (b takes one);
// running it moves the view to the x value P and redraws the chart.
package uf;

public class a_2 extends b_2 {
    public static final Pool T = new Pool();

    public static final class Pool {
        public Object b() {
            return new a_2();
        }
    }

    @Override
    public void run() {
        // Stores P only, unlike MPAndroidChart's job, which turns P and Q to pixels with R,
        // centers the viewport there and recycles itself to the pool.
        G.e = P;
        S.invalidate();
    }
}
