/*
 * Adds the edit-team tap to the wall content presenter contract.
 */
package app.countdown

import app.stadium.wallcontent.WallContentPresenter

interface CountdownPresenterContract : WallContentPresenter<CountdownPresenterContract, CountdownView> {
    fun onEditTeamClicked()
}
