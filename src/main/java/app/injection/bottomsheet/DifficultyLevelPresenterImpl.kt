/*
 * Loads the level for the difficulty sheet. It fetches the repository's level list and picks the
 * entry with the requested id, then passes that entry to the attached view.
 */
package app.injection.bottomsheet

import app.difficulty.DifficultyLevel
import app.error.BaseRepositoryPresenter
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.BaseRepository
import app.repository.QueryParam
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class DifficultyLevelPresenterImpl(
    private val repository: BaseRepository<DifficultyLevel>,
    coroutineContext: CoroutineContext,
    connectivity: ReadyCheck,
    logger: Logger,
) : BaseRepositoryPresenter<DifficultyLevelPresenter, DifficultyLevelView>(connectivity, logger, coroutineContext), DifficultyLevelPresenter {

    private var fetchJob: Job? = null

    override fun loadLevel(levelId: Long) {
        // A repeated call cancels the earlier fetch instead of running both side by side.
        fetchJob?.cancel()
        fetchJob = launch {
            executeRequest(
                request = {
                    repository.getAll(QueryParam.PageQuery())
                },
                onSuccess = { levels ->
                    levels.find { it.id == levelId }?.let { view?.showLevelInfo(it) }
                })
        }
    }
}
