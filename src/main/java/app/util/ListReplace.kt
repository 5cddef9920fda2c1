/*
 * Replaces in place only the first equal element that indexOf finds.
 */
package app.util

/** Puts [newItem] where [oldItem] stands; a list without it is left as it is. */
fun <T> MutableList<T>.replaceItem(oldItem: T, newItem: T) {
    val index = indexOf(oldItem)
    if (index >= 0) this[index] = newItem
}
