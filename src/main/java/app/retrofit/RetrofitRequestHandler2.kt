/*
 * Runs a suspend call and returns its value directly, rethrowing failures instead of wrapping them
 * in a Result.
 */
package app.retrofit

import app.error2.TFCErrorBody
import app.platform.Logger
import com.google.gson.Gson
import retrofit2.HttpException

class RetrofitRequestHandler2(
    private val gson: Gson,
    private val logger: Logger
) : RemoteRequestHandlerAlt {
    override suspend fun <T> handleRequest(block: suspend () -> T): T {
        return try {
             block()
        } catch (e: Exception) {
            logger.logError()
            var ex = e
            if (e is HttpException) {
                e.response()?.errorBody()?.string()?.let {
                    try {
                        val body = gson.fromJson(it, TFCErrorBody::class.java)
                        ex = ApiErrorException(body, e)

                    } catch (e: Exception) {
                        logger.logError()
                    }
                }
            }
            throw ex
        }
    }
}
