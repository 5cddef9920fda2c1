/*
 * Tracks one pointer, by id, from its down event. canStart waits until the pointer is farther than
 * the touch slop from where it went down. onStart re-anchors position there, and each later move
 * sets delta to the step and position to the new point. Any second pointer, or the tracked pointer
 * lifting, finishes the gesture. setListener routes Gesture's untyped update callback to a typed
 * function.
 */
package serialization;

import android.view.MotionEvent;

import app.math.Float2Array;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One finger dragging; {@link #position} is where it is on the view, in pixels, and {@link #delta}
 * how far it moved at the last update.
 */
public final class DragGesture extends Gesture {
    public final TransformationSystem config;
    public final Float2Array position = new Float2Array(new float[2]);
    public final Float2Array delta = new Float2Array(new float[2]);
    private final int pointerId;
    private final float startX;
    private final float startY;
    private Function1<DragGesture, Unit> listener;

    DragGesture(TransformationSystem config, MotionEvent event) {
        this.config = config;
        // The pointer is kept by id, because pointer indices can shift between events while the id
        // stays fixed.
        pointerId = event.getPointerId(event.getActionIndex());
        startX = event.getX(event.getActionIndex());
        startY = event.getY(event.getActionIndex());
        position.getData()[0] = startX;
        position.getData()[1] = startY;
    }

    @Override
    public boolean canStart(MotionEvent event) {
        // A second finger turns the touch into a pinch or twist.
        if (isEnd(event, pointerId) || event.getPointerCount() > 1) {
            finish();
            return false;
        }
        int index = event.findPointerIndex(pointerId);
        // With a slop of 8, a move from (100,100) to (105,105) is about 7.1 away and does not
        // start the drag, while (106,106) is about 8.5 away and does. A negative index means the
        // pointer is absent from this event.
        return index >= 0 && Math.hypot(event.getX(index) - startX, event.getY(index) - startY) > config.touchSlop();
    }

    @Override
    public void onStart(MotionEvent event) {
        int index = event.findPointerIndex(pointerId);
        // Re-anchoring here means the first update's delta counts only movement after the start,
        // not the slop distance already crossed.
        position.getData()[0] = event.getX(index);
        position.getData()[1] = event.getY(index);
    }

    @Override
    public boolean updateGesture(MotionEvent event) {
        if (isEnd(event, pointerId) || event.getPointerCount() > 1) {
            finish();
            return false;
        }
        int index = event.findPointerIndex(pointerId);
        if (event.getActionMasked() != MotionEvent.ACTION_MOVE || index < 0) {
            return false;
        }
        float x = event.getX(index);
        float y = event.getY(index);
        // For example, moving from (100,100) to (103,96) sets delta to (3,-4) and position to
        // (103,96).
        delta.getData()[0] = x - position.getData()[0];
        delta.getData()[1] = y - position.getData()[1];
        position.getData()[0] = x;
        position.getData()[1] = y;
        return true;
    }

    @Override
    public Gesture getSelf() {
        return this;
    }

    public Function1<DragGesture, Unit> getListener() {
        return listener;
    }

    public void setListener(Function1<DragGesture, Unit> listener) {
        this.listener = listener;
        // The eventListener wrapper casts the incoming gesture to DragGesture before handing it to
        // the typed listener.
        eventListener = gesture -> listener.invoke((DragGesture) gesture);
    }
}
