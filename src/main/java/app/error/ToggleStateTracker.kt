/*
 * Tracks which list positions are selected and reports each change to an ItemEventListener.
 */
package app.error

import android.util.SparseBooleanArray

class ToggleStateTracker(val adapter: ItemEventListener) {
    /**
     * Only selected positions are stored; toggleSelection deletes an entry instead of storing
     * false, so isSelected's default covers unselected positions.
     */
    private val expandedState = SparseBooleanArray()

    fun isSelected(position: Int): Boolean = expandedState.get(position, false)

    fun toggleSelection(index: Int) {
        if (expandedState.get(index, false)) {
            expandedState.delete(index)
            adapter.onPositionRemoved(index)
        } else {
            expandedState.put(index, true)
            adapter.onPositionSelected(index)
        }
    }

    /** Clears every selection, then selects only index. */
    fun selectSingle(index: Int) {
        // The listener first receives onSelectionCleared, then onPositionSelected for index.
        clearSelection()
        expandedState.put(index, true)
        adapter.onPositionSelected(index)
    }

    fun clearSelection() {
        expandedState.clear()
        adapter.onSelectionCleared()
    }
}
