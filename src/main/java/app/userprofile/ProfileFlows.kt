package app.userprofile

import app.error.BaseRepositoryPresenter
import app.repository.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

/**
 * Runs two requests together and hands both values on once both succeed; failures go to the
 * presenter's error handling.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <A, B> BaseRepositoryPresenter<*, *>.runParallel(
    first: suspend () -> Flow<Result<A>>,
    second: suspend () -> Flow<Result<B>>,
    onValue: suspend (Pair<A, B>) -> Unit
) = biCollectFor(first as suspend () -> Flow<Result<Any>>, second as suspend () -> Flow<Result<Any>>, { onValue(it as Pair<A, B>) })

/** The values of a request, with loading shown while it runs; a failure goes to the error handling. */
@Suppress("UNCHECKED_CAST")
fun <T> BaseRepositoryPresenter<*, *>.awaitCount(source: Flow<Result<T>>): Flow<T> =
    collectFlow<Any?>(source).transform { value ->
        when (val result = value as Result<T>) {
            is Result.Success -> emit(result.value)
            is Result.Failure -> handleError(result.error)
        }
    }
