/*
 * Holds the chart size and the content rectangle, from which the helpers derive the bottom margin
 * and width.
 */
package chart;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * The area a chart draws its content in, and the touch matrix of its zoom and drag.
 */
public class Viewport {
    public final Matrix touchMatrix = new Matrix();
    public final RectF contentRect = new RectF();
    public float chartWidth;
    public float chartHeight;

    public float offsetBottom() {
        // For example, a chart height of 500 and a content bottom of 460 give an offset of 40.
        return chartHeight - contentRect.bottom;
    }

    public float contentWidth() {
        return contentRect.width();
    }
}
