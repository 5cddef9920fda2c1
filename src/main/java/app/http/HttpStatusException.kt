package app.http

/**
 * A failure that carries the HTTP status code of the answer.
 */
class HttpStatusException(val code: Int, message: String? = null) : Exception(message)
