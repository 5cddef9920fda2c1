package wardrobe

import kotlinx.coroutines.flow.MutableStateFlow
import app.model.item.ShopCategory

class CatUiItemMapperImpl : WardrobeDataObserver {

    private val uiItems =
        MutableStateFlow<List<WardrobeItem>>(emptyList())

    override val outfitsFlow: MutableStateFlow<List<WardrobeItem>>
        get() = uiItems

    /**
     * A null category list clears the shown items.
     */
    override fun showOutfits(categories: List<ShopCategory>?) {
        uiItems.value = categories.orEmpty()
            .map(WardrobeItem::CategoryItem)
    }

    override fun showItems(categories: List<ShopCategory>?) {
        uiItems.value = mutableListOf<WardrobeItem>().apply {
            addAll(categories
            .orEmpty()
            .map(WardrobeItem::CategoryItem))

            // Whatever the input, the loading marker is always first and the empty marker always
            // last, so an empty input gives two items.
            add(0, WardrobeItem.LoadingItem)
            add(WardrobeItem.EmptyItem)
        }
    }
}
