package app.injection.bottomsheet

import app.error.BaseRepositoryPresenter
import app.repository.Result
import kotlinx.coroutines.flow.Flow

/** Runs one request; its value goes to [onSuccess], a failure to the error view. */
internal suspend fun <T> BaseRepositoryPresenter<*, *>.executeRequest(
    request: suspend () -> Flow<Result<T>>,
    onSuccess: suspend (T) -> Unit
) = collectFor(request, onSuccess)
