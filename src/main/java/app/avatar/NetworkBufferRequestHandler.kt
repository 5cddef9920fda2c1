package app.avatar

import app.avatar.BufferResourceLoader2.BufferRequest
import app.repository.Result
import java.nio.ByteBuffer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.Request

/**
 * A buffer request handler that fetches resources from a network URL.
 *
 * This class implements the [BufferRequestHandler] interface to handle loading resources over HTTP/HTTPS.
 * It uses an [HttpExecutor] to perform the network requests.
 *
 * @property httpExecutor The executor for performing HTTP requests.
 * @property dispatcher The coroutine context the request is executed on.
 */
class NetworkBufferRequestHandler(
    httpExecutor: OkHttpExecutor,
    val dispatcher: CoroutineContext
) : BufferRequestHandler {

    val httpExecutor:HttpExecutor = httpExecutor

    override fun canHandle(request: BufferRequest): Boolean {
        // Matching is case-sensitive on the scheme string, so only lowercase "http" and "https"
        // pass.
        return request.uri.scheme in listOf("https", "http")
    }

    override suspend fun load(request: BufferRequest): Result<ByteBuffer> {
        val networkRequest = Request.Builder().run {
            url(request.uri.toString())
            // An empty CacheControl gives an empty string, so the else branch runs and no
            // Cache-Control header is sent.
            CacheControl.Builder()
                .build().apply {
                    when {
                        toString().isNotEmpty() -> header("Cache-Control", toString())
                        else -> removeHeader("Cache-Control")
                    }
                }

            build()
        }

        return withContext(dispatcher) {
            try {
                val response = httpExecutor.execute(networkRequest)

                when {
                    response.isSuccessful -> {
                        // The body is read completely into memory; with a non-null body, reading
                        // it to the end leaves the connection free for reuse.
                        return@withContext Result.Success(ByteBuffer.wrap(response.body!!.source().readByteArray()))
                    }
                    else -> {
                        // A non-success response is closed here, since its body is never read.
                        response.close()
                        return@withContext Result.Failure(SilentException())
                    }
                }

            }
            catch (exception: Exception){
                return@withContext Result.Failure(exception)
            }
        }
    }

}
