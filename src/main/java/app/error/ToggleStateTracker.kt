package app.error

import android.util.SparseBooleanArray

/**
 * Keeps expanded state per position, and reports changes to the adapter.
 */
class ToggleStateTracker(val adapter: ItemEventListener) {
    private val expandedState = SparseBooleanArray()
}
