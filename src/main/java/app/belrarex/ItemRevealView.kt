/*
 * Rendering calls the reveal presenter makes on its fragment: one per reveal stage, plus button
 * visibility.
 */
package app.belrarex

import app.burn.BagBurnNftInfo
import app.error.MvpView

interface ItemRevealView : MvpView<ItemRevealView, ItemRevealPresenter> {
    fun bindItem(nft: BagBurnNftInfo, isLastItem: Boolean)
    fun setButtonsVisible(visible: Boolean)
    fun showRevealPrompt()
    fun playRevealAnimation()
}
