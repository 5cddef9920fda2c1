/*
 * Presenter actions for the redeemed-item screen's three buttons.
 */
package app.pelrotix

import app.error.PresenterContract

interface PelroTixPresenter : PresenterContract<PelroTixPresenter, PelroTixView> {

    fun onItemsUpdated()

    fun onShareClicked()

    fun onWardrobeClicked()
}
