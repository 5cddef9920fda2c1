/*
 * Extension shortcuts that hand numbers to NumberFormatter for display text.
 */
package app.util.format

import app.format.NumberFormatter

fun Number.formatNumber(): String = NumberFormatter.formatNumber(this)

fun Double.formatDecimal(): String = NumberFormatter.formatDecimal(this)
