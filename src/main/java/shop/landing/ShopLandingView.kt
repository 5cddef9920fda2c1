package shop.landing

import app.model.item.ShopLandingItem
import shop.main.ShopView

interface ShopLandingView : ShopView<ShopLandingItem, ShopLandingView, ShopLandingPresenter> {
    /**
     * Opens an external page for the given url string.
     */
    fun openUrl(url: String)
}
