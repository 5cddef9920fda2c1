/*
 * Declares what the shop details presenter can ask of its view. It can hand over loaded or paged
 * data, change the checkout state, and open dialogs, screens or URLs. ShopDetailsFragment carries
 * out each of these calls through a mapper or a navigator.
 */
package shop.details

import app.user3.User
import app.error.MvpView
import app.model.item.NftDto
import app.model.item.Outfit
import app.model.item.ShopItemNftHistory

interface ShopDetailsView : MvpView<ShopDetailsView, ShopDetailsPresenter> {
    fun close()
    fun onDataLoaded(user: User, nftDto: NftDto?, itemOutfit: Outfit?, shopItems: ArrayList<ShopItemNftHistory>?)
    fun onMoreItems(moreItems: List<ShopItemNftHistory>, nftDto: NftDto?)
    fun showZenviRix()
    fun showCheckout(nftId: Long, shopItemId: Long, formKey: Boolean)
    fun showShopDetails(itemId: Long)
    fun openUrl(url: String)
    fun showSeriesSelection(nftId: Long)
    fun showDifficultyLevel(questId: Long)
    fun showCheckoutYourBroke(itemId: Long)
    fun showRequiredItems(items: List<NftDto>)
    fun enableCheckout(enabled: Boolean)
}
