/*
 * Defines the contract for exchanging a provider id token for app tokens and for refreshing them.
 * Each call is exposed as a Flow of Result, together with the request and response models.
 */
package app.auth2

import app.repository.Result
import kotlinx.coroutines.flow.Flow

interface AuthService {

    fun signInWithGoogle(token: String): Flow<Result<AuthToken>>

    fun signInWithApple(token: String): Flow<Result<AuthToken>>

    /**
     * Takes the whole AuthToken, although the implementation sends only its refreshToken.
     */
    fun refreshToken(token: AuthToken): Flow<Result<AuthToken>>

    /* Payload Models */

    data class AuthPayload(
        val idToken: String
    )

    data class RefreshAuthPayload(
        val refreshToken: String
    )

    /* Response Model */

    data class AuthToken(
        val idToken: String,
        val refreshToken: String,
        val email: String?,
        val emailVerified: Boolean,
        val expiresIn: String?,
        val localId: String?,
        val tokenType: String?
    )
}
