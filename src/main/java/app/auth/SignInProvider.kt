/*
 * Contract for a sign-in flow that yields an ID token, plus a suspending sign-out.
 */
package app.auth

import android.content.Intent
import app.repository.Result

interface SignInProvider {
  fun getSignInIntent(): Intent
  fun getSignInResult(intent: Intent?): Result<String>
  fun getIdToken(): Result<String>
  suspend fun signOut(): Result<Unit>
}
