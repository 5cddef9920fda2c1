/*
 * The call is fully qualified because the bare name would resolve to this member and recurse.
 */
package app.playerprofile

/** Orders two values by their natural order, a null first. */
object ComparisonUtils {
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
}
