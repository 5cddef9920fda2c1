package app.flow

import app.repository.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * Passes the results of a repository read through, and turns an exception thrown by the source
 * into a Result.Failure, so failures arrive as values like the other repository results.
 */
fun <T> mapStatus(source: Flow<Result<T>>): Flow<Result<T>> =
    source.catch { emit(Result.Failure(it)) }
