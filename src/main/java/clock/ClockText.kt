/*
 * Formats a millisecond count; negative values clamp to zero, and hours keep growing past 24
 * without wrapping.
 */
package clock

import java.util.Locale

/** Milliseconds as a clock, hours:minutes:seconds, e.g. 3723000 as "01:02:03". */
fun Long.toClockText(): String {
    val seconds = coerceAtLeast(0L) / 1000
    return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
}
