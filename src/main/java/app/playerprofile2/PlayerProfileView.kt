/*
 * Sets the contract between the player profile presenter and its screen. The presenter reports
 * full loads, live player, score and action pushes, and extra pages through the on… methods. The
 * screen passes these to a UiItemMapper, which builds feed rows and exposes them as a StateFlow.
 * Default methods adapt the presenter's argument forms to the screen's.
 */
package app.playerprofile2

import app.challenge2.SquadPlayer
import app.error.MvpView
import app.match.Match
import app.match.MatchAction
import app.prize.Challenge
import app.stadium.details.FeedItem
import app.stadium.details.StadiumDataSource
import kotlinx.coroutines.flow.StateFlow

interface PlayerProfileView : MvpView<PlayerProfileView, PlayerProfilePresenter> {

    interface UiItemMapper : StadiumDataSource {
        /**
         * Builds the profile rows from a full load; the fragment passes isLive and matches through
         * unchanged from onDataLoaded.
         */
        suspend fun mapPlayerProfile(
                isLive: Boolean,
                playerXsLive: SquadPlayer,
                challengeLive: Challenge,
                matches: List<MatchAction>
        )

        suspend fun mapLivePlayers(playerXsLive: SquadPlayer)
        suspend fun mapLiveMatchScore(playerXsLive: SquadPlayer, match: Match)

        /** The mapper's forms of the calls above. */
        suspend fun consume(isHighlights: Boolean, playerXs: SquadPlayer, challenge: Challenge, matchActions: List<MatchAction>?)
        suspend fun consume(playerXs: SquadPlayer)
        suspend fun consume(playerXs: SquadPlayer, match: Match)

        /** A pushed action and a further page of actions, added to the list. */
        suspend fun mapMatchAction(matchAction: MatchAction) = saveMatch(matchAction)
        suspend fun mapMoreMatches(matchActions: List<MatchAction>) = saveMatches(matchActions)

        fun uiItems(): StateFlow<List<FeedItem>> = scope
    }

    fun onDataLoaded(isLive: Boolean, playerXs: SquadPlayer, challenge: Challenge, matches: ArrayList<MatchAction>)
    fun onLivePlayerUpdate(playerXs: SquadPlayer)

    fun onLiveUpdateMatchScore(playerXs: SquadPlayer, match: Match)
    fun onLiveMatchActionPushed(matchAction: MatchAction)
    fun onMoreMatchActionLoaded(matchActions: List<MatchAction>)
    fun openChallenge(challenge: Challenge)

    /** The presenter's forms of the calls above; a null list is an empty one. */
    fun onDataLoaded(highlight: Boolean, player: SquadPlayer, challenge: Challenge, matches: List<MatchAction>?) =
        onDataLoaded(isLive = highlight, playerXs = player, challenge = challenge, matches = ArrayList(matches.orEmpty()))

    /**
     * Forwards the presenter's next page to onMoreMatchActionLoaded unchanged.
     */
    fun onNextPageLoaded(matchActions: List<MatchAction>) = onMoreMatchActionLoaded(matchActions)
}
