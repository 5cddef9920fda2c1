/*
 * Declares the rank tab's actions: selecting the tab with an optional refresh, reaching the end of
 * the list, rank and user changes, and challenge status.
 */
package app.hilt.fragment2

import app.stadium.details.StadiumDetailsPresenter

/**
 * Presenter of the stadium rank tab.
 */
interface RankPresenter : StadiumDetailsPresenter<RankPresenter, RankView> {

    fun onTabSelected(refresh: Boolean)

    fun onScrolledToEnd()

    fun onRankUpdated(entityId: Long, entityId2: Long)

    fun fetchChallengeStatus()

    fun notifyChallengeUpdated()

    fun onUserIdChanged(userId: Long)
}
