/*
 * Sends a drag gesture's start and its end alike to the handler, together with the fragment's
 * surface view.
 */
package app.ar

import serialization.DragGesture
import serialization.Gesture

class ArSurfaceGestureListener(
    val handler: ArFragment.ArSurfaceHandler,
    val fragment: ArFragment
): Gesture.GestureListener {

    override fun onGestureStart(gesture: Gesture) {
        // The fragment's binding must be set here, or the !! throws.
        handler.onDrag(fragment.binding!!.surfaceView, gesture as DragGesture)
    }

    override fun onGestureEnd(gesture: Gesture) {
        handler.onDrag(fragment.binding!!.surfaceView, gesture as DragGesture)
    }

}
