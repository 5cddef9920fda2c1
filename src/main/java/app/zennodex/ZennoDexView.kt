/*
 * showUserRanks replaces the list, appendUserRanks adds a page after it, and openUserRanking
 * leaves the screen for one user.
 */
package app.zennodex

import app.error.MvpView
import challenge.ChallengeUserRank

/**
 * The ranking of a division challenge: follow / all tabs, paged, and the way to one user's ranking.
 */
interface ZennoDexView : MvpView<ZennoDexView, ZennoDexPresenterContract> {

    fun showUserRanks(ranks: List<ChallengeUserRank>)

    fun appendUserRanks(ranks: List<ChallengeUserRank>)

    fun openUserRanking(userId: Long, challengeId: Long)
}
