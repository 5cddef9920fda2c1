/*
 * Operations the airdrop item screen exposes to its presenter: showing the item, the user and the
 * loading state, toggling buttons, sharing a screenshot and opening the wardrobe.
 */
package airdrop.item

import app.error.MvpView
import app.model.item.NftDto
import app.user3.User

interface AirdropItemView : MvpView<AirdropItemView, AirdropItemPresenter2> {
    fun setClaimButtonEnabled(enabled: Boolean)
    fun showUser(user: User)
    fun showLoading(loading: Boolean)
    fun shareScreenshot()
    fun showItem(item: NftDto)
    fun setButtonsVisible(visible: Boolean)
    fun openWardrobe()
}
