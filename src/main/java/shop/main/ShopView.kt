/*
 * View contract the presenter drives: errors, full loads with the user, appended pages, back
 * navigation and the dialog.
 */
package shop.main

import app.error.MvpView
import app.model.item.NftDto
import app.user3.User

interface ShopView<T, V : ShopView<T, V, P>, P : ShopPresenter<T, P, V>> :
    MvpView<V, P> {

    fun showError(nftDto: NftDto)

    fun onDataLoaded(user: User?, items: ArrayList<T>)

    fun navigateBack()

    fun showDialog()

    fun onMoreItemsLoaded(moreItems: List<T>)
}
