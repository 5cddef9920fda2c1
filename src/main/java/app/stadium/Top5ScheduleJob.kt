/*
 * Every 15 minutes, while the scope's job is not cancelled, shows a top-five wall event for the
 * presenter's challenge. A round is skipped when the presenter is paused, has no view, or the
 * view's queue is empty.
 */
package app.stadium

import app.stadium.wallcontent.WallContentEvent.WallContentTopFive
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.job

class Top5ScheduleJob(private val presenter: StadiumPresenter) {

    suspend fun run(scope: CoroutineScope) {

        if (scope.coroutineContext.job.isCancelled) return

        delay(TimeUnit.MINUTES.toMillis(15))
        while (true) {

            if (!presenter.isPaused &&
                presenter.view != null && !presenter.view!!.isQueueEmpty
            ) {
                presenter.view?.showPlayerEvent(WallContentTopFive(presenter.challengeId))
            }
            if (scope.coroutineContext.job.isCancelled) return
            delay(TimeUnit.MINUTES.toMillis(15))

        }

    }

}
