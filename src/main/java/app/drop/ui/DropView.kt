/*
 * Presenter-facing contract of the drop screen, paired with DropListView: loading, refresh and
 * empty states, one drop, buy enablement, clearing and category tabs.
 */
package app.drop.ui

import app.drop.Drop
import app.drop2.DropDataSource.DropStatus
import app.error.PresenterContract

interface DropView : PresenterContract<DropView, DropListView> {
    fun showEmptyState()
    fun showDrop(drop: Drop)
    fun showLoading()
    fun hideLoading()
    fun setRefreshing(refreshing: Boolean)
    fun setBuyEnabled(enabled: Boolean)
    fun clearDrops()
    fun showCategories(autotab: Boolean, category: DropStatus)
}
