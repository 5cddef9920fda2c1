/*
 * Extends the wall-content view with showing a sponsor banner and opening links.
 */
package app.hilt.presenter

import app.prize.Sponsor
import app.stadium.wallcontent.WallContentView

interface SponsorView : WallContentView<SponsorView, SponsorPresenterContract> {
    fun showSponsor(sponsor: Sponsor)
    fun openUrl(url: String)
}
