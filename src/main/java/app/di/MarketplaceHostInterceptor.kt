/*
 * Rewrites only the scheme, host and port of requests to marketplace hosts. The server's base path
 * is not added, so a request for /drops goes to the server's /drops even when baseUrl ends in
 * /api/.
 */
package app.di

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends requests for the marketplace hosts (`api.marketplace.example`, the host the drop list
 * builds its URLs on, and `api.dropshop.example`, the drop room's live events) to the server at
 * [baseUrl], keeping their path and query.
 */
class MarketplaceHostInterceptor(baseUrl: String) : Interceptor {

    /**
     * Parsed once. An invalid baseUrl throws IllegalArgumentException when the interceptor is
     * built.
     */
    private val server = baseUrl.toHttpUrl()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.url.host !in MARKETPLACE_HOSTS) return chain.proceed(request)
        val url = request.url.newBuilder()
            .scheme(server.scheme)
            .host(server.host)
            .port(server.port)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    companion object {
        val MARKETPLACE_HOSTS = setOf("api.marketplace.example", "api.dropshop.example")
    }
}
