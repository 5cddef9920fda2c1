// Stand-in for MPAndroidChart's ViewPortHandler as the shrinker named it: c/d the chart's width and
// height, g/h the smallest and largest x zoom, a/b the touch matrix and content rectangle that k
// limits the zoom with; e the x value the view is moved to.
package uf;

import android.graphics.Matrix;
import android.graphics.RectF;

public class c_2 {
    public final Matrix a = new Matrix();
    public final RectF b = new RectF();
    public float c;
    public float d;
    public float e;
    public float g = 1f;
    public float h = Float.MAX_VALUE;

    public void k(Matrix matrix, RectF content) {
        float[] values = new float[9];
        matrix.getValues(values);
        // Only the x scale is clamped, to g through h; MPAndroidChart also clamps the y scale and
        // the translation to the content.
        values[Matrix.MSCALE_X] = Math.min(Math.max(g, values[Matrix.MSCALE_X]), h);
        matrix.setValues(values);
    }
}
