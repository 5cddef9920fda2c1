/*
 * Presenter contract for the user ranking screen, taking retry and player taps from its view.
 */
package app.ranking

import app.challenge2.SquadPlayer
import app.error.PresenterContract

interface RankingUserPresenter : PresenterContract<RankingUserPresenter, RankingUserView> {

    fun onRetryClicked()

    fun onPlayerClicked(player: SquadPlayer)
}
