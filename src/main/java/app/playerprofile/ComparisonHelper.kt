/*
 * Delegates to the standard compareValues, under which two nulls compare equal.
 */
package app.playerprofile

/**
 * The requirement comparators' null-safe comparison of two sort keys (nulls first).
 */
object ComparisonHelper {
    fun <T : Comparable<*>> compare(a: T?, b: T?): Int = compareValues(a, b)
}
