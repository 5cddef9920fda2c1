package app.stadium

import app.challenge2.SquadPlayer
import app.challenge2.UserChallenge
import app.error.MvpView
import app.match.Match
import app.prize.Challenge
import app.stadium.wallcontent.WallContentEvent
import app.trivia4.Question
import challenges.UserMini

/**
 * Screen contract the presenter drives. The wall methods take a WallContentEvent payload for each
 * content type.
 */
interface StadiumView : MvpView<StadiumView, StadiumViewListener> {
    fun showStatus(userChallenge: UserChallenge)

    fun showResults(challenge: Challenge)

    /**
     * The list element type is Any?, so callers must cast each element themselves.
     */
    fun showParticipants(captains: ArrayList<Any?>)

    fun showMatchEvent(match: Match)

    fun showOverlay(challenge: Challenge, squadPlayer: SquadPlayer)

    fun showIntro(challenge: Challenge)

    fun showCountdown(challenge: Challenge)

    /**
     * The value is in milliseconds.
     */
    fun showTimeLeft(timeLeftInMilli: Long)

    fun hideDialog()

    fun showChallengeResult(challenge: Challenge, detail: UserChallenge)

    fun showEmptyQueue()

    /**
     * Lets the presenter read the view's state, for example before choosing between showEmptyQueue
     * and showQueueItems.
     */
    fun isQueueEmpty(): Boolean

    fun showCaptionEvent(wallCaption: WallContentEvent.WallContentSponsor)

    fun showTriviaQuestions(traviaQuestions: List<Question>)

    fun showPlayerEvent(playerEvent: WallContentEvent.WallContentTopFive)

    fun showMatchAlert(goalAction: WallContentEvent.WallContentAction)

    fun showGoal(goalAction: WallContentEvent.WallContentAction)

    fun showVarReview(matchAction: WallContentEvent.WallContentAction)

    fun showAnswerEvent(answerEvent: WallContentEvent.WallContentCountDown)
    fun clearQueue()
    fun showQueueItems(userMiniList: ArrayList<UserMini>)
    /**
     * In read-only mode it is called together with showTriviaQuestions when there are no
     * questions.
     */
    fun hideTriviaPanel()
    fun updateTimer(main: Long, sub: Long)
    fun showChallengeDetail(stadiumData: Challenge)
}
