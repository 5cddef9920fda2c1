/*
 * Keeps the current user's auth token as JSON in a key-value store, so every read deserializes it
 * again. A refresh calls the auth service, writes back either the merged token or a cleared one,
 * then reads the store again to get its result.
 */
package app.auth

import app.auth2.AuthService
import app.platform.KeyValueStore
import app.platform.Logger
import app.repository.Result
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class AppUserSessionHelper(
  private val cache: KeyValueStore,
  private val gson: Gson,
  private val authService: AuthService,
  private val logger: Logger,
) : UserSession {

  /**
   * A saved null is stored as JSON null, which Gson reads back as null, so hasUser then returns
   * false.
   */
  override val user: AuthService.AuthToken?
    get() = gson.fromJson(cache.getToken(), AuthService.AuthToken::class.java)

  override fun refreshUserToken(): AuthService.AuthToken? {
    // runBlocking waits for the launched collection to finish, so the caller's thread blocks until
    // every emitted result has been saved.
    runBlocking {
      launch {
        user?.let { authToken ->
          authService.refreshToken(authToken)
            .collect(object : FlowCollector<Any?> {
              override suspend fun emit(value: Any?) {
                when (val result: Result<AuthService.AuthToken> = value as Result<AuthService.AuthToken>) {
                  is Result.Success -> {
                    val token = result.value
                    // copy keeps the stored token's other fields and replaces only the four
                    // refreshed ones.
                    saveUser(
                      authToken.copy(
                        idToken = token.idToken,
                        refreshToken = token.refreshToken,
                        tokenType = token.tokenType,
                        expiresIn = token.expiresIn,
                      )
                    )
                    logger.logFinish("User token refreshed")
                  }

                  is Result.Failure -> {
                    logger.logError(result.error)
                    // A failed refresh drops the stored user, so the read at the end returns null.
                    saveUser(null)
                  }
                }
              }
            })
        }
      }
    }
    return user
  }

  override fun saveUser(token: AuthService.AuthToken?) {
    cache.setToken(gson.toJson(token))
  }

  override fun clearUser() {
    saveUser(null)
  }

  override fun hasUser(): Boolean {
    return user != null
  }

}
