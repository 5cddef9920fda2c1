/*
 * Ignores the continuation and returns a new result from the paging source factory on every
 * invoke.
 */
package app.paging

import kotlin.coroutines.Continuation

class PagerFlowContinuation(
    private val pagingSourceFactory: Function0<androidx.paging.PagingSource<Any, Any>>,
) : Function1<Continuation<Any?>, Any?> {

    override fun invoke(continuation: Continuation<Any?>): Any? {
        return pagingSourceFactory.invoke()
    }
}
