// Stand-in for MPAndroidChart's LineData as the shrinker named it: the chart's one data set (a).
package pf;

public class g {
    public final h_2 a;

    public g(h_2 dataSet) {
        this.a = dataSet;
    }
}
