/*
 * Common base for the drag, pinch and twist gestures. Subclasses decide when a gesture may start
 * and what an update means, while the flags and eventListener here are the state a driver reads
 * and writes. finish clears inProgress and sets finished together, and isEnd gives every subclass
 * the same end test.
 */
package serialization;

import android.view.MotionEvent;

/**
 * A touch gesture on the AR surface. It is created by its recognizer on a pointer going down,
 * starts once {@link #canStart} accepts an event, then reports each update to its listener until
 * it finishes; finished gestures are dropped by the recognizer.
 */
public abstract class Gesture {
    public boolean inProgress;
    public boolean justStarted;
    /** True once the gesture is over (its pointers went up, or it could not start). */
    public boolean finished;
    public OnGestureEventListener eventListener;

    public abstract boolean canStart(MotionEvent event);

    public abstract void onStart(MotionEvent event);

    /** Takes in the event; returns true when the gesture changed and listeners should hear of it. */
    public abstract boolean updateGesture(MotionEvent event);

    public abstract Gesture getSelf();

    protected final void finish() {
        inProgress = false;
        finished = true;
    }

    /** Whether the event ends the gesture of the given pointer. */
    protected static boolean isEnd(MotionEvent event, int pointerId) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            return true;
        }
        // UP and CANCEL end every gesture. A POINTER_UP ends it only when the lifted pointer, read
        // at the action index, has the given id, so a finger outside the gesture can lift without
        // ending it.
        return action == MotionEvent.ACTION_POINTER_UP && event.getPointerId(event.getActionIndex()) == pointerId;
    }

    public interface OnGestureEventListener {
        void onUpdated(Gesture gesture);
    }

    /** Hears a gesture's start and end. */
    public interface GestureListener {
        void onGestureStart(Gesture gesture);

        void onGestureEnd(Gesture gesture);
    }
}
