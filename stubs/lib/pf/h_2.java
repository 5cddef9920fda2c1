// Stand-in for MPAndroidChart's LineDataSet as the shrinker named it: its entries (a) and the flags
// the performance chart sets: j values highlightable, E circles drawn, u/v vertical and horizontal
// highlight lines drawn; x the line width.
package pf;

import java.util.List;

public class h_2 {
    public final List<f_2> a;
    public boolean j = true;
    public boolean E = true;
    public boolean u = true;
    public boolean v = true;
    public float x = 1f;

    public h_2(List<f_2> entries) {
        this.a = entries;
    }
}
