/*
 * Presenter that loads user settings through MainDropLoadData once the view is ready, and forwards
 * popular taps to the view.
 */
package app.drop.ui

import app.error.BaseRepositoryPresenter
import app.platform.Logger
import app.platform.ReadyCheck
import app.user2.UserApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class MainDropPresenter(
    val userService: UserApi,
    connectivity: ReadyCheck,
    logger: Logger,
    coroutineContext: CoroutineContext
) : BaseRepositoryPresenter<DropPopularEvents, DropPopularCallbacks>(
    connectivity,
    logger,
    coroutineContext
), DropPopularEvents {
    private var loadJob: Job? = null
    override fun onViewReady() {
        super.onViewReady()
        // Cancelling the previous job first keeps at most one load running if onViewReady fires
        // again.
        loadJob?.cancel()
        loadJob = launch {
            MainDropLoadData(this@MainDropPresenter).execute()
        }
    }

    override fun onDataRefresh() {
        super.onDataRefresh()
        // A refresh only cancels the current load; nothing here starts a new one.
        loadJob?.cancel()
    }

    override fun onPopularTapped() {
        view?.openEldeLin()
    }

}
