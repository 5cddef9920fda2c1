/*
 * Wraps the Google Sign-In client to start sign-in, read the ID token from the returned intent or
 * from the last signed-in account, and sign out. Outcomes come back as Result values instead of
 * thrown exceptions, and signOut turns the client's Task into a suspending call.
 */
package app.auth

import android.content.Context
import android.content.Intent
import app.repository.Result
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A [SignInProvider] for Google Sign In.
 * 1. Sign in using Google Sign-In provider
 * 2. You get a Google Identity Token (ID Token)
 */
class GoogleSignInManager(
  private val context: Context,
) : SignInProvider {

  /**
   * The client is built on first use, so options and context are only touched when a sign-in or
   * sign-out call needs them.
   */
  private val googleSignInClient: GoogleSignInClient by lazy {
    val gso: GoogleSignInOptions =
      GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken("YOUR_SERVER_CLIENT_ID")
        .requestEmail()
        .build()
    GoogleSignIn.getClient(context, gso)
  }

  override fun getSignInIntent() = googleSignInClient.signInIntent

  override fun getSignInResult(intent: Intent?): Result<String> {
    val task = GoogleSignIn.getSignedInAccountFromIntent(intent)
    // Google Identity Token (ID Token)
    val idToken = try {
      // getResult throws ApiException when sign-in failed, which becomes a Failure. A null account
      // or a missing ID token becomes a Failure wrapping NullPointerException.
      task.getResult(ApiException::class.java)?.idToken
        ?: return Result.Failure(NullPointerException("idToken == null"))
    } catch (e: ApiException) {
      return Result.Failure(e)
    }
    return Result.Success(idToken)
  }

  override fun getIdToken(): Result<String> {
    // If there is no signed-in account, or the account has no ID token, this gives the same kind
    // of Failure as getSignInResult.
    return GoogleSignIn.getLastSignedInAccount(context)?.idToken?.let {
      Result.Success(it)
    } ?: Result.Failure(NullPointerException("idToken == null"))
  }

  override suspend fun signOut() = suspendCancellableCoroutine { continuation: CancellableContinuation<Result<Unit>> ->
    googleSignInClient.signOut()
      .addOnCompleteListener(SignOutCompleteListener(continuation))

    // The callback is empty, so cancelling the coroutine does not stop the sign-out task itself.
    continuation.invokeOnCancellation(CancellationCallback)
  }

  class SignOutCompleteListener<TResult>(
    private val continuation: CancellableContinuation<Result<Unit>>,
  ) : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
      if (task.isSuccessful) {
        // The continuation is resumed only while it is still active, so a call that was cancelled
        // before the task finished is left alone.
        if (continuation.isActive) {
          continuation.resume(
            value = Result.Success(Unit),
            onCancellation = SignOutSuccessCallback,
          )
        }
      } else if (continuation.isActive) {
        continuation.resume(
          value = Result.Failure(task.exception ?: NullPointerException("Missing exception")),
          onCancellation = SignOutFailureCallback,
        )
      }
    }

    /**
     * The onCancellation handlers ignore the cause, since nothing needs releasing if the resumed
     * value is dropped.
     */
    object SignOutSuccessCallback : (Throwable) -> Unit {
      override fun invoke(p1: Throwable) {
        // Intentionally left empty.
      }
    }

    object SignOutFailureCallback : (Throwable) -> Unit {
      override fun invoke(p1: Throwable) {
        // Intentionally left empty.
      }
    }

  }

  object CancellationCallback : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
      // Intentionally left empty.
    }
  }

}
