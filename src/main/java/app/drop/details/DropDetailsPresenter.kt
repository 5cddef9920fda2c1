/*
 * Events the details screen forwards. onQuantitySelected receives the chosen quantity value, not a
 * spinner position.
 */
package app.drop.details

import app.error.PresenterContract

interface DropDetailsPresenter : PresenterContract<DropDetailsPresenter, DropDetailsView>{
    fun onMoreClicked()
    fun onInfoClicked()
    fun onQuantitySelected(position: Int)
    fun onDirectionClicked()
    fun onRetry()
    fun onBalanceClicked()
}
