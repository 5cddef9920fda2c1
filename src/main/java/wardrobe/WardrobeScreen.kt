/*
 * Declares the inputs the wardrobe presenter handles: clicks on categories, subcategories,
 * outfits, items, the shop and its more entry, and the add and generic buttons. It also covers
 * save and cancel with a chosen save option, scene readiness, avatar processing failure, and six
 * captured screenshot files.
 */
package wardrobe

import app.error.PresenterContract
import app.model.item.NftDto
import app.model.item.Outfit
import app.model.item.ShopCategory
import app.model.item.ShopSubCategory
import java.io.File

/**
 * Contract of the Wardrobe screen's presenter.
 */
interface WardrobeScreen : PresenterContract<WardrobeScreen, WardrobeView> {
    fun onCategoryClicked(category: ShopCategory)
    fun onOutfitsClicked()
    fun onShopClicked()
    fun onSubCategoryClicked(subCategory: ShopSubCategory)
    fun onAddItemClicked()
    fun onOutfitClicked(outfit: Outfit)
    fun onItemClicked(item: NftDto)
    fun onShopMoreClicked()
    fun onButtonClicked()
    fun onSaveClicked()
    fun onCancel()
    fun onSaveOutfitOptionSelected(which: Int)
    fun onSceneReady()
    fun onAvatarProcessingFailed()
    fun onAvatarScreenShotsTaken(headShot334: File, image0: File, image26: File, image40: File, image334: File, image348: File)

}
