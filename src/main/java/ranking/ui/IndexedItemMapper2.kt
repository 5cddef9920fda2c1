/*
 * Maps an index to a result by passing the index and its item to transform.
 */
package ranking.ui

class IndexedItemMapper(
    val transform: (index: Int, item: Any) -> Any,
    val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = transform(index, items[index])
}
