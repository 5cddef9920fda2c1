/*
 * Lists what the superpower screen offers its presenter: delivering data, toggling the activate
 * button, changing selection, navigating and closing.
 */
package app.superpower2

import app.error.MvpView
import app.model.item.Superpower

interface SuperpowerView : MvpView<SuperpowerView, SuperpowerPresenter> {
    fun onDataLoaded(superpowers: List<Superpower>)
    fun setActivateEnabled(enabled: Boolean)
    fun finish()
    fun clearItems()
    fun refreshItem(position: Int)
    fun openShopDetails(superpowerId: Long)
}
