/*
 * Implements AuthService by wrapping each API call in a cold flow that performs the request only
 * when collected, passes it through RetrofitRequestHandler.request, and emits the single Result
 * that the handler returns. Each new collection repeats the network call. AuthServiceApi declares
 * the three POST endpoints that Retrofit implements.
 */
package app.auth2

import app.retrofit.RetrofitRequestHandler
import kotlinx.coroutines.flow.flow
import retrofit2.http.Body
import retrofit2.http.POST

class AppAuthService(
    private val authServiceApi: AuthServiceApi,
    private val requestHandler: RetrofitRequestHandler
) : AuthService {

    override fun refreshToken(token: AuthService.AuthToken) = flow {
        emit(
            requestHandler.request {
                // Only the refresh token is sent. The id token in the passed AuthToken is not used
                // here.
                authServiceApi.refreshToken(AuthService.RefreshAuthPayload(token.refreshToken))
            }
        )
    }

    override fun signInWithApple(token: String) = flow {
        val authToken = requestHandler.request {
            authServiceApi.signInWithApple(AuthService.AuthPayload(token))
        }
        emit(authToken)
    }

    override fun signInWithGoogle(token: String) = flow {
        val result = requestHandler.request {
            authServiceApi.signInWithGoogle(AuthService.AuthPayload(token))
        }
        emit(result)
    }

    /**
     * Each path starts with "/", so Retrofit resolves it against the host root of the base URL
     * rather than against the base URL's own path.
     */
    interface AuthServiceApi {
        @POST("/auth/google")
        suspend fun signInWithGoogle(@Body payload: AuthService.AuthPayload): AuthService.AuthToken

        @POST("/auth/apple")
        suspend fun signInWithApple(@Body payload: AuthService.AuthPayload): AuthService.AuthToken

        @POST("/auth/refresh")
        suspend fun refreshToken(@Body authRePayload: AuthService.RefreshAuthPayload): AuthService.AuthToken
    }
}
