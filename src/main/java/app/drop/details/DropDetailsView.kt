/*
 * Commands the presenter sends to the details screen. onDataLoaded hands new data to the fragment,
 * which passes it to the UI mapper to rebuild the list.
 */
package app.drop.details

import app.drop.Drop
import app.drop.DropEventRoom
import app.error.MvpView
import app.user3.User

interface DropDetailsView: MvpView<DropDetailsView, DropDetailsPresenter>{
    fun onDataLoaded(user: User, drop: Drop, dropEventRoom: DropEventRoom?)
    fun showQuantityPicker(tickerCount: Int, selectedIndex: Int)
    fun hideQuantityPicker()
    fun openOrderSummary(drop: Drop, selectedQuantity: Int)
    fun showPurchaseLabel()
    fun closeScreen()
    fun openEldeLin()
    fun showToast(message: String)
}
