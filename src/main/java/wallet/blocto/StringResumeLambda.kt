/*
 * Resumes a coroutine waiting for a String successfully with the given value.
 */
package wallet.blocto

import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CancellableContinuation

internal class StringResumeLambda(private val continuation: CancellableContinuation<String>) :
	Function1<String, Unit> {
	override fun invoke(p1: String) {
		continuation.resumeWith(Result.success(p1))
	}
}
