package app.avatar

import android.net.Uri
import app.repository.Result
import java.nio.ByteBuffer

/**
 * Defines a contract for a loader that can fetch resource data as [ByteBuffer].
 *
 * This interface is responsible for loading binary data from various sources, such as the network,
 * local assets, or embedded base64 strings, used to fetch 3D models (like glTF files),
 * textures, and other binary assets.
 */
interface BufferResourceLoader2 {
    class BufferRequest(
        var memoryCache:Boolean,
        val uri: Uri
    ){
            override fun toString(): String {
                return "BufferRequest(uri=$uri, memoryCache=$memoryCache)"
            }

            /**
             * Both uri and memoryCache count toward equality, so the same URI with different
             * caching flags gives two distinct requests.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is BufferRequest) return false

                if (uri != other.uri) return false
                if (memoryCache != other.memoryCache) return false

                return true
            }

            /**
             * Uses the same fields as equals; since memoryCache is a var, changing it after
             * insertion into a hash set or map changes the hash.
             */
            override fun hashCode(): Int {
                var result = uri.hashCode()
                result = 31 * result + (if (memoryCache) 1 else 0)
                return result
            }
        }

    /**
     * suspended function that loads a glTF or Glb resource as [ByteBuffer],
     * fetched from the given [url].
     *
     */
    suspend fun loadBuffer(url: String, cached:Boolean): Result<out ByteBuffer>

    fun close()
}
