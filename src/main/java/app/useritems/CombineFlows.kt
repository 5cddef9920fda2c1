/*
 * Turns the pairs from biCollectFlow into plain value pairs. A pair in which a request failed is
 * dropped after its error is passed on.
 */
package app.useritems

import app.error.BaseRepositoryPresenter
import app.repository.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

/**
 * Combines two requests: emits both values once both succeed; a failure of either goes to the
 * presenter's error handling instead.
 */
@Suppress("UNCHECKED_CAST")
fun <A, B> BaseRepositoryPresenter<*, *>.combineFlows(first: Flow<Result<A>>, second: Flow<Result<B>>): Flow<Pair<A, B>> =
    biCollectFlow<Any?>(first, second).transform { value ->
        val (a, b) = value as Pair<Result<A>, Result<B>>
        // The first request's failure is checked first, so when both fail only its error is
        // handled and nothing is emitted.
        when {
            a is Result.Failure -> handleError(a.error)
            b is Result.Failure -> handleError(b.error)
            else -> emit((a as Result.Success<A>).value to (b as Result.Success<B>).value)
        }
    }
