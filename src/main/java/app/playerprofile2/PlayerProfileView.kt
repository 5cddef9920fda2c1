package app.playerprofile2

import app.challenge2.SquadPlayer
import app.error.MvpView
import app.match.Match
import app.match.MatchAction
import app.prize.Challenge
import app.stadium.details.StadiumDataSource

interface PlayerProfileView : MvpView<PlayerProfileView, PlayerProfilePresenter> {

    /**
     * Turns profile data into list items; mapping functions suspend, so callers run them in a
     * coroutine.
     */
    interface UiItemMapper : StadiumDataSource {
        suspend fun mapPlayerProfile(
                isLive: Boolean,
                playerXsLive: SquadPlayer,
                challengeLive: Challenge,
                matches: List<MatchAction>
        )

        suspend fun mapLivePlayers(playerXsLive: SquadPlayer)
        suspend fun mapLiveMatchScore(playerXsLive: SquadPlayer, match: Match)
    }

    /**
     * Delivers a full profile load; isLive marks whether live updates follow.
     */
    fun onDataLoaded(isLive: Boolean, playerXs: SquadPlayer, challenge: Challenge, matches: ArrayList<MatchAction>)
    fun onLivePlayerUpdate(playerXs: SquadPlayer)

    /**
     * Pushed for live score changes of a single match.
     */
    fun onLiveUpdateMatchScore(playerXs: SquadPlayer, match: Match)
    fun onLiveMatchActionPushed(matchAction: MatchAction)
    /**
     * Receives the next page of match actions requested through loadNextPage.
     */
    fun onMoreMatchActionLoaded(matchActions: List<MatchAction>)
    fun openChallenge(challenge: Challenge)
}
