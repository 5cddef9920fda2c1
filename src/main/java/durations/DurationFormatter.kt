/*
 * Delegates to formatCountdown, which clamps negative durations to zero.
 */
package durations

import formatting.formatCountdown

/** Formats durations in milliseconds for countdowns. */
object DurationFormatter {
    fun format(millis: Long): String = millis.formatCountdown()
}
