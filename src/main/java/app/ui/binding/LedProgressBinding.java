/*
 * Serves two unrelated roles depending on the constructor. bind stores the views of an LED and XP
 * progress layout in the Object fields. The Viewport constructor turns the instance into a chart
 * coordinate transformer: a value point passes through pixelMatrix (set by setTransform), then the
 * viewport's touchMatrix, then valueMatrix (set by resetOffset). invertTransform walks that chain
 * backwards to turn pixels into values. mapPoint and mapPointInto write into the shared point
 * array and read it straight back, so each result must be copied out before the next call.
 */
package app.ui.binding;

import android.graphics.Matrix;
import android.graphics.Path;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rensafen.tfc.R;

import chart.Point2D;
import chart.Viewport;
import androidx.viewbinding.ViewBindings;

public class LedProgressBinding {

    /**
     * In chart mode this holds the Viewport, which supplies touchMatrix and the content size. In
     * view mode it holds progress_bar_1.
     */
    public Object chart;

    /**
     * In chart mode, these are the value-to-pixel matrix and the offset matrix; in view mode, the
     * root and the LED image.
     */
    public Object pixelMatrix;
    public Object valueMatrix;

    /**
     * One-element float arrays in chart mode; in view mode, the second and third progress bars.
     */
    public Object floatX;
    public Object floatY;

    public Object floatA;
    public Object floatB;

    /**
     * In chart mode, invertMatrix is scratch space rebuilt on every inverse mapping, and point is
     * a two-element scratch buffer holding x and y. In view mode, they hold the XP texts.
     */
    public Object invertMatrix;
    public Object point;

    /**
     * Allocated as matrices in chart mode; in view mode, they hold the XP gain and XP start texts.
     */
    public Object matrixJ;
    public Object matrixK;

    /**
     * View mode: each view is stored in the field listed beside it, regardless of what the field
     * name suggests.
     */
    public LedProgressBinding(ConstraintLayout rootView, ImageView imageLed, ProgressBar progressBar1,
                              ProgressBar progressBar2, ProgressBar progressBar3, TextView textCurrentLevel,
                              TextView textNextLevel, TextView textXp, TextView textXpEnd,
                              TextView textXpGain, TextView textXpStart) {
        this.pixelMatrix = rootView;
        this.valueMatrix = imageLed;

        this.chart = progressBar1;

        this.floatX = progressBar2;
        this.floatY = progressBar3;

        this.floatA = textCurrentLevel;
        this.floatB = textNextLevel;

        this.invertMatrix = textXp;

        this.point = textXpEnd;

        this.matrixJ = textXpGain;
        this.matrixK = textXpStart;
    }

    /**
     * Chart mode: allocates the matrices and scratch arrays once, so the mapping methods do not
     * allocate beyond the Point2D they return.
     */
    public LedProgressBinding(@NonNull Viewport f1) {
        super();

        pixelMatrix = new Matrix();
        valueMatrix = new Matrix();

        floatX = new float[1];
        floatY = new float[1];

        floatA = new float[1];
        floatB = new float[1];

        invertMatrix = new Matrix();
        point = new float[2];

        matrixJ = new Matrix();
        matrixK = new Matrix();

        chart= f1;
    }

    /**
     * Maps a value point to pixels with the forward chain and returns a new Point2D built from the
     * transformed buffer.
     */
    public final Point2D mapPoint(float f1, float f2) {
        float[] priorPoint = ((float[]) point);
        priorPoint[0] = f1;
        priorPoint[1] = f2;
        applyTransform(priorPoint);

        float[] afterPoint = ((float[]) point);
        return Point2D.obtain(afterPoint[0], afterPoint[1]);
    }

    /**
     * Builds a Point2D at the origin and fills it through mapPointInto, so the result is the pixel
     * point mapped back to values.
     */
    public final Point2D newMappedPoint(float f1, float f2) {
        Point2D result = Point2D.obtain(0.0,0.0);
        mapPointInto(f1, f2, result);
        return result;
    }

    /**
     * Inverse mapping from pixels to values. It writes into the given point instead of creating
     * one.
     */
    public final void mapPointInto(float f1, float f2, Point2D f3) {
        float[] priorPoint = ((float[]) point);
        priorPoint[0] = f1;
        priorPoint[1] = f2;
        invertTransform(priorPoint);

        float[] afterPoint = ((float[]) point);
        f3.x = afterPoint[0];
        f3.y = afterPoint[1];
    }

