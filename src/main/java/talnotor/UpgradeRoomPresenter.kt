/*
 * Declares the actions the upgrade room screen forwards to its presenter.
 */
package talnotor

import app.error.PresenterContract

interface UpgradeRoomPresenter:PresenterContract<UpgradeRoomPresenter,UpgradeRoomView> {
    fun onViewAttached()
    fun loadNextPage()
    fun onRefresh()
    fun onItemClick(p: Int)
    fun onScreenShown()
}
