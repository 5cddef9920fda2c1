package app.avatar

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * An implementation of the [HttpExecutor] interface that uses OkHttp as the underlying HTTP client.
 *
 * This class executes HTTP requests through Firebase Performance Monitoring using the provided
 * [OkHttpClient] and returns the response.
 *
 * @param client The [OkHttpClient] to be used for making HTTP requests.
 */
class OkHttpExecutor(val client: OkHttpClient) : HttpExecutor {
    /**
     * Blocking call; the Firebase wrapper records timing for the call and then returns the plain
     * response.
     */
    override fun execute(request: Request): Response  = FirebasePerfOkHttpClient.execute(client.newCall(request))
}
