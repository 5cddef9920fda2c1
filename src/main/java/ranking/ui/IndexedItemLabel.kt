/*
 * Formats an index and a pair, so 0 and (a, b) give "0 + (a, b)".
 */
package ranking.ui

internal object IndexedItemLabel : Function2<Int, Pair<*, *>, String> {
    override fun invoke(index: Int, item: Pair<*, *>): String = "$index + ${item}"
}
