package app.avatar

import android.content.ContentResolver
import android.content.Context
import app.avatar.BufferResourceLoader2.BufferRequest
import app.repository.Result
import java.nio.ByteBuffer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * A handler for loading assets from the application's asset directory. This class is responsible for
 * determining if a given buffer request can be handled and for loading the corresponding resource.
 *
 * @property context The context used to access application-specific resources and assets.
 * @property dispatcher The coroutine context used for performing asset-related operations.
 */
class AssetBufferRequestHandler(val context: Context, val dispatcher: CoroutineContext) : BufferRequestHandler {
    override fun canHandle(request: BufferRequest): Boolean {
        with(request.uri) {
            return scheme == ContentResolver.SCHEME_FILE && pathSegments.isNotEmpty() && pathSegments.first() == "android_asset"
        }
    }

    override suspend fun load(request: BufferRequest): Result<ByteBuffer> {

        return withContext(dispatcher) {

            return@withContext try {
                val assetManager = context.assets

                // The first path segment is "android_asset", which is not part of the asset path.
                val assetPath = request.uri.pathSegments.drop(1).joinToString("/") { it }
                // The whole asset is read into memory and the stream is closed by use, even when
                // reading throws.
                val byteArray: ByteArray = assetManager.open(assetPath).use { it.readBytes() }
                Result.Success(ByteBuffer.wrap(byteArray))
            } catch (exception: Exception) {
                // Any open or read failure, such as a missing asset, becomes a Failure instead of
                // propagating to the caller.
                Result.Failure(exception)
            }


        }
    }
}
