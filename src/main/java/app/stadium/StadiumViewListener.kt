package app.stadium

import app.challenge2.SquadPlayer
import app.error.PresenterContract
import app.match.MatchAction
import challenges.UserMini

/**
 * Presenter-side contract. The view calls these in response to user actions and lifecycle events.
 */
interface StadiumViewListener : PresenterContract<StadiumViewListener, StadiumView> {

    fun showChallenge(user: UserMini)

    fun showEmptyState()

    fun hideLoading()

    fun showError()

    fun onRefresh()

    fun showLeaderboard()

    fun showQueue()

    fun showStats(squadPlayer: SquadPlayer)

    fun showMessage(message: String)
    /**
     * Takes a raw MatchAction, unlike the wall methods on the view that take a wrapped
     * WallContentAction.
     */
    fun showMatchAction(matchAction: MatchAction)
    fun dismissDialog()

}
