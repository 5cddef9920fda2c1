/*
 * Screen actions HomePresenter can ask of the home fragment: opening or selecting tabs, posting
 * shop events, toggling the shop badge and opening airdrop.
 */
package app.home.presenter

import app.error.MvpView
import app.model.item.ShopLandingItem
import app.model.item.ShopSubCategory

interface HomeView : MvpView<HomeView, HomePresenterContract> {

    fun showShop()

    fun showRanking()

    fun showProfile()

    fun showPlay()

    fun selectShopTab()

    fun selectProfileTab()

    fun postShopEvent(shopLandingItem: ShopLandingItem)

    fun setShopBadgeVisible(visible: Boolean)

    fun selectTab(menuId: Int)

    fun postSubCategoryEvent(shopSubCategory: ShopSubCategory)

    fun openAirdrop()
}
