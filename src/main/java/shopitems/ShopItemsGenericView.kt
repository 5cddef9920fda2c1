/*
 * Shop view for NftDto items, paired with ShopItemsPresenter, that can show a text message.
 */
package shopitems

import app.model.item.NftDto
import shop.main.ShopView

interface ShopItemsGenericView<T> : ShopView<NftDto, ShopItemsGenericView<T>, ShopItemsPresenter<T>> {
    fun showMessage(message: String)
}
