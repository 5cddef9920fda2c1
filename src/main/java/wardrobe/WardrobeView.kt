package wardrobe

import app.error.MvpView
import app.model.item.NftDto
import app.model.item.Outfit
import app.model.item.ShopCategory
import app.model.item.ShopSubCategory

/**
 * Screen contract for the wardrobe; the toggle methods return a Boolean that callers can check for
 * the result of the toggle.
 */
interface WardrobeView : MvpView<WardrobeView, WardrobeScreen> {
    fun toggleItemSelection(item: NftDto, selecting: Boolean): Boolean
    fun toggleOutfitSelection(item: Outfit, selecting: Boolean): Boolean
    fun clearSelection()
    fun setSelectionMode(selecting: Boolean)
    fun navigateBack()
    fun dismiss()
    fun showItems(items: List<NftDto>)
    fun showItem(item: NftDto)
    fun showOutfit(outfit: Outfit)
    fun showCategories(items: List<ShopCategory>)
    fun showSubCategories(category: ShopCategory, items: List<ShopSubCategory>)
    fun showItemDetail(
        subCategory: ShopSubCategory,
        item: NftDto,
        items: List<NftDto>,
        useMediaPlayer: Boolean
    )

    /**
     * Separate from the pull-to-refresh progress hidden by hideProgress.
     */
    fun setLoading2(loading: Boolean)
    fun showNetworkError()
    fun showOutfitDetails(item: Outfit)
    fun showShopCategories(items: List<ShopCategory>)
    fun setAddEnabled(enable: Boolean)
    fun removeItem(item: NftDto)
    fun showEmptyState()
    fun hideProgress()
    fun onAddClick()
    fun onRefresh()
    /**
     * The selected outfit is passed with the list so the screen can highlight it.
     */
    fun showOutfits(outfits: List<Outfit>, selected: Outfit)
    fun showOutfitUpdated(outfit: Outfit)
}
