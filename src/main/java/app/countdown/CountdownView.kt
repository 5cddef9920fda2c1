/*
 * Lists the calls the countdown presenter makes on its card: the plural title, the remaining time,
 * the next match, the edit button, and joining a challenge.
 */
package app.countdown

import app.challenge2.UserChallenge
import app.match.Match
import app.prize.Challenge
import app.stadium.wallcontent.WallContentView

interface CountdownView : WallContentView<CountdownView, CountdownPresenterContract> {
    fun showNextGameStartsIn(count: Int)
    fun showCountdown(time: Long)
    fun showNextMatch(match: Match)
    fun showEditButton()
    fun joinChallenge(challenge: Challenge, userChallenge: UserChallenge)
}
