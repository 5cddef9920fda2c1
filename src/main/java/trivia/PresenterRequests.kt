package trivia

import app.error.BaseRepositoryPresenter
import app.error.MvpView
import app.error.PresenterContract
import app.repository.Result
import kotlinx.coroutines.flow.Flow

/** Runs one request of the presenter; its value goes to [onValue], a failure to [onError]. */
internal suspend fun <T, P : PresenterContract<P, V>, V : MvpView<V, P>> BaseRepositoryPresenter<P, V>.collect(
    request: suspend () -> Flow<Result<T>>,
    onValue: suspend (T) -> Unit,
    onError: suspend (Throwable) -> Unit
) = collectFor(request, onValue, onError)
