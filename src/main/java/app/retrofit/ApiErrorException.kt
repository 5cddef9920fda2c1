package app.retrofit

import app.error2.TFCErrorBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * Message is "title: detail" from errorBody; the HttpException stays as cause.
 */
class ApiErrorException(val errorBody: TFCErrorBody, cause: HttpException)
    : RuntimeException("${errorBody.title}: ${errorBody.detail}", cause) {
    val response: Response<*> = cause.response()!!
}
