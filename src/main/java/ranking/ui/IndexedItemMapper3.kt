/*
 * Builds a lazy-list key from an index and the item stored there.
 */
package ranking.ui

class IndexedItemMapper3<T>(
    private val key: (Int, T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
