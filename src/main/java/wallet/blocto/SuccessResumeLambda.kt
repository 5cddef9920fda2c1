/*
 * Resumes the waiting coroutine successfully with a MethodResult, and only the native response's
 * data is carried into it.
 */
package wallet.blocto

import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CancellableContinuation
import models.MethodResult
import responses.NativeResponse

internal class SuccessResumeLambda(private val continuation: CancellableContinuation<MethodResult>) :
	Function1<NativeResponse, Unit> {
	override fun invoke(p1: NativeResponse) {
		continuation.resumeWith(
			Result.success(
				MethodResult(
					data = p1.data
				)
			)
		)
	}
}
