/*
 * Attaches the current session user's idToken as a Bearer header to each outgoing request. On a
 * 401 response, it refreshes the session once under a shared lock and retries with the new token.
 * When there is no user, the request is sent unchanged.
 */
package app.auth2

import app.auth.UserSession
import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor(private val userSessionHelper: UserSession) : Interceptor {

    /**
     * Serializes token refreshes so that concurrent 401s on this interceptor trigger one refresh
     * rather than many.
     */
    private val lock = Any()

    override fun intercept(chain: Chain): Response {
        val currentUser = userSessionHelper.user
        if (currentUser != null) {
            var response = withBearerToken(chain, currentUser.idToken)
            if (response.code == 401) {
                synchronized(lock) {
                    // Another request may already have refreshed the session while we waited
                    val user = if (currentUser != userSessionHelper.user) {
                        userSessionHelper.user
                    } else {
                        userSessionHelper.refreshUserToken()
                    }
                    // If the refresh yields null, the code falls through and the original 401
                    // response is returned to the caller.
                    if (user != null) {
                        try {
                            // The previous response must be closed before chain.proceed is called
                            // again. Otherwise OkHttp rejects the second request.
                            response.close()
                        } catch (e: Exception) {
                            // failure to close the stale response is ignored
                        }
                        // The request is retried only once. A second 401 is returned as is.
                        return withBearerToken(chain, user.idToken)
                    }
                }
            }
            return response
        }
        return chain.proceed(chain.request())
    }

    private fun withBearerToken(chain: Chain, token: String): Response {
        val requestBuilder: Request.Builder = chain.request().newBuilder()
        // Removing the header first replaces any existing Authorization value instead of adding a
        // duplicate.
        requestBuilder.removeHeader("Authorization")
        requestBuilder.addHeader("Authorization", "Bearer $token")
        return chain.proceed(requestBuilder.build())
    }
}
