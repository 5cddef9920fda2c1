package app.retrofit

import app.error2.ErrorBody
import app.platform.Logger
import uo.h_2
import xy.j_2

class RetrofitRequestHandler2(
    private val gson: h_2,
    private val logger: Logger
) : RemoteRequestHandlerAlt {
    /**
     * Same conversion as AppRetrofitRequestHandler, but the failure is rethrown instead of
     * returned as a Result.
     */
    override suspend fun <T> handleRequest(block: suspend () -> T): T {
        return try {
             block()
        } catch (e: Exception) {
            logger.logError()
            var ex = e
            if (e is j_2) {
                e.B?.c?.k()?.let {
                    try {
                        val body = gson.b(ErrorBody::class.java, it)
                        ex = ApiErrorException(body, e)

                    } catch (e: Exception) {
                        logger.logError()
                    }
                }
            }
            // Throws either the wrapped or the original exception.
            throw ex
        }
    }
}
