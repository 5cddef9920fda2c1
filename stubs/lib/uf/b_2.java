// Stand-in for MPAndroidChart's ViewPortJob as the shrinker named it: G the viewport handler, P/Q
// the point to move to, R its axis's transformer, S the chart.
package uf;

import android.view.View;

public abstract class b_2 implements Runnable {
    public c_2 G;
    public float P;
    public float Q;
    public d_2 R;
    public View S;
}
