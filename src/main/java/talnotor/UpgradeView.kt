/*
 * Calls the presenter makes on the upgrade confirmation screen: show the ready item, reveal it,
 * close.
 */
package talnotor

import app.model.item.NftDto

/**
 * View contract of the upgrade confirmation screen, implemented by UpgradeConfirmationFragment.
 */
interface UpgradeView : app.error.MvpView<UpgradeView, UpgradePresenter> {
    fun showUpgradeReady(nft: NftDto)
    fun revealItem(nft: NftDto)
    fun close()
}
