/*
 * Contract for the wardrobe screen, typed through MvpView with WardrobeScreen. It covers toggling
 * item and outfit selection, setting up views and the 3D scene, and filling category, subcategory,
 * item and outfit lists. It also covers saving and showing outfits, screenshots, navigating to
 * username, home or login, and closing.
 */
package wardrobe

import app.error.MvpView
import app.model.item.NftDto
import app.model.item.Outfit
import app.model.item.ShopCategory
import app.model.item.ShopSubCategory

interface WardrobeView : MvpView<WardrobeView, WardrobeScreen> {
    /**
     * The selection toggles return a Boolean whose meaning is left to the implementing view.
     */
    fun toggleItemSelection(item: NftDto, selected: Boolean): Boolean
    fun toggleOutfitSelection(outfit: Outfit, selected: Boolean): Boolean
    fun initViews()
    fun initScene()
    fun showSubCatForOutfits()
    fun showOverlay(visible: Boolean)
    fun setLockerHidden(hidden: Boolean)
    fun clearItems()
    fun showMelteRen()
    fun navigateToUsername()
    fun navigateToHome()
    fun navigateToLogin()
    fun showSaveOutfitDialog()
    fun close(finishAffinity: Boolean)
    fun onInitWithCatAndSelectFirstPos(categories: List<ShopCategory>)
    fun onInitWithCatAndAddShopOutfitItemWithAndSelectFirstPos(categories: List<ShopCategory>)
    fun onSubCatLoaded(selectedCat: ShopCategory, subCategories: List<ShopSubCategory>)
    fun onItemsLoaded(selectedSubCategory: ShopSubCategory, item: NftDto?, items: List<NftDto>, selected: Boolean)
    fun processAvatarScreenShots()
    fun showOutfitUpdated(outfit: Outfit)
    fun showOutfitInfo(outfit: Outfit)
    fun onOutfitItems(outfits: List<Outfit>, selectedOutfit: Outfit?)
    fun showOutfitDetails(outfit: Outfit)
    fun showItems(items: List<NftDto>)
    fun showItem(item: NftDto)
    fun removeItem(item: NftDto)
}
