/*
 * Sends a gesture's start and its end alike to the handler's onScale, and a gesture that is not a
 * ScaleGesture fails the cast.
 */
package app.ar

import serialization.Gesture
import serialization.ScaleGesture

class ArScaleGestureListener(
    val listener: ArFragment.ArGestureHandler
) : Gesture.GestureListener {

    override fun onGestureStart(gesture: Gesture) {
        listener.onScale(gesture as ScaleGesture)
    }

    override fun onGestureEnd(gesture: Gesture) {
        listener.onScale(gesture as ScaleGesture)
    }

}
