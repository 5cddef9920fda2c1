/*
 * User actions that the stadium view reports back to its presenter, from avatar, title, rank and
 * score taps to paging, dismissal and message display.
 */
package app.stadium

import app.challenge2.SquadPlayer
import app.error.PresenterContract
import app.match.MatchAction
import challenges.UserMini

interface StadiumViewListener : PresenterContract<StadiumViewListener, StadiumView> {

    fun onAvatarClick(user: UserMini)

    fun onXpClick()

    fun onDismissed()

    fun onTitleClick()

    fun loadMore()

    fun onRankClick()

    fun onMatchScoreClick()

    fun onPlayerClick(squadPlayer: SquadPlayer)

    fun showMessage(message: String?)
    fun onEventClick(matchAction: MatchAction)
    fun onTeamScoreClick()

}
