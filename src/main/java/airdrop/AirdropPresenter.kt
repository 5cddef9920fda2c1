/*
 * Contract driven by the airdrop fragment; the presenter answers through AirdropView.
 */
package airdrop

import app.error.PresenterContract

/**
 * Presenter of the airdrop screen; presentItems is the click on its open button.
 */
interface AirdropPresenter : PresenterContract<AirdropPresenter, AirdropView> {
    fun presentItems()
}
