/*
 * Contract for the reveal screen's presenter: it takes the payload and reacts to view events.
 */
package app.belrarex

import app.error.PresenterContract

interface ItemRevealPresenter : PresenterContract<ItemRevealPresenter, ItemRevealView> {
    fun setPayload(payload: ItemRevealPayload)
    fun onRevealFinished()
    fun onHideRequested()
    fun onNextRequested()
}
