/*
 * Adds the check-it-out action to the generic shop presenter contract.
 */
package shop.landing

import app.model.item.ShopLandingItem
import shop.main.ShopPresenter

interface ShopLandingPresenter : ShopPresenter<ShopLandingItem, ShopLandingPresenter, ShopLandingView> {
    fun onCheckItOutClicked()
}
