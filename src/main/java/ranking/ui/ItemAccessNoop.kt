/*
 * Reads the item so a bad index still throws, then always returns null.
 */
package ranking.ui

class ItemAccessNoop(
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
