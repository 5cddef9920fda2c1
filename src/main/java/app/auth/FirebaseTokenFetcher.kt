/*
 * Fetches an OAuth token through Firebase as a suspending call. It takes one of three paths: pick
 * up a sign-in result that is already pending, reauthenticate the current user, or start a new
 * provider sign-in. Each path's task gets a completion listener that holds the continuation, and
 * that listener is what resumes the caller.
 */
package app.auth

import android.app.Activity
import app.platform.Logger
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import java.util.Locale
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class FirebaseTokenFetcher(
  private val activity: Activity,
  private val logger: Logger,
  private val auth: FirebaseAuth,
  private val extras: OAuthProvider.Builder,
) : TokenFetcher {
  override suspend fun fetchToken() = suspendCancellableCoroutine { continuation: CancellableContinuation<String> ->
    val currentLocale = activity.resources.configuration.locales.get(0) ?: Locale.getDefault()
    // This is added to the shared builder on every call, before either build(), so whichever flow
    // starts carries the language of the device's first configured locale.
    extras.addCustomParameter("locale", currentLocale.language)
    // A sign-in flow started earlier may still have a result waiting.
    val task = auth.pendingAuthResult
    if (task != null) {
      task.addOnCompleteListener(BaseFragment(this, task, continuation))
    } else {
      val user = auth.currentUser
      if (user != null) {
        val options = extras.build()
        val existingTask = user.startActivityForReauthenticateWithProvider(activity, options)
        existingTask.addOnCompleteListener(ChallengeDatabase(this, continuation))
      } else {
        val options = extras.build()
        val existingTask = auth.startActivityForSignInWithProvider(activity, options)
        existingTask.addOnCompleteListener(NextMatch(this, continuation))
      }
    }
  }

}
