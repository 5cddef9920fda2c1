/*
 * Keeps the presenter, job, user challenge and resume point of a suspended
 * doUpdateViewWithSelectionLog. When it resumes, it re-enters that function with itself.
 */
package app.lineup.selectplayer

import app.challenge2.UserChallenge
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.Job

// Suspension state of BaseSelectPlayerPresenter.doUpdateViewWithSelectionLog.
class UpdateViewContinuation<P, V, T>(
    val presenter: BaseSelectPlayerPresenter<P, V, T>,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedPresenter: BaseSelectPlayerPresenter<P, V, T>? = null
    var job: Job? = null
    var userChallenge: UserChallenge? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The awaited outcome is stored, then label gets its sign bit set before re-entry with a
        // null user challenge.
        label = label or Int.MIN_VALUE
        return BaseSelectPlayerPresenter.doUpdateViewWithSelectionLog(this.presenter, null as UserChallenge?, this)
    }
}
