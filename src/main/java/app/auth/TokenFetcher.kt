/*
 * Contract for getting a token string from a suspending call.
 */
package app.auth

interface TokenFetcher {
  suspend fun fetchToken(): String
}
