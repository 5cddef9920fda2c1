/*
 * Operations the presenter drives on the redeemed-item screen: showing item and user, toggling
 * buttons and screenshot mode, sharing, and opening the wardrobe.
 */
package app.pelrotix

import app.error.MvpView
import app.marketplace.MarketplaceItem
import app.user3.User

interface PelroTixView : MvpView<PelroTixView, PelroTixPresenter> {

    fun setLoading3(loading: Boolean)

    fun openWardrobe()

    /**
     * Shares a screenshot of the redeemed item screen.
     */
    fun shareScreenshot()

    fun setClaimVisible(visible: Boolean)

    fun showItem(item: MarketplaceItem)

    fun showUser(user: User)
}
