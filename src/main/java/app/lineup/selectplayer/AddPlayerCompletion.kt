/*
 * Runs when a lineup job ends: drops its userChallengeId from removalJobs, logs, and may
 * resubscribe to challenge updates.
 */
package app.lineup.selectplayer

import app.challenge2.ChallengeLineup
import java.util.concurrent.CancellationException

class AddPlayerCompletion(
    private val presenter: SelectPlayerMainPresenter,
    private val player: ChallengeLineup,
    ) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {

        presenter.removalJobs.remove(player.userChallengeId)
        with(presenter) {
            logger.logError()

            // && binds first, so this resubscribes when no jobs remain with an update pending, or
            // on any non-cancellation failure.
            if (removalJobs.isEmpty() && hasPendingUpdate || e != null && e !is CancellationException) {
                subscribeToUserChallengeUpdates()
            }
        }
    }
}
