package bradania

import app.burn.ItemBurnRequirement
import app.error.MvpView

/**
 * Drives the paged selector screen: page setup, burn button state, progress and result summary.
 */
interface BradaNiaSelectorViewPresenter : MvpView<BradaNiaSelectorViewPresenter, BradaNiaSelectorView> {
    fun setBurnEnabled(enabled: Boolean)
    fun setupPages(requirements: List<ItemBurnRequirement>, payload: Payload)
    fun selectPage(position: Int)
    fun showBurnConfirmation()
    fun showProgress(visible: Boolean)
    fun close()
    fun showFilter(payload: BurnerPayload)
    fun updatePage(position: Int, requirement: ItemBurnRequirement)
    fun setSelectionComplete(complete: Boolean)
}
