/*
 * Summary view that can also animate one progress bar by index.
 */
package app.challenge.userxp

import app.challenges.summary.ChallengeSummaryView

interface UserXpView : ChallengeSummaryView<UserXpView, UserXpPresenterContract> {

    fun setCellProgress(index: Int, progress: Int)
}