    /**
     * Applies the same three matrices, in the same order as applyTransform, to the path in place,
     * so paths line up with points mapped by mapPoint.
     */
    public final void transformPath(Path path) {
        path.transform(((Matrix) pixelMatrix));

        path.transform(((Viewport) chart).touchMatrix);

        path.transform(((Matrix) valueMatrix));
    }

    /**
     * Undoes the chain in reverse order (offset, then touch, then pixel), so each inverse cancels
     * the forward step that came last. The scratch matrix is reset before the first inversion.
     */
    public final void invertTransform(float[] intX) {
        Matrix matrixXJ = ((Matrix) invertMatrix);
        matrixXJ.reset();

        ((Matrix) valueMatrix).invert(matrixXJ);
        matrixXJ.mapPoints(intX);

        ((Viewport) chart).touchMatrix.invert(matrixXJ);
        matrixXJ.mapPoints(intX);

        ((Matrix) pixelMatrix).invert(matrixXJ);
        matrixXJ.mapPoints(intX);
    }

    /**
     * Example: with pixelMatrix from setTransform(0, 10, 5, 0) on a content area 200 wide and 100
     * tall, an identity touchMatrix, and resetOffset giving a translation of (10, 280), the value
     * (2, 1) becomes (40, -20) and then (50, 260).
     */
    public final void applyTransform(float[] intX) {
        ((Matrix) pixelMatrix).mapPoints(intX);

       ((Viewport) chart).touchMatrix.mapPoints(intX);

       ((Matrix) valueMatrix).mapPoints(intX);
    }

    /**
     * Moves the origin to the bottom-left of the content area: x shifts by the content's left edge
     * and y by the chart height minus the bottom offset. For example, a chart 300 high with a
     * bottom offset of 20 gives a y shift of 280.
     */
    public void resetOffset() {
        ((Matrix) valueMatrix).reset();

        ((Matrix) valueMatrix).postTranslate(((Viewport) chart).contentRect.left,
                ((Viewport) chart).chartHeight - ((Viewport) chart).offsetBottom());
    }

    /**
     * f1 and f4 are the minimum x and y, and f2 and f3 the x and y ranges. Pixels per unit are the
     * content size divided by the range, and the y scale is negated so larger values go up the
     * screen. A zero range makes the division infinite; it is turned into a scale of 0.
     */
    public final void setTransform(float f1, float f2, float f3, float f4) {
        float width = ((Viewport) chart).contentWidth() / f2;
        float height = ((Viewport) chart).contentRect.height() / f3;

        if (Float.isInfinite(width)) width = 0;
        if (Float.isInfinite(height)) height = 0;

        ((Matrix) pixelMatrix).reset();
        ((Matrix) pixelMatrix).postTranslate(-f1, -f4);

        ((Matrix) pixelMatrix).postScale(width, -height);
    }

    /**
     * Looks up the ten children in order, from the LED image to the XP start text. id keeps the
     * last id tried, so the exception names the first missing view.
     */
    public static LedProgressBinding bind(@NonNull View rootView) {
        int id = R.id.img_led;
        ImageView imgLed = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imgLed != null) {
            id = R.id.progress_bar_1;
            ProgressBar progressBar1 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar1 != null) {
                id = R.id.progress_bar_2;
                ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (progressBar2 != null) {
                    id = R.id.progress_bar_3;
                    ProgressBar progressBar3 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                    if (progressBar3 != null) {
                        id = R.id.text_current_level;
                        TextView textCurrentLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textCurrentLevel != null) {
                            id = R.id.text_next_level;
                            TextView textNextLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textNextLevel != null) {
                                id = R.id.text_xp;
                                TextView textXp = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textXp != null) {
                                    id = R.id.text_xp_end;
                                    TextView textXpEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textXpEnd != null) {
                                        id = R.id.text_xp_gain;
                                        TextView textXpGain = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textXpGain != null) {
                                            id = R.id.text_xp_start;
                                            TextView textXpStart = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textXpStart != null) {
                                                return new LedProgressBinding((ConstraintLayout) rootView,
                                                        imgLed, progressBar1, progressBar2, progressBar3,
                                                        textCurrentLevel, textNextLevel, textXp,
                                                        textXpEnd, textXpGain, textXpStart);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
