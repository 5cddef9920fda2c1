package app.avatar

import okhttp3.Request
import okhttp3.Response

/**
 * An interface that defines a contract for executing HTTP requests.
 *
 * This interface abstracts the details of the underlying HTTP client (e.g., OkHttp)
 * to decouple the resource loading logic from a specific HTTP implementation.
 */
interface HttpExecutor {
    /**
     * Executes the given HTTP request and returns the response.
     *
     * @param request The [Request] to be executed.
     * @return The [Response] containing the result of the request.
     */
    fun execute(request: Request): Response
}
