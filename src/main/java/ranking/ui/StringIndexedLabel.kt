/*
 * Formats an index and a text, so 2 and "abc" give "2 + abc".
 */
package ranking.ui

internal object StringIndexedLabel : Function2<Int, String, String> {
    override fun invoke(index: Int, item: String): String {
        return "$index + $item"
    }
}
