/*
 * View side of the drop list, paired with DropView: it shows drops, errors, detail and offline
 * states, and updates one row.
 */
package app.drop.ui

import app.drop.Drop
import app.error.MvpView
import app.user3.User

interface DropListView : MvpView<DropListView, DropView> {

    fun updateDropItemAt(user: User?, dropList: List<Drop>, position: Int)
    fun showDrops(category: String?, drops: ArrayList<Drop>)
    fun hideEmptyState()
    fun showError(message: String)
    fun showDropDetail(drop: Drop)
    fun showNoConnection()
}
