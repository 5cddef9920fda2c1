package wardrobe

import mv.n1_2

/**
 * Receives the chosen entries when selection finishes, run on the given scope.
 */
interface WardrobeCallbacks {
    val scope: n1_2

    fun onItemsSelected(items: List<Any>): Unit?
}
