/*
 * Turns touch events on the AR view into two outputs. A quick release becomes a Move input event
 * for the fragment's scene renderer. Every event, tap or not, then drives each gesture recognizer
 * of the transformation system; the recognizer starts or updates its gestures, notifies listeners,
 * and prunes the list.
 */
package app.ar;

import android.view.MotionEvent;
import android.view.View;

import app.avatar.ArSceneRenderer;
import app.ui.binding.ArBinding;

import java.util.ArrayList;
import java.util.Iterator;

import serialization.Gesture;
import serialization.GestureRecognizer;
import serialization.RlpFieldFilter;
import serialization.TransformationSystem;

/**
 * Touch listener for the AR screen: reports short taps to the scene renderer as normalized
 * positions and feeds every event to the gesture recognizers of the transformation system.
 */
public final class ArTouchListener implements View.OnTouchListener {
    public final ArFragment fragment;
    public final TransformationSystem transformationSystem;

    public ArTouchListener(ArFragment fragment, TransformationSystem transformationSystem) {
        this.fragment = fragment;
        this.transformationSystem = transformationSystem;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // A tap is an ACTION_UP less than 200 ms after its down. For example, a down at 1000 and
        // an up at 1150 gives 150, which counts as a tap, while an up at 1250 gives 250 and only
        // reaches the gestures.
        if (event.getAction() == MotionEvent.ACTION_UP && event.getEventTime() - event.getDownTime() < 200L) {
            ArBinding binding = fragment.binding;
            View sceneView = binding.surfaceView;
            // Dividing by the surface view's size gives coordinates from 0 to 1 across the view:
            // x=540 on a view 1080 wide gives 0.5.
            ArSceneRenderer.ScreenPosition point = new ArSceneRenderer.ScreenPosition(
                    event.getX() / sceneView.getWidth(), event.getY() / sceneView.getHeight());
            ArSceneRenderer.InputEvent.Move tap = new ArSceneRenderer.InputEvent.Move(point);
            ArSceneRenderer renderer = fragment.arSceneRenderer;
            // If the renderer is not set yet, the tap is dropped, but the gesture handling below
            // still runs.
            if (renderer != null) {
                renderer.handleInput(tap);
            }
        }
        for (GestureRecognizer recognizer : (ArrayList<GestureRecognizer>) transformationSystem.recognizers) {
            // Runs before the gesture walk, so the walk covers the recognizer's gesture list as it
            // stands after this call.
            recognizer.processTouch(event);
            for (Iterator iterator = recognizer.gestures.iterator(); iterator.hasNext();) {
                Gesture gesture = (Gesture) iterator.next();
                // A gesture starts only if it is not running and canStart accepts the event.
                // Otherwise justStarted is cleared, and a running gesture reports onUpdated only
                // when updateGesture returns true.
                if (!gesture.inProgress && gesture.canStart(event)) {
                    gesture.inProgress = true;
                    gesture.justStarted = true;
                    gesture.onStart(event);
                } else {
                    gesture.justStarted = false;
                    if (gesture.inProgress && gesture.updateGesture(event)) {
                        Gesture.OnGestureEventListener listener = gesture.eventListener;
                        if (listener != null) {
                            listener.onUpdated(gesture.getSelf());
                        }
                    }
                }
                // Recognizer listeners hear of a gesture once, on the event that started it,
                // because justStarted is cleared on the next event.
                if (gesture.justStarted) {
                    for (Iterator handlers = recognizer.listeners.iterator(); handlers.hasNext();) {
                        GestureRecognizer.Listener handler = (GestureRecognizer.Listener) handlers.next();
                        handler.onEvent(gesture);
                    }
                }
            }
            // Removal happens after the walk rather than during it, so the iterator above is never
            // disturbed.
            recognizer.gestures.removeIf(new RlpFieldFilter(0));
        }
        // Always consumes the event, so the view keeps receiving the rest of the touch sequence.
        return true;
    }
}
