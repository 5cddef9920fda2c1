/*
 * Tracks two pointers, by the ids at indices 0 and 1 of the creating event, and measures the
 * distance between them. canStart waits until that distance differs from the starting one by more
 * than the touch slop. onStart resets the baseline, and each move sets scale to the change since
 * the last move. Either tracked pointer lifting, or an UP or CANCEL, finishes the gesture.
 */
package serialization;

import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Two fingers pinching; {@link #scale} is the change of their distance, in pixels, at the last update. */
public final class ScaleGesture extends Gesture {
    public final TransformationSystem config;
    public float scale;
    private final int firstId;
    private final int secondId;
    private final float startSpacing;
    private float lastSpacing;
    private Function1<ScaleGesture, Unit> listener;

    ScaleGesture(TransformationSystem config, MotionEvent event) {
        this.config = config;
        firstId = event.getPointerId(0);
        secondId = event.getPointerId(1);
        startSpacing = spacing(event);
        lastSpacing = startSpacing;
    }

    private float spacing(MotionEvent event) {
        int first = event.findPointerIndex(firstId);
        int second = event.findPointerIndex(secondId);
        if (first < 0 || second < 0) {
            // When either pointer is missing from the event, the last distance is reused, so that
            // update reports a scale of 0 rather than a jump.
            return lastSpacing;
        }
        return (float) Math.hypot(event.getX(first) - event.getX(second), event.getY(first) - event.getY(second));
    }

    @Override
    public boolean canStart(MotionEvent event) {
        if (isEnd(event, firstId) || isEnd(event, secondId)) {
            finish();
            return false;
        }
        // Starting 200 apart with a slop of 8, a distance of 205 does not start the pinch, while
        // 210 does.
        return Math.abs(spacing(event) - startSpacing) > config.touchSlop();
    }

    @Override
    public void onStart(MotionEvent event) {
        lastSpacing = spacing(event);
    }

    @Override
    public boolean updateGesture(MotionEvent event) {
        if (isEnd(event, firstId) || isEnd(event, secondId)) {
            finish();
            return false;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_MOVE) {
            return false;
        }
        float spacing = spacing(event);
        // For example, going from 210 to 230 gives a scale of 20, and pinching back to 220 then
        // gives -10.
        scale = spacing - lastSpacing;
        lastSpacing = spacing;
        return true;
    }

    @Override
    public Gesture getSelf() {
        return this;
    }

    public Function1<ScaleGesture, Unit> getListener() {
        return listener;
    }

    public void setListener(Function1<ScaleGesture, Unit> listener) {
        this.listener = listener;
        eventListener = gesture -> listener.invoke((ScaleGesture) gesture);
    }
}
