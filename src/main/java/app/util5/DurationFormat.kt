/*
 * Renders a millisecond count as days:hours:minutes:seconds by passing each field through
 * formatPadded, and holds shared NumberFormat instances for German, English and the default
 * locale.
 */
package app.util5

import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

object DurationFormat {
    @JvmField
    val germanFormat: NumberFormat = NumberFormat.getInstance(Locale.GERMAN)
    @JvmField
    val englishFormat: NumberFormat = NumberFormat.getInstance(Locale.ENGLISH)
    @JvmField
    val defaultFormat: NumberFormat = java.text.NumberFormat.getInstance()

    // Pads to two digits and keeps a minus sign in front of the padding.
    @JvmStatic
    fun Any.formatPadded(): String {
        // If toString or the padding throws, the result is an empty string rather than an
        // exception.
        return try {
            var string = toString()
            var sign = ""
            // Every minus character is removed, not only a leading one, and a single sign is put
            // back in front.
            if (string.contains("-")) {
                sign = "-"
                string = string.replace("-", "")
            }
            // Only pads and never truncates, so -5 gives "-05" and 123 stays "123".
            sign + string.padStart(2, '0')
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun Long.formatDuration(): String {
        // Days are not reduced by any modulus, so 90061000 ms gives "01:01:01:01" and long spans
        // show three or more day digits.
        val days = TimeUnit.MILLISECONDS.toDays(this).formatPadded()
        val hours = (TimeUnit.MILLISECONDS.toHours(this) % 24).formatPadded()
        val minutes = (TimeUnit.MILLISECONDS.toMinutes(this) % 60).formatPadded()
        val seconds = (TimeUnit.MILLISECONDS.toSeconds(this) % 60).formatPadded()

        return "$days:$hours:$minutes:$seconds"
    }
}
