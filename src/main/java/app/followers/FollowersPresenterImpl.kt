/*
 * Loads the followers of the player given at construction and forwards follower taps to the view.
 * Loading starts in onEnterAnimationEnd as a coroutine in the presenter's scope, and its result
 * reaches the view through showFollowers. The field job holds that coroutine, so a new start or
 * onDataRefresh can cancel it.
 */
package app.followers

import app.error.BaseRepositoryPresenter
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.QueryParam
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import app.repository.Result
import kotlinx.coroutines.launch
import playerprofile.PlayerProfileService

class FollowersPresenterImpl(private val playerId: Long,
                             private val playerProfileService: PlayerProfileService,
                             connectivity: ReadyCheck,
                             logger: Logger,
                             context: CoroutineContext) :
        BaseRepositoryPresenter<FollowersPresenter, FollowersView>(connectivity, logger, context), FollowersPresenter {

    /**
     * Only the latest load stays active, because each start cancels the previous one.
     */
    private var job: Job? = null

    override fun onEnterAnimationEnd() {
        job?.cancel()
        job = launch {
            loadAndApply({ playerProfileService.getPlayerFollowers(QueryParam.LongValueQuery("playerId", playerId, 0, 12)) }) {
                view?.showFollowers(it)
            }
        }
    }

    override fun onDataRefresh() {
        job?.cancel()
    }

    /** Runs one request and hands its value to [apply] (see [collectFor]). */
    private suspend fun <T> loadAndApply(request: suspend () -> Flow<Result<T>>, apply: suspend (T) -> Unit) =
        collectFor(request, apply)

    /**
     * This parameter shadows the constructor's playerId, so the tapped follower's id is passed on
     * instead of the profile owner's.
     */
    override fun onFollowerClick(playerId: Long) {
        view?.openProfile(playerId)
    }
}
