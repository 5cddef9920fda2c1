package app.format

import app.util5.DurationFormat.formatDuration
import java.text.NumberFormat
import java.util.Locale

/**
 * The app's number formatting for labels.
 */
object NumberFormatter {

    /**
     * Groups thousands, e.g. 12345 as "12,345".
     */
    fun formatNumber(value: Number): String = NumberFormat.getNumberInstance(Locale.US).format(value)

    /**
     * Groups thousands and keeps up to two decimals, e.g. 1234.5 as "1,234.5".
     */
    fun formatDecimal(value: Double): String =
        NumberFormat.getNumberInstance(Locale.US).apply { maximumFractionDigits = 2 }.format(value)

    /**
     * A price, as formatDecimal: 1234.5 as "1,234.5".
     */
    fun formatPrice(value: Double): String = formatDecimal(value)

    /**
     * An edition's serial number, e.g. 7 as "#7".
     */
    fun formatSerialNumber(value: Long): String = "#" + formatWhole(value)

    /**
     * A count without decimals, grouping thousands: 12345 as "12,345".
     */
    fun formatWhole(value: Number): String = NumberFormat.getIntegerInstance(Locale.US).format(value)

    /**
     * A countdown as days:hours:minutes:seconds, e.g. 90061000 ms as "01:01:01:01".
     */
    fun formatDuration(millis: Long): String = millis.formatDuration()

    /**
     * A score with one decimal, e.g. 12.345 as "12.3".
     */
    fun formatScore(value: Double): String = String.format(Locale.US, "%.1f", value)

    /**
     * A change with its sign, e.g. 1.5 as "+1.5" and -2.25 as "-2.25".
     */
    fun formatSigned(value: Double): String = (if (value > 0) "+" else "") + formatDecimal(value)

    /**
     * A percentage value without the sign, keeping up to one decimal, e.g. 42.75 as "42.8".
     */
    fun formatPercentage(value: Number): String =
        NumberFormat.getNumberInstance(Locale.US).apply { maximumFractionDigits = 1 }.format(value)

    /** A whole count with grouping, e.g. 1,500 coins. */
    fun format(value: Number): String = formatWhole(value)
}
