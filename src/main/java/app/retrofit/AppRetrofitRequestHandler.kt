/*
 * Runs a suspend call and turns its outcome into a Result: a value becomes Success, cancellation
 * is rethrown, and other exceptions are logged and returned as Failure.
 */
package app.retrofit

import app.error2.TFCErrorBody
import app.platform.Logger
import app.repository.Result
import com.google.gson.Gson
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class AppRetrofitRequestHandler(
    private val gson: Gson,
    private val logger: Logger
) :RetrofitRequestHandler {
    override suspend fun <T> handleRequest(block: suspend () -> T): Result<T> {
        return try {
            Result.Success(block())
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates instead of becoming a Failure.
            throw e
        } catch (e: Exception) {
            logger.logError()
            var ex = e
            // Only an HttpException with an error body is wrapped in ApiErrorException; every other
            // exception is returned unchanged.
            if (e is HttpException) {
                e.response()?.errorBody()?.string()?.let {
                    try {
                        // When the error body parses as TFCErrorBody, its title and detail form
                        // the new exception's message.
                        val body = gson.fromJson(it, TFCErrorBody::class.java)
                        ex = ApiErrorException(body, e)

                    } catch (e: Exception) {
                        // If parsing throws, this is logged and the original HttpException is
                        // returned.
                        logger.logError()
                    }
                }
            }
            Result.Failure(ex)
        }
    }
}
