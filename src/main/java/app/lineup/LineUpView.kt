/*
 * Declares what the line-up presenter can ask of its screen: deliver data, set the button state,
 * close, and open the player, superpower, confirmation, join and formation screens.
 */
package app.lineup

import app.challenge.requirements.ChallengeDetailsLineupAdapter.ChallengeListItem
import app.challenge2.UserChallenge
import app.error.MvpView
import app.lineup.selectplayer.SelectRequest
import app.model.item.Superpower
import app.prize.Challenge

interface LineUpView : MvpView<LineUpView, LineUpPresenter> {

    fun onDataLoaded(challenge: Challenge, userChallenge: UserChallenge?, superpowers: List<Superpower>?, fullUpdate: Boolean)
    fun openSelectPlayer(selectRequest: SelectRequest)
    fun closeScreen()
    fun showDoneState()
    fun updateContinueButton(enabled: Boolean)
    fun showMelvaLio()

    fun openJoinChallenge(challenge: Challenge, userChallenge: UserChallenge)

    fun openSuperpowerSelection(superpowerId: Long)
    fun openLineupConfirmation(challenge: Challenge, userChallenge: UserChallenge)

    /**
     * Turns loaded challenge data into list items and publishes the latest list through scope,
     * which the fragment submits to its adapter.
     */
    interface LineUpItemMapper {
        val scope: kotlinx.coroutines.flow.StateFlow<List<ChallengeListItem>>

        suspend fun mapItems(challenge: Challenge, userChallenge: UserChallenge?, superpowers: List<Superpower>?, fullUpdate: Boolean): Any
    }
}
