/*
 * Adds a share-click entry point to the shared challenge summary presenter contract.
 */
package app.challenges.summary2

import app.challenges.summary.ChallengeSummaryPresenterContract

interface ChallengeSummaryPresenter: ChallengeSummaryPresenterContract<ChallengeSummaryPresenter, ChallengeSummaryView>{
    fun onShareClicked()
}
