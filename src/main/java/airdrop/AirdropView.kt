/*
 * Callbacks the presenter makes: the count to show, the items to open, or closing the screen.
 */
package airdrop

import app.error.MvpView
import app.model.item.ShopNftSeries

/**
 * View contract of the airdrop screen, implemented by AirdropFragment.
 */
interface AirdropView : MvpView<AirdropView, AirdropPresenter> {
    fun showItemCount(count: Int)
    fun openAirdropItems(items: List<ShopNftSeries>)
    fun close()
}
