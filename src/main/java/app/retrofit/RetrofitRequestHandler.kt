package app.retrofit

import app.repository.Result

/**
 * Failures are returned as Result values rather than thrown.
 */
interface RetrofitRequestHandler {
    suspend fun <T> handleRequest(block: suspend () -> T): Result<T>
}
