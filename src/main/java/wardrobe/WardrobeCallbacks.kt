package wardrobe

import kotlinx.coroutines.flow.StateFlow

/**
 * Receives the chosen entries when selection finishes, run on the given scope.
 */
interface WardrobeCallbacks {
    val scope: StateFlow<List<WardrobeItem>?>

    fun onItemsSelected(items: List<Any>): Unit?
}
