package app.avatar

import app.avatar.BufferResourceLoader2.BufferRequest
import app.repository.Result
import java.nio.ByteBuffer

/**
 * Defines a contract for handling single buffer loading requests.
 *
 * A [BufferRequestHandler] is responsible for loading a specific type of resource, such as from the
 * network, an embedded base64 string, a local asset file, and so on. Each concrete handler implements the
 * logic necessary to fetch the raw bytes associated with a [BufferResourceLoader2.BufferRequest].
 */
interface BufferRequestHandler {
    /**
     * Checks if this handler is capable of processing the given [request].
     *
     * This method should inspect the properties of the request, such as the URI scheme,
     * to determine if it falls within the responsibility of this handler.
     *
     * @param request The buffer request to evaluate.
     * @return `true` if this handler can load the resource described by the request, `false` otherwise.
     */
    fun canHandle(request: BufferRequest): Boolean

    /**
     * Asynchronously loads the data for the given [request].
     *
     * This method should only be called if [canHandle] has returned `true` for the same request.
     * It performs the actual work of fetching the bytes and returning them as a [Result].
     *
     * @param request The buffer request containing the resource to load.
     * @return A [Result] containing the loaded [ByteBuffer] on success, or an exception on failure.
     */
    suspend fun load(request: BufferRequest): Result<ByteBuffer>
}
