/*
 * Declares what the requirement screen can be told to render: requirement lists with payload,
 * per-position updates, scrolling, empty, refresh and loading states, a filter, closing.
 */
package bradania

import app.burn.ItemBurnRequirement
import app.error.MvpView

interface BradaNiaSelectorViewPresenter : MvpView<BradaNiaSelectorViewPresenter, BradaNiaSelectorView> {
    fun setSelectionEnabled(enabled: Boolean)
    fun showItems(requirements: List<ItemBurnRequirement>, payload: Payload)
    fun scrollToPosition(position: Int)
    fun showEmptyState()
    fun setRefreshing(visible: Boolean)
    fun close()
    fun showFilter(payload: BurnerPayload)
    fun updateItem(position: Int, requirement: ItemBurnRequirement)
    fun setLoadingVisible(complete: Boolean)
}
