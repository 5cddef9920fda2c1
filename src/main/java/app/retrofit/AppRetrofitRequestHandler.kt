package app.retrofit

import app.error2.ErrorBody
import app.platform.Logger
import app.repository.Result
import uo.h_2
import xy.j_2

class AppRetrofitRequestHandler(
    private val gson: h_2,
    private val logger: Logger
) :RetrofitRequestHandler {
    override suspend fun <T> handleRequest(block: suspend () -> T): Result<T> {
        return try {
            Result.Success(block())
        } catch (e: Exception) {
            logger.logError()
            var ex = e
            // Only a j_2 with a non-null B?.c?.k() is wrapped in ApiErrorException; every other
            // exception is returned unchanged.
            if (e is j_2) {
                e.B?.c?.k()?.let {
                    try {
                        val body = gson.b(ErrorBody::class.java, it)
                        ex = ApiErrorException(body, e)

                    } catch (e: Exception) {
                        // A failed ErrorBody conversion keeps the original exception.
                        logger.logError()
                    }
                }
            }
            Result.Failure(ex)
        }
    }
}
