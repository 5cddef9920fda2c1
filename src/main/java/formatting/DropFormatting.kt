/*
 * Formatting helpers for the drop screens: countdowns, minute-second clocks, prices and grouped
 * integers. Each one delegates to the app's number formatter or to the clock text.
 */
package formatting

import app.drop.Price
import app.format.NumberFormatter as AppNumberFormatter
import clock.toClockText
import java.util.Locale

/** A countdown in milliseconds as days:hours:minutes:seconds. */
fun Long.formatCountdown(): String = AppNumberFormatter.formatDuration(coerceAtLeast(0L))

/** Seconds as minutes:seconds, e.g. 75 as "01:15". */
fun Int.formatSeconds(): String {
    // Negative input is clamped to zero, so -5 gives 00:00.
    val seconds = coerceAtLeast(0)
    // Minutes are not capped at 59: 75 gives 01:15 and 3600 gives 60:00.
    return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
}

/** The price's amount with grouped thousands; the raw value when it is not a number. */
fun Price.formatPrice(): String {
    // A null value gives "-", and a non-numeric value such as "free" is returned as it is. Only
    // parsed numbers reach the formatter.
    val amount = value?.toDoubleOrNull() ?: return value ?: "-"
    return AppNumberFormatter.formatDecimal(amount)
}

/** Number formatting of the drop screens. */
object NumberFormatter {
    /** Groups thousands, e.g. 12345 as "12,345". */
    fun formatInteger(value: Int): String = AppNumberFormatter.formatNumber(value)

    /** A countdown in milliseconds, as [formatCountdown]. */
    fun formatCountdown(millis: Long): String = millis.formatCountdown()

    /** Milliseconds as hours:minutes:seconds. */
    fun formatClock(millis: Long): String = millis.toClockText()
}
