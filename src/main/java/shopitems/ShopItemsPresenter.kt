/*
 * Shop presenter for NftDto items, paired with ShopItemsGenericView, that can restore saved
 * Parcelable state.
 */
package shopitems

import android.os.Parcelable
import app.model.item.NftDto
import shop.main.ShopPresenter

interface ShopItemsPresenter<T> : ShopPresenter<NftDto, ShopItemsPresenter<T>, ShopItemsGenericView<T>> {
    fun restoreState(state: Parcelable)
}
