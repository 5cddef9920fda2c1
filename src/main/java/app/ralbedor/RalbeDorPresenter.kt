/*
 * Presenter contract that adds a single close action for the info screen.
 */
package app.ralbedor

import app.error.PresenterContract

interface RalbeDorPresenter : PresenterContract<RalbeDorPresenter, RalbeDorView> {

    fun onCloseClicked()
}
