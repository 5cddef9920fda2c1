package app.avatar

import android.view.View
import com.google.android.filament.utils.Float2
import com.google.android.filament.utils.Manipulator
import kotlin.math.sqrt

/**
 * Handles touch input to manipulate a 3D object or camera.
 *
 * This class translates pairs of touch points into commands for a `Manipulator` object.
 *
 * @property view The view on which the touch events are detected.
 * @property manipulator The `Manipulator` object to be controlled by touch events.
 */
class TouchInputHandler(
    val view: View,
    val manipulator: Manipulator
) {
    var previousPair: TouchPair? = null

    var currentPair: TouchPair = TouchPair()

    val touchPairs = ArrayList<TouchPair>()
    val pendingPairs = ArrayList<TouchPair>()
    val releasedPairs = ArrayList<TouchPair>()

    var touchCount = 1

    val minTouchCount = 2
    val maxTouchCount = 10
    val zoomSensitivity = 0.2f

    fun handleTouchPair(pair: TouchPair) {
        // A positive delta means the fingers moved closer together since the last pair; it is
        // scaled by zoomSensitivity before scrolling at the midpoint.
        val distanceDelta = currentPair.distance() - pair.distance()
        manipulator.scroll(pair.midpoint().x.toInt(), pair.midpoint().y.toInt(), distanceDelta * zoomSensitivity)
        currentPair = pair
    }

    // Nested class to represent a pair of touch points
    data class TouchPair(var pt0: Float2 = Float2(), var pt1: Float2 = Float2(), var count: Int = 0) {
        fun midpoint() = Float2(
            pt0.x * 0.5f + pt1.x * 0.5f,
            pt0.y * 0.5f + pt1.y * 0.5f,
        )

        /**
         * Euclidean distance, e.g. points (0,0) and (3,4) give 5.
         */
        fun distance() = sqrt((pt0 - pt1).let { it.x * it.x + it.y * it.y })
    }
}
