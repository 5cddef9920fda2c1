// Stand-in for MPAndroidChart's Entry as the shrinker named it: a point (a, b) with its data.
package pf;

public class f_2 {
    public final float a;
    public final float b;
    public final Object c;

    public f_2(float x, float y, Object data) {
        this.a = x;
        this.b = y;
        this.c = data;
    }
}
