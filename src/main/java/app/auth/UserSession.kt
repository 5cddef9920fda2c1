/*
 * Contract for reading, refreshing, storing and clearing the current user's token.
 */
package app.auth

import app.auth2.AuthService

interface UserSession {
  val user: AuthService.AuthToken?
  fun refreshUserToken(): AuthService.AuthToken?
  fun saveUser(token: AuthService.AuthToken?)
  fun clearUser()
  fun hasUser(): Boolean
}
