/*
 * Forwards each Long value unchanged to the wrapped callback.
 */
package ranking.ui

class LongCallbackAdapter(
    private val onSelected: (Long) -> Unit,
) : (Long) -> Unit {
    override fun invoke(value: Long) {
        onSelected(value)
    }
}
