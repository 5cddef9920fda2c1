/*
 * Holds the saved presenter, query, outcome and resume point of a suspended doSearch. When it
 * resumes, it re-enters that function with itself.
 */
package app.lineup.selectplayer

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of BaseSelectPlayerPresenter.doSearch.
class SearchContinuation<P, V, T>(
    val presenter: BaseSelectPlayerPresenter<P, V, T>,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedPresenter: BaseSelectPlayerPresenter<P, V, T>? = null
    var query: String? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit is set on label before re-entry, which passes a null query and this
        // continuation.
        label = label or Int.MIN_VALUE
        return BaseSelectPlayerPresenter.doSearch(this.presenter, null as String?, this)
    }
}
