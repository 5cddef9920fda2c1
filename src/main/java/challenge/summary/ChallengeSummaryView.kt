/*
 * Summary view contract adding a share dialog and share-button visibility.
 */
package challenge.summary

interface ChallengeSummaryView :
    app.challenges.summary.ChallengeSummaryView<ChallengeSummaryView, ChallengeSummaryPresenter> {

    fun showShareDialog()

    fun setShareButtonVisible(visible: Boolean)

}
