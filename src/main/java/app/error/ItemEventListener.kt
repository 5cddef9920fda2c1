/*
 * Callbacks for selection changes at list positions, as sent by ToggleStateTracker.
 */
package app.error

interface ItemEventListener {
    fun onPositionSelected(position: Int)
    fun onPositionRemoved(position: Int)
    fun onSelectionCleared()
}
