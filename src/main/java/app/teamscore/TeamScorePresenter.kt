/*
 * Declares the user actions the team score screen reports, such as the live toggle, score and info
 * taps, player and match-action taps, refresh and paging requests, on top of
 * StadiumDetailsPresenter.
 */
package app.teamscore

import app.challenge2.SquadPlayer
import app.match.MatchAction
import app.stadium.details.StadiumDetailsPresenter

interface TeamScorePresenter: StadiumDetailsPresenter<TeamScorePresenter, TeamScoreView> {

    fun onLiveToggled(isLive: Boolean)
    fun onRefresh()
    fun onTeamScoreClicked()
    fun onLoadMore()
    fun onPlayerClicked(squadPlayer: SquadPlayer)
    fun onMatchActionClicked(matchAction: MatchAction)
    fun onInfoClicked()

    /** The presenter's form of [onLoadMore]. */
    fun onScrolledToEnd()

}
