/*
 * Button events the upgrade confirmation view forwards to its presenter: the start button and the
 * close button.
 */
package talnotor

import app.error.PresenterContract

/**
 * Presenter of the upgrade confirmation screen: the reveal button starts showing the upgraded
 * item, the close button leaves the screen.
 */
interface UpgradePresenter : PresenterContract<UpgradePresenter, UpgradeView> {
    fun onUpgradeStarted()
    fun onCloseRequested()
}
