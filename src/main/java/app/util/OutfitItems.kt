/*
 * Swaps an outfit item into a worn list, removing the other items of its sub-category.
 */
package app.util

import app.model.item.NftDto

/**
 * Takes out of the list every other item that is worn in the same sub-category as [item], since
 * an avatar wears one item per sub-category, and returns them; with [addItem] the item itself then
 * takes their place in the list.
 */
fun MutableList<NftDto>.removeConflictingItems(item: NftDto, addItem: Boolean): List<NftDto> {
    val conflicting = filter { it.id != item.id && it.subcategoryId == item.subcategoryId }
    removeAll(conflicting)
    // The id check keeps the item from being added twice when it is already worn.
    if (addItem && none { it.id == item.id }) add(item)
    return conflicting
}
