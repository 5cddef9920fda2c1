/*
 * Adds callbacks for share-button visibility and the share request to the shared summary view
 * contract.
 */
package app.challenges.summary2


interface ChallengeSummaryView: app.challenges.summary.ChallengeSummaryView<ChallengeSummaryView, ChallengeSummaryPresenter> {
    fun setShareButtonVisible(visible: Boolean)
    fun sendShareRequest()
}
