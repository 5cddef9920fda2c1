/*
 * Serves byte buffers by URI string. It first checks an LRU cache keyed by that string. On a miss
 * it asks the first request handler that accepts the parsed URI, and it caches successful loads
 * when asked to. Log lines cut non-http URIs to their first 100 characters and show http URIs in
 * full.
 */
package app.avatar

import android.net.Uri
import app.platform.Logger
import app.repository.Result
import app.repository.onSuccess
import java.nio.ByteBuffer
import kotlin.math.min

class BufferResourceLoader(
    private val cache: BufferResourceLruCache,
    private val requestHandlers: List<BufferRequestHandler>,
    private val logger: Logger,
) : BufferResourceLoader2 {
    override fun close() {
        // Empties the cache. The loader still works afterwards and reloads each URI through the
        // handlers.
        cache.evictAll()
    }

    override suspend fun loadBuffer(
        uri: String,
        memoryCache: Boolean,
    ): Result<ByteBuffer> =
        cache
            .get(uri)
            ?.let {
                logger.logFinish({
                    "load file from cache, uri=${if (!uri.startsWith("http")) uri.subSequence(0, min(uri.length, 100)) else uri}"
                })
                Result.Success(it)
            } ?: run {
            logger.logFinish({
                "load file, uri=${if (!uri.startsWith("http")) uri.subSequence(0, min(uri.length, 100)) else uri}"
            })
            val uri1 = Uri.parse(uri)
            val request = BufferResourceLoader2.BufferRequest(memoryCache, uri1)
            // Handler order matters: the first whose canHandle returns true wins, even if a later
            // one could also serve the request.
            val requestHandler = requestHandlers.find { it.canHandle(request) }
            requestHandler
                ?.load(request)
                ?.onSuccess {
                    logger.logFinish({
                        "load file from server, uri=${if (!uri.startsWith("http")) uri.subSequence(0, min(uri.length, 100)) else uri}"
                    })
                    // With memoryCache false, a successful load is returned but not cached, so the
                    // next call for the same URI goes to a handler again.
                    if (request.memoryCache) {
                        logger.logFinish({
                            "save file into cache, uri=${if (!uri.startsWith("http")) uri.subSequence(0, min(uri.length, 100)) else uri}"
                        })
                        cache.put(uri, it)
                    }
                } ?: Result.Failure(NullPointerException("requestHandler not found for: $request"))
        }
}
