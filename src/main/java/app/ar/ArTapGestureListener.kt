/*
 * Sends a tap gesture's start and its end alike to the handler's onTap, and any other gesture type
 * fails the cast.
 */
package app.ar

import serialization.Gesture
import serialization.TapGesture

class ArTapGestureListener(
    val listener: ArFragment.ArTapHandler
): Gesture.GestureListener {

    override fun onGestureStart(gesture: Gesture) {
        listener.onTap(gesture as TapGesture)
    }

    override fun onGestureEnd(gesture: Gesture) {
        listener.onTap(gesture as TapGesture)
    }

}
