/*
 * Screen operations the checkout presenter calls: show the item, open the wardrobe, ask for a
 * review, close.
 */
package app.checkout

import app.error.MvpView
import app.model.item.NftDto
import wardrobe.WardrobePayload.CurrentUserWearItem as CurrentUserPayload

interface CheckoutDoneView : MvpView<CheckoutDoneView, CheckoutDonePresenterContract> {

    fun showNft(NFTDto: NftDto)
    fun openWardrobe(payload: CurrentUserPayload)
    fun tryToStartAppReview()
    fun closeScreen()
}
