/*
 * Runs a dependent flow after each upstream result.
 */
package app.landing

import app.repository.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Chains a step after each result of this flow: [next] gets the result, success or failure, and
 * the flow it returns is emitted in its place.
 */
fun <T, R> Flow<Result<T>>.then(next: suspend (Result<T>) -> Flow<Result<R>>): Flow<Result<R>> =
    flow {
        // emitAll runs next's flow to completion before the next upstream result is collected.
        // Inner flows therefore never overlap, and their values keep upstream order.
        collect { result -> emitAll(next(result)) }
    }
