/*
 * Base of the three recognizers built in TransformationSystem. Each subclass supplies create, and
 * processTouch adds every gesture that create returns to gestures. addListener collects Listener
 * callbacks into listeners.
 */
package serialization;

import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * Creates gestures of one kind from touch events and keeps them until they finish; listeners hear
 * of each gesture as it starts.
 */
public abstract class GestureRecognizer<T extends Gesture> {
    public final TransformationSystem config;
    public final ArrayList<T> gestures = new ArrayList<>();
    public final ArrayList<Listener> listeners = new ArrayList<>();

    protected GestureRecognizer(TransformationSystem config) {
        this.config = config;
    }

    public final void addListener(Listener listener) {
        listeners.add(listener);
    }

    /** A pointer going down may begin a new gesture. */
    public final void processTouch(MotionEvent event) {
        int action = event.getActionMasked();
        // Only down events are handled here; move and up events are not passed to any gesture by
        // this method.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
            T gesture = create(event);
            // A null from create means this kind of gesture does not fit the event; for example, a
            // pinch recognizer returns null when only one pointer is down.
            if (gesture != null) {
                gestures.add(gesture);
            }
        }
    }

    /** The gesture this down event may begin, or null when it cannot begin one. */
    protected abstract T create(MotionEvent event);

    public interface Listener {
        void onEvent(Gesture gesture);
    }
}
