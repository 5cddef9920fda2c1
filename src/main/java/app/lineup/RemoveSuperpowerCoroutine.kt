/*
 * Removes one superpower from the current user challenge through presenter.update, then drops the
 * matching local lineup item and redraws the lineup.
 */
package app.lineup

import app.repository.QueryParam
import app.superpower.AppSuperpowerService

class RemoveSuperpowerCoroutine(
    private val presenter: LineupPresenter,
    private val superpowerId: Long,
) {

    suspend fun execute() {
        presenter.update(
            {
                presenter.superpowerService.removeSuperpowerFromChallenge(
                    QueryParam.SingleItemQuery(item =
                        AppSuperpowerService.UserChallengeAndSuperpowerIds(presenter.userChallenge.id, superpowerId)
                    )
                )
            },
            {
                // Matches on lineupItem.id equal to superpowerId; removeIf deletes every match,
                // and when nothing matches the list is left as it was.
                presenter.lineupItems.removeIf { lineupItem ->
                    lineupItem.id == superpowerId
                }
                presenter.showLineup(presenter.challenge, presenter.userChallenge, presenter.lineupItems, true)
            }
        )
    }
}
