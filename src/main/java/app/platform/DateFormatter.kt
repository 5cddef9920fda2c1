/*
 * Parses a time string into a Date, possibly null, and reformats strings by pattern.
 */
package app.platform

import java.util.Date

interface DateFormatter : DateFormatter2 {

    fun parse(time: String): Date?
    fun formatDate(time: String, formatPattern: String): String
}
