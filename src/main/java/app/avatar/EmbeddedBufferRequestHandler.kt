package app.avatar

import app.avatar.BufferResourceLoader2.BufferRequest
import app.repository.Result
import java.nio.ByteBuffer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * A handler for loading resources from embedded data URIs (base64).
 *
 * This class implements the [BufferRequestHandler] interface and is responsible for loading resources that are embedded directly within a data URI, which is a common way to represent small amounts of data in a single string.
 *
 * @property dispatcher The coroutine context to use for executing the resource loading.
 */
class EmbeddedBufferRequestHandler(val dispatcher: CoroutineContext):
    BufferRequestHandler {
    override fun canHandle(request: BufferRequest): Boolean {
        return "base64," in request.uri.toString()
    }

    override suspend fun load(request: BufferRequest): Result<ByteBuffer> {

        return withContext(dispatcher) {
            // Sets caching off on the shared request object, so the caller sees the change after
            // load returns.
            request.memoryCache = false

            // Everything after the first "base64," is decoded; a missing payload decodes an empty
            // string, giving an empty buffer.
            val bytes = request.uri.toString().split("base64,").getOrNull(1)?:""
            // Malformed base64 throws IllegalArgumentException here, which becomes a Failure
            // instead of propagating to the caller.
            val base64 = try {
                android.util.Base64.decode(bytes, android.util.Base64.DEFAULT)
            } catch (exception: IllegalArgumentException) {
                return@withContext Result.Failure(exception)
            }

            return@withContext  Result.Success( ByteBuffer.wrap(base64))
        }
    }

}
