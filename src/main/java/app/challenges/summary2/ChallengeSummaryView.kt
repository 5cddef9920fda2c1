package app.challenges.summary2

import app.challenges.summary.ChallengeSummaryViewContract

/**
 * Adds share button control and share dispatch to the shared summary view contract.
 */
interface ChallengeSummaryView: ChallengeSummaryViewContract<ChallengeSummaryView, ChallengeSummaryPresenter> {
    fun setShareButtonVisible(visible: Boolean)
    fun sendShareRequest()
}
