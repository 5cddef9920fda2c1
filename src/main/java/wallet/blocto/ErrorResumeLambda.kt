/*
 * Fails the waiting coroutine with an Exception whose message is the error's message with each
 * underscore turned into a space, so "not_found" becomes "not found".
 */
package wallet.blocto

import kotlin.jvm.functions.Function1
import errors.ErrorResponse
import kotlinx.coroutines.CancellableContinuation
import models.MethodResult

internal class ErrorResumeLambda(private val continuation: CancellableContinuation<MethodResult>) : Function1<ErrorResponse, Unit> {
    override fun invoke(p1: ErrorResponse) {
        continuation.resumeWith(Result.failure(Exception(p1.message.split("_").joinToString(" "))))
    }
}
