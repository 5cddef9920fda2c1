// Stand-in for MPAndroidChart's LineChart as the shrinker named it (MPAndroidChart is not on Maven
// Central), with the members the player profile's performance chart calls: the legend, axes and
// renderer paint it switches off or styles, the data, the highlighted values (J0) and the marker
// drawn at each of them, the viewport handler (C0), the x axis range (W.x) and the jobs that wait
// for a size (N0). It draws the data set as a line across its width.
package nf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class c_2 extends View {
    /** A view drawn at each highlighted value, filled with that value's entry first. */
    public interface Marker {
        void refreshContent(pf.f_2 entry, rf.b_2 highlight);

        void draw(Canvas canvas, float x, float y);
    }

    /** The legend; a is whether it shows. */
    public static final class Legend {
        public boolean a = true;
    }

    /** The renderer; d is the paint the line is drawn with. */
    public static final class Renderer {
        public final Paint d = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /** The x axis's range; x is the distance between its smallest and largest value. */
    public static final class Range {
        public float x;
    }

    public rf.b_2[] J0;
    public final Range W = new Range();
    public final uf.c_2 C0 = new uf.c_2();
    public final List<Runnable> N0 = new ArrayList<>();

    private final Legend legend = new Legend();
    private final Renderer renderer = new Renderer();
    private final of.j_2 axisLeft = new of.j_2();
    private final of.j_2 axisRight = new of.j_2();
    private final of.j_2 xAxis = new of.j_2();
    private pf.g data;
    private Marker marker;

    public c_2(Context context) {
        super(context);
        renderer.d.setStyle(Paint.Style.STROKE);
        // The stroke starts 3 pixels wide, and the data set's line width (x) and circle flag (E)
        // are never read here, unlike MPAndroidChart, which draws with both.
        renderer.d.setStrokeWidth(3f);
    }

    /**
     * This setter and the scale, tap and drag highlight, drag offset and pinch setters below keep
     * nothing in this stub, unlike MPAndroidChart, which stores each for drawing or touch
     * handling.
     */
    public void setDescription(Object description) {
    }

    public Legend getLegend() {
        return legend;
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    public void setDragOffsetX(float offset) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public of.j_2 getAxisLeft() {
        return axisLeft;
    }

    public of.j_2 getAxisRight() {
        return axisRight;
    }

    public of.j_2 getXAxis() {
        return xAxis;
    }

    public Renderer getRenderer() {
        return renderer;
    }

    public pf.g getData() {
        return data;
    }

    public void setData(pf.g data) {
        this.data = data;
        List<pf.f_2> entries = data.a.a;
        W.x = entries.isEmpty() ? 0f : entries.get(entries.size() - 1).a - entries.get(0).a;
        invalidate();
    }

    public void setLastHighlighted(rf.b_2[] highlights) {
        J0 = highlights;
    }

    /** The transformer of the values on the given axis to pixels. */
    public uf.d_2 a(of.j_2.a_2 axis) {
        return new uf.d_2(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        C0.c = w;
        C0.d = h;
        for (Runnable job : new ArrayList<>(N0)) {
            post(job);
        }
        N0.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.a.a.isEmpty()) {
            return;
        }
        List<pf.f_2> entries = data.a.a;
        float previousX = 0f;
        float previousY = 0f;
        for (int i = 0; i < entries.size(); i++) {
            float x = pixelX(entries.get(i).a);
            float y = pixelY(entries.get(i).b);
            if (i > 0) {
                canvas.drawLine(previousX, previousY, x, y, renderer.d);
            }
            previousX = x;
            previousY = y;
        }
        if (marker != null && J0 != null) {
            for (rf.b_2 highlight : J0) {
                pf.f_2 entry = entries.get(Math.round(highlight.a));
                marker.refreshContent(entry, highlight);
                marker.draw(canvas, pixelX(highlight.a), pixelY(highlight.b));
            }
        }
    }

    float pixelX(float x) {
        // Here x maps to x over the range times the width, with no axis minimum, offsets or zoom,
        // unlike MPAndroidChart's transformer; with range 4, x 2 lands at half the width.
        return W.x == 0f ? getWidth() / 2f : x / W.x * getWidth();
    }

    float pixelY(float y) {
        float max = 0f;
        for (pf.f_2 entry : data.a.a) {
            max = Math.max(max, entry.b);
        }
        return max == 0f ? getHeight() : getHeight() - y / max * getHeight();
    }
}
