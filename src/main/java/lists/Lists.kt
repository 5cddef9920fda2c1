/*
 * Paging helper: the caller's list keeps growing, while the returned snapshot does not.
 */
package lists

/**
 * Appends the new page to items and returns a copy of the whole list.
 */
fun <T> mergeLists(items: MutableList<T>, page: List<T>): List<T> {
    items.addAll(page)
    return items.toList()
}
