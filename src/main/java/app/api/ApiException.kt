package app.api

/**
 * A failed API call with the HTTP status code of its answer.
 */
class ApiException(val httpStatusCode: Int, message: String? = null) : Exception(message)
