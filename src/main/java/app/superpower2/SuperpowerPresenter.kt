/*
 * Lists the events the superpower screen reports to its presenter: first load or retry, paging,
 * activation, selection, shop taps and info taps.
 */
package app.superpower2

import app.error.PresenterContract

interface SuperpowerPresenter : PresenterContract<SuperpowerPresenter, SuperpowerView> {
    fun onViewCreated()
    fun onLoadMore()
    fun onActivateClicked()
    fun onSuperpowerSelected(position: Int, superpowerId: Long)
    fun onShopClicked()
    fun onSuperpowerInfoClicked(superpowerId: Long)
}
