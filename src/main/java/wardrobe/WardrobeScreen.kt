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
    /**
     * Entry points the view and fragments use to drive the wardrobe presenter.
     */
    fun showOutfit(outfit: ShopCategory)
    fun showOutfitUpdated(outfit: Outfit)
    fun showCategory(nft: NftDto)
    fun showWardrobe(subCategory: ShopSubCategory)
    fun dismissDialog()
    fun refresh()
    fun showProgress()
    fun hideLoading()
    fun onBack()
    fun hideKeyboard()
    fun showNetworkError()
    fun finish()
    fun navigateBack()
    fun showEmptyState()
    /**
     * Takes the six captured images of the current outfit for upload.
     */
    fun uploadPhotos(photoFront: File, photoBack: File, photoSide: File, photoDetail: File, pngShot: File, pngShotCropped: File)

}
