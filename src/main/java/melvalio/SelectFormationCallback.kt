/*
 * Deferred task that marks one formation row in the fragment.
 */
package melvalio

/** Run once the formation list is shown: marks the selected formation. */
internal class SelectFormationCallback(
    private val fragment: MelvaLioFragment,
    private val selected: Int
) : Runnable {
    override fun run() {
        // An index of -1 means there is nothing to select.
        if (selected >= 0) fragment.toggleSelection(selected)
    }
}
