/*
 * Fails a coroutine waiting for a String with an Exception built from the error message, with
 * underscores turned into spaces.
 */
package wallet.blocto

import kotlin.jvm.functions.Function1
import errors.ErrorResponse
import kotlinx.coroutines.CancellableContinuation

internal class StringErrorResumeLambda(private val continuation: CancellableContinuation<String>) :
	Function1<ErrorResponse, Unit> {
	override fun invoke(p1: ErrorResponse) {
		continuation.resumeWith(Result.failure(Exception(p1.message.split("_").joinToString(" "))))
	}
}
