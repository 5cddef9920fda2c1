// Stand-in for MPAndroidChart's Highlight as the shrinker named it: the highlighted point (a, b).
package rf;

public class b_2 {
    public final float a;
    public final float b;

    public b_2(float x, float y) {
        this.a = x;
        this.b = y;
    }
}
