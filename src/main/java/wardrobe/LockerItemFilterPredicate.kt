/*
 * True only for a subcategory entry whose id equals the fragment's selected subcategory id, and
 * false when no subcategory is selected.
 */
package wardrobe

class LockerItemFilterPredicate(
    private val fragment: WardrobeFragment
) : (WardrobeItem) -> Boolean {
    override fun invoke(
        item: WardrobeItem
    ) : Boolean {
        val id =
            fragment.selectedSubCategory?.id
        return item is WardrobeItem.SubCategoryItem && id != null && item.subCategory.id == id
    }
}
