/*
 * Builds three recognizers at construction and lists them in recognizers in the order scale,
 * twist, drag. dragGestures creates TapGesture, the two-finger twist, and tapGestures creates
 * DragGesture. touchSlop scales a fixed distance by the display density, so the threshold keeps
 * the same physical size on every screen.
 */
package serialization;

import android.util.DisplayMetrics;
import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * The gesture recognizers of the AR surface: pinch (scale), two-finger twist and one-finger drag.
 */
public final class TransformationSystem {
    public final DisplayMetrics displayMetrics;
    public final GestureRecognizer<ScaleGesture> scaleGestures;
    public final GestureRecognizer<TapGesture> dragGestures;
    public final GestureRecognizer<DragGesture> tapGestures;
    public final ArrayList<GestureRecognizer> recognizers = new ArrayList<>();

    public TransformationSystem(DisplayMetrics displayMetrics) {
        this.displayMetrics = displayMetrics;
        scaleGestures = new GestureRecognizer<ScaleGesture>(this) {
            @Override
            protected ScaleGesture create(MotionEvent event) {
                // The pinch and twist recognizers both create a gesture when exactly two pointers
                // are down, so a single two-finger touch yields one of each.
                return event.getPointerCount() == 2 ? new ScaleGesture(config, event) : null;
            }
        };
        dragGestures = new GestureRecognizer<TapGesture>(this) {
            @Override
            protected TapGesture create(MotionEvent event) {
                return event.getPointerCount() == 2 ? new TapGesture(config, event) : null;
            }
        };
        tapGestures = new GestureRecognizer<DragGesture>(this) {
            @Override
            protected DragGesture create(MotionEvent event) {
                // Only the first pointer's ACTION_DOWN creates a drag; a POINTER_DOWN never does.
                return event.getActionMasked() == MotionEvent.ACTION_DOWN ? new DragGesture(config, event) : null;
            }
        };
        recognizers.add(scaleGestures);
        recognizers.add(dragGestures);
        recognizers.add(tapGestures);
    }

    /** Movement, in pixels, below which a pointer counts as resting. */
    float touchSlop() {
        // For example, at a density of 2.75 the slop is 22 pixels.
        return 8f * displayMetrics.density;
    }
}
