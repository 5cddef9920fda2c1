/*
 * Adds a sponsor-click callback to the generic wall-content presenter contract.
 */
package app.hilt.presenter

import app.stadium.wallcontent.WallContentPresenter

interface SponsorPresenterContract :
    WallContentPresenter<SponsorPresenterContract, SponsorView> {
    fun onSponsorClicked()
}
