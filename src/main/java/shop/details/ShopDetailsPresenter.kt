/*
 * Declares the presenter side of shop details: a start entry point, retry, and one handler for
 * each user action the fragment forwards.
 */
package shop.details

import app.error.PresenterContract

interface ShopDetailsPresenter : PresenterContract<ShopDetailsPresenter, ShopDetailsView> {
    fun onStart()
    fun onRetry()
    fun onButtonClick()
    fun onAffiliateClick()
    fun onTokenIdClick()
    fun onItemClick(itemId: Long)
    fun onSeriesSelectClick()
    fun onKeyClick()
    fun onLockClick()
    fun onLevelLabelClick()
    fun onContractClick()
}
