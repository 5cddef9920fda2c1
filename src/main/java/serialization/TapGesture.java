/*
 * Tracks the angle, in degrees from atan2, of the line from the first tracked pointer to the
 * second. canStart waits for a turn of more than 5 degrees from the starting angle. onStart resets
 * the baseline, and each move sets rotation to the turn since the last move. Either tracked
 * pointer lifting, or an UP or CANCEL, finishes the gesture.
 */
package serialization;

import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Two fingers twisting; {@link #rotation} is the turn, in degrees, at the last update. */
public final class TapGesture extends Gesture {
    public final TransformationSystem config;
    public float rotation;
    private final int firstId;
    private final int secondId;
    private final float startAngle;
    private float lastAngle;
    private Function1<TapGesture, Unit> listener;

    TapGesture(TransformationSystem config, MotionEvent event) {
        this.config = config;
        firstId = event.getPointerId(0);
        secondId = event.getPointerId(1);
        startAngle = angle(event);
        lastAngle = startAngle;
    }

    private float angle(MotionEvent event) {
        int first = event.findPointerIndex(firstId);
        int second = event.findPointerIndex(secondId);
        if (first < 0 || second < 0) {
            // When either pointer is missing from the event, the last angle is reused, so that
            // update reports no turn.
            return lastAngle;
        }
        return (float) Math.toDegrees(Math.atan2(event.getY(second) - event.getY(first), event.getX(second) - event.getX(first)));
    }

    private static float difference(float from, float to) {
        // Wraps the raw difference into -180..180, so that crossing the atan2 seam counts as a
        // small turn. For example, going from 170 to -170 is -340 raw, which becomes 20.
        float d = to - from;
        while (d > 180f) d -= 360f;
        while (d < -180f) d += 360f;
        return d;
    }

    @Override
    public boolean canStart(MotionEvent event) {
        if (isEnd(event, firstId) || isEnd(event, secondId)) {
            finish();
            return false;
        }
        // A turn of a few degrees tells a twist from a pinch.
        return Math.abs(difference(startAngle, angle(event))) > 5f;
    }

    @Override
    public void onStart(MotionEvent event) {
        lastAngle = angle(event);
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
        float angle = angle(event);
        // A positive value means the angle grew; because screen y grows downward, that is a
        // clockwise turn as seen on screen.
        rotation = difference(lastAngle, angle);
        lastAngle = angle;
        return true;
    }

    @Override
    public Gesture getSelf() {
        return this;
    }

    public Function1<TapGesture, Unit> getListener() {
        return listener;
    }

    public void setListener(Function1<TapGesture, Unit> listener) {
        this.listener = listener;
        eventListener = gesture -> listener.invoke((TapGesture) gesture);
    }
}
