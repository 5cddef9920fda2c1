/*
 * Declares a single-method conversion from a Date to display text.
 */
package app.platform

import java.util.Date

fun interface DateFormatter2 {
    fun format(date: Date): String
}
