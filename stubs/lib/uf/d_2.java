// Stand-in for MPAndroidChart's Transformer as the shrinker named it: the chart whose values it
// turns into pixels.
package uf;

public class d_2 {
    public final nf.c_2 a;

    public d_2(nf.c_2 chart) {
        this.a = chart;
    }
}
