/*
 * Contract for running a suspend call; request and execute both delegate to handleRequest.
 */
package app.retrofit

interface RemoteRequestHandlerAlt {
  suspend fun <T> handleRequest(block : suspend () -> T) : T

  suspend fun <T> request(block : suspend () -> T) : T = handleRequest(block)

  suspend fun <T> execute(block : suspend () -> T) : T = handleRequest(block)
}
