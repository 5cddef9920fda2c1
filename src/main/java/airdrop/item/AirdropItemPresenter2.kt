/*
 * Presenter for the airdrop item screen; it receives the share, locker and claim-next taps.
 */
package airdrop.item

import app.error.PresenterContract

interface AirdropItemPresenter2 : PresenterContract<AirdropItemPresenter2, AirdropItemView> {
    fun onShareClicked()
    fun onLockerClicked()
    fun onClaimNextClicked()
}
