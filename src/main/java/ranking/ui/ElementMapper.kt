/*
 * Maps a list index to a value computed from the item at that index.
 */
package ranking.ui

class ElementMapper<T>(
    private val items: List<T>,
    private val itemContent: (T) -> Any?,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = itemContent(items[index])
}
