/*
 * Parses server times by trying several patterns in turn, and formats the result with the device's
 * locale and time zone.
 */
package app.platform

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads the server's ISO-8601 times (UTC, with or without milliseconds) and writes them in the
 * device's time zone.
 */
class ExtendedDateFormatter : DateFormatter {

    /**
     * The order matters because parse accepts a matching prefix. With the shorter patterns first,
     * a time carrying milliseconds and an offset would match early and lose them.
     */
    private val patterns = listOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
        "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mm:ss.SSS",
        "yyyy-MM-dd'T'HH:mm:ss"
    )

    override fun parse(time: String): Date? {
        for (pattern in patterns) {
            // A new formatter per attempt means no SimpleDateFormat is shared across threads.
            // Times without an offset are read as UTC.
            val format = SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            try {
                return format.parse(time)
            } catch (e: ParseException) {
            }
        }
        return null
    }

    /**
     * A time that cannot be parsed gives an empty string.
     */
    override fun formatDate(time: String, formatPattern: String): String =
        parse(time)?.let { SimpleDateFormat(formatPattern, Locale.getDefault()).format(it) } ?: ""

    override fun format(date: Date): String =
        SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(date)
}
