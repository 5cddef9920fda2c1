/*
 * Screen contract for the stadium. The presenter drives it through these calls to show challenge
 * status, scores, wall events, trivia and avatars, and to open related screens. It pairs with
 * StadiumViewListener through MvpView, and one read-only property is derived from
 * isWallContentVisible.
 */
package app.stadium

import app.challenge2.SquadPlayer
import app.challenge2.UserChallenge
import app.error.MvpView
import app.match.Match
import app.match.MatchAction
import app.prize.Challenge
import app.stadium.wallcontent.WallContentEvent
import app.trivia4.Question
import challenges.UserMini

interface StadiumView : MvpView<StadiumView, StadiumViewListener> {
    fun showStatus(userChallenge: UserChallenge)

    fun openScoreScreen(challenge: Challenge)

    fun showParticipants(list: ArrayList<MatchAction>)

    fun showMatchScore(match: Match)

    fun openPlayerProfile(challenge: Challenge, playerXs: SquadPlayer)

    fun openTopFiveScreen(challenge: Challenge)

    fun openChallengeDetails(challengeId: Long)

    fun tryToStartAppReview()

    fun openTeamScreen(challenge: Challenge)

    fun showChallengeResult(challenge: Challenge, detail: UserChallenge)

    fun showEmptyQueue()

    /**
     * Lets the presenter read the view's state, for example before choosing between showEmptyQueue
     * and showEventLists.
     */
    fun isWallContentVisible(): Boolean

    /** Read by the countdown and the top five as a property: true while the wall shows content. */
    val isQueueEmpty: Boolean get() = isWallContentVisible()

    fun showCaptionEvent(wallCaption: WallContentEvent.WallContentSponsor)

    fun showTriviaResults(questions: List<Question>)

    fun showPlayerEvent(playerEvent: WallContentEvent.WallContentTopFive)

    /**
     * Receives the VAR review actions routed from the global event bus.
     */
    fun showMatchAlert(goalAction: WallContentEvent.WallContentAction)

    /**
     * Receives own-goal, penalty-goal and regular goal actions from the global event bus.
     */
    fun showGoal(goalAction: WallContentEvent.WallContentAction)

    /**
     * Receives second-yellow and red card actions from the global event bus.
     */
    fun showCard(b: WallContentEvent.WallContentAction)

    fun showAnswerEvent(answerEvent: WallContentEvent.WallContentCountDown)
    fun showEventLists()
    fun showUserAvatars(list: ArrayList<UserMini>)
    /**
     * Called before showTriviaResults when a read-only stadium has no trivia questions.
     */
    fun showTriviaMissed()
    fun openUserProfileStadium(stadiumId: Long, challengeId: Long)
    fun openRankingScreen(challenge: Challenge)
}
