/*
 * Contract for running a suspend call that yields a Result. Every other method here only forwards
 * its block to handleRequest, so an implementation needs to supply just that one.
 */
package app.retrofit

import app.repository.Result

interface RetrofitRequestHandler {
    suspend fun <T> handleRequest(block: suspend () -> T): Result<T>

    suspend fun <T> request(block: suspend () -> T): Result<T> = handleRequest(block)

    suspend fun <T> execute(block: suspend () -> T): Result<T> = handleRequest(block)

    suspend fun <T> call(call: suspend () -> T): Result<T> = handleRequest(call)

    suspend fun <T> safeApiCall(block: suspend () -> T): Result<T> = handleRequest(block)

    suspend fun <T> safeCall(block: suspend () -> T): Result<T> = handleRequest(block)

    suspend fun <T> fetch(block: suspend () -> T): Result<T> = handleRequest(block)
}
