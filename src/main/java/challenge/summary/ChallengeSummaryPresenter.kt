/*
 * Challenge summary presenter contract adding a share-click callback.
 */
package challenge.summary

interface ChallengeSummaryPresenter :
    app.challenges.summary.ChallengeSummaryPresenterContract<ChallengeSummaryPresenter, ChallengeSummaryView> {
    fun onShareClicked()
}
