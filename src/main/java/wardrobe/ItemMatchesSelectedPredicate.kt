/*
 * True only for a category entry whose id equals the fragment's selected category id, and false
 * when no category is selected.
 */
package wardrobe

class ItemMatchesSelectedPredicate(
    private val fragment: WardrobeFragment
) : (WardrobeItem) -> Boolean {
    override fun invoke(
        item: WardrobeItem
    ) : Boolean {
        val id =
            fragment.selectedCat?.id
        return item is WardrobeItem.CategoryItem && id != null && item.category.id == id
    }
}
