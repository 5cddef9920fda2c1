package app.retrofit

import app.error2.ErrorBody
import xy.j_2

/**
 * Message is "title: detail" from errorBody; the j_2 stays as cause.
 */
class ApiErrorException(val errorBody: ErrorBody, cause: j_2)
    : RuntimeException("${errorBody.title}: ${errorBody.detail}", cause)
