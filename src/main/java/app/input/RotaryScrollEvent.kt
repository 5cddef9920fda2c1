/*
 * Carries one rotary scroll input: when it happened in uptime milliseconds and how far it scrolled
 * vertically and horizontally in pixels.
 */
package app.input

import e1.FocusAwareEvent

/**This class is an event to represent Rotary Scroll events*/
class RotaryScrollEvent(
    val uptimeMillis: Long,
    val verticalScrollPixels: Float,
    val horizontalScrollPixels: Float,
) : FocusAwareEvent {

    /**
     * Two events are equal only when all three fields match, and hashCode mixes the same three
     * fields with the multiply-by-31 scheme, so equal events hash alike.
     */
    override fun equals(other: Any?): Boolean =
        other is RotaryScrollEvent &&
            other.verticalScrollPixels == verticalScrollPixels &&
            other.horizontalScrollPixels == horizontalScrollPixels &&
            other.uptimeMillis == uptimeMillis

    override fun hashCode(): Int {
        var result = verticalScrollPixels.hashCode()
        result = 31 * result + horizontalScrollPixels.hashCode()
        result = 31 * result + uptimeMillis.hashCode()
        return result
    }

    override fun toString(): String =
        "RotaryScrollEvent(verticalScrollPixels=$verticalScrollPixels,horizontalScrollPixels=$horizontalScrollPixels,uptimeMillis=$uptimeMillis)"
}
