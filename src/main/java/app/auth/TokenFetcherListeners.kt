/*
 * Three completion listeners that finish a suspended token fetch in the same way, through
 * resumeWithToken. The fetch resumes with the ID token of an OAuthCredential, or with an exception
 * when there is none.
 */
package app.auth

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.OAuthCredential
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes the fetch with the provider's ID token of a finished sign-in, or with its error.
 */
private fun CancellableContinuation<String>.resumeWithToken(task: Task<AuthResult>) {
    // A continuation that has already been resumed or cancelled is skipped, so a late completion
    // never resumes it twice.
    if (!isActive) return
    // takeIf guards result, which throws on a failed task. A failed task, a missing or non-OAuth
    // credential, or a null idToken all leave token null.
    val token = (task.takeIf { it.isSuccessful }?.result?.credential as? OAuthCredential)?.idToken
    if (token != null) {
        resume(token)
    } else {
        // The task's own error comes first; a successful task without a token gets a
        // NullPointerException that names the missing idToken.
        resumeWithException(task.exception ?: NullPointerException("idToken == null"))
    }
}

/**
 * Listens to a sign-in flow that was already pending when the fetch started.
 */
internal class BaseFragment(
    private val fetcher: FirebaseTokenFetcher,
    private val pendingTask: Task<AuthResult>,
    private val continuation: CancellableContinuation<String>,
) : OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) = continuation.resumeWithToken(task)
}

/**
 * Listens to the reauthentication flow of the signed-in user.
 */
internal class ChallengeDatabase(
    private val fetcher: FirebaseTokenFetcher,
    private val continuation: CancellableContinuation<String>,
) : OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) = continuation.resumeWithToken(task)
}

/**
 * Listens to a new sign-in flow.
 */
internal class NextMatch(
    private val fetcher: FirebaseTokenFetcher,
    private val continuation: CancellableContinuation<String>,
) : OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) = continuation.resumeWithToken(task)
}
