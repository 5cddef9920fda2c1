/*
 * Display calls for the main screen: loading indicators, the item list or an empty state, a share
 * target, a navigation lock, and signals for readiness, transaction success and full reveal.
 */
package app.belrarex

import app.burn.BagBurnNftInfo
import app.error.MvpView
import app.model.item.NftDto

interface MainBelraRexView : MvpView<MainBelraRexView, MainBelraRexPresenter> {
    fun showLoading()
    fun hideLoading()
    fun setLoadingVisible(visible: Boolean)
    fun showItems(items: List<BagBurnNftInfo>)
    fun showEmptyState()
    fun showShareTarget(nft: NftDto)
    fun setNavigationEnabled(enabled: Boolean)
    fun onReadyToOpen()
    fun showTransactionSuccess()
    fun onAllRevealed()
}
