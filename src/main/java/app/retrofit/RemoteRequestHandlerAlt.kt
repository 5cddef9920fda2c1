package app.retrofit

/**
 * Failures surface as thrown exceptions, not as a wrapped result.
 */
interface RemoteRequestHandlerAlt {
  suspend fun <T> handleRequest(block : suspend () -> T) : T
}
