/*
 * Reads a whole packaged Android asset into a heap ByteBuffer as one coroutine action and turns
 * any error into a Result.Failure.
 */
package app.avatar

import app.repository.Result
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope

internal class AssetLoadAction(
    private val handler: AssetBufferRequestHandler,
    private val request: BufferResourceLoader2.BufferRequest,
) : suspend (CoroutineScope) -> Result<ByteBuffer> {
    override suspend fun invoke(scope: CoroutineScope): Result<ByteBuffer> =
        try {
            val byteStream = handler.context.assets.open(request.uri.toString().substring("file:///android_asset/".length))
            // The buffer starts at 8192 bytes, or at available() if the stream reports more.
            ByteArrayOutputStream(max(8192, byteStream.available())).run {
                val chunk = ByteArray(8192)
                var n = byteStream.read(chunk)
                while (n >= 0) {
                    write(chunk, 0, n)
                    n = byteStream.read(chunk)
                }
                Result.Success(ByteBuffer.wrap(toByteArray()))
            }
        } catch (e: Exception) {
            Result.Failure(e)
        }
}
