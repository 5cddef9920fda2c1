/*
 * Edits a mutable item list in place, so that the given item's sub-category keeps at most that
 * item.
 */
package selection

import app.model.item.NftDto

/**
 * Outfit list helpers (R8 merged them into one class with the Hilt preconditions, hence the name).
 */
object CmacBlocks {

    /**
     * Takes out the items that are [nft] or share its sub-category (an outfit wears one item per
     * sub-category), then puts [nft] in when [select] is true.
     */
    fun markSelected(items: MutableList<NftDto>, nft: NftDto, select: Boolean) {
        // For example, with A (id 1, sub-category 5) and B (id 2, sub-category 7), picking C (id
        // 3, sub-category 5) removes A. With select false nothing is added back, so the same call
        // deselects.
        items.removeAll { it.id == nft.id || it.subcategoryId == nft.subcategoryId }
        if (select) {
            items.add(nft)
        }
    }
}
