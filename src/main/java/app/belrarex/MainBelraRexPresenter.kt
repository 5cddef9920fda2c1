/*
 * Events the main screen's view forwards to its presenter, from loaded items to share, back and
 * retry.
 */
package app.belrarex

import app.error.PresenterContract

interface MainBelraRexPresenter : PresenterContract<MainBelraRexPresenter, MainBelraRexView> {
    fun onBagOpened()
    fun onShareClicked()
    fun onBackPressed()
    fun onItemsLoaded()
    fun onRetry()
}
