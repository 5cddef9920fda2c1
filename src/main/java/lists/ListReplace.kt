/*
 * In-place list helper that swaps one element, found by equality.
 */
package lists

/**
 * Puts newItem in the place of the first element equal to oldItem; nothing changes when there is
 * none.
 */
fun <T> MutableList<T>.replace(oldItem: T, newItem: T) {
    // indexOf compares with equals and returns -1 when the item is absent; a null oldItem matches
    // the first null.
    val index = indexOf(oldItem)
    if (index >= 0) {
        set(index, newItem)
    }
}
