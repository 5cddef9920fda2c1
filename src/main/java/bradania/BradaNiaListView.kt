/*
 * View calls the burn list presenter uses to show items and change selection.
 */
package bradania

import app.burn.ItemToBurn
import app.error.MvpView

interface BradaNiaListView : MvpView<BradaNiaListView, BradaNiaListPresenter> {

    fun showItems(items: List<ItemToBurn>)

    fun clearItems()

    fun refreshItem(position: Int)
}
