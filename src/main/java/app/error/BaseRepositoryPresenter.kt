/*
 * Presenter base that runs repository flows for a view. It shows loading first, stops early when
 * offline, and sends each Result either to the caller's callbacks or to handleError. handleError
 * maps HTTP status codes to view events and logs each error. The two-flow variant combines both
 * results, so a single failure becomes a PairThrowable with an EmptyThrowable on the side that
 * succeeded, and handlePairError splits it again. Paging runs in collectJob, which starts only
 * when no other paging job is active, and onDataRefresh cancels it.
 */
package app.error

import app.retrofit.ApiErrorException as ServerException
import app.http.HttpStatusException
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.Result
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Builds on CoroutinePresenter, so launch and coroutineJob come from the given coroutine context.
 */
open class BaseRepositoryPresenter<P : PresenterContract<P, V>, V : MvpView<V, P>>(
    private val connectivity: ReadyCheck,
    private val logger: Logger,
    coroutineContext: CoroutineContext
) : CoroutinePresenter<P, V>(coroutineContext) {

    /**
     * Repeated paging calls are dropped while this job is still active.
     */
    var collectJob: Job? = null

    var isEnabled: Boolean = true

    /** Set once the first page has loaded; paging then goes on while pages come back full. */
    var initialized: Boolean = false

    override fun onDataRefresh() {
        // cancel the running jobs
        coroutineJob?.cancel()
        // Stops both the general coroutine job and any paging in progress.
        collectJob?.cancel()
    }

    @Suppress("USELESS_CAST")
    suspend fun biCollectFor(
        first: suspend () -> Flow<Result<Any>>,
        second: suspend () -> Flow<Result<Any>>,
        onValue: (suspend (Any) -> Unit),
        onError: (suspend (Throwable) -> Unit)? = null,
        refreshLoading: Boolean = true
    ) {
        // Loading is shown before the connectivity check, so the offline branch must clear it
        // again.
        if (refreshLoading) view?.setLoading(true)

        if (!checkConnectivity()) {
            view?.setLoading(false)
            return
        }
        val a = first()
        val b = second()

        // combine pairs the latest value of each flow, so it emits once both have emitted and
        // again on each new value. For example, success from A and failure from B gives
        // Failure(PairThrowable(EmptyThrowable, errorB)).
        a.combine(b) { resultA, resultB ->
            if (resultA is Result.Success && resultB is Result.Success) {
                Result.Success(Pair(resultA.value, resultB.value))
            } else {
                val pair: Pair<Throwable, Throwable> =
                    if (resultA is Result.Failure && resultB is Result.Failure) {
                        Pair(resultA.error, resultB.error)
                    } else if (resultA is Result.Failure) {
                        Pair(resultA.error, EmptyThrowable())
                    } else {
                        // Reached only when A is not a Failure, so B is treated as the failing
                        // side.
                        Pair(EmptyThrowable(), (resultB as Result.Failure).error)
                    }
                Result.Failure(PairThrowable(pair))
            }
        }.collect(BiCollectForCollector(this@BaseRepositoryPresenter, onValue, onError, refreshLoading))
    }

    /**
     * The steps run in order: show loading, check connectivity, run setup, then fetch and collect.
     * Setup runs only when online.
     */
    suspend fun <T> collectFor(
        fetch: suspend () -> Flow<Result<T>>,
        onValue: suspend (T) -> Unit,
        onError: (suspend (Throwable) -> Unit)? = null,
        setup: (suspend () -> Unit)? = null,
        refreshLoading: Boolean = true
    ) {
        if (refreshLoading) view?.setLoading(true)

        if (!checkConnectivity()) {
            view?.setLoading(false)
            return
        }
        setup?.invoke()
        fetch().collect(Collector(onValue=onValue, onError=onError, refreshLoading = refreshLoading))
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> collectFlow(source: Flow<T>, refreshLoading: Boolean = true, flag: Boolean = true): Flow<T> = flow { collectHelper(this@BaseRepositoryPresenter, flag, source, refreshLoading, this as FlowCollector<Any?>) }

    @Suppress("UNCHECKED_CAST")
    fun <T> biCollectFlow(first: Flow<T>, second: Flow<T>, refreshLoading: Boolean = true, isPair: Boolean = true): Flow<T> = flow { biCollectHelper(this@BaseRepositoryPresenter, isPair, first, second, refreshLoading, this as FlowCollector<Any?>) }

    fun <T> collectMore(
        target: List<T>,
        onLoaded: suspend (lastPage: Boolean) -> Unit,
        onError: (Throwable) -> Unit,
        refresh: Boolean = true,
        pageNo: Int = 50
    ) {
        // A null job or a finished job lets a new page load start.
        if (collectJob == null || collectJob?.isActive == false) {
            collectJob = launch(
                block = CollectMoreCoroutine(this, target, pageNo, null, onLoaded, refresh, onError)
            )
        }
    }

    fun <T> collectMoreV2(
        target: ArrayList<T>,
        block: (Any?) -> Page<Any>,
        onLoaded: (lastPage: Boolean) -> Unit,
        refresh: Boolean = true,
        pageNo: Int = 50
    ) {
        if (collectJob==null || collectJob?.isActive == false) {
            collectJob = launch(block = CollectMoreV2Coroutine(this, target, pageNo, block, refresh, onLoaded))
        }
    }

    // When offline, fails only if the view could be notified
    fun checkConnectivity(): Boolean {
        return when (!connectivity.isReady()) {
            true -> view?.sendEvent("com.rensafen.tfc.utils.Constant.Error.CODE_NO_INTERNET", null) == null
            else -> true
        }
    }

    private inner  class Collector<T>(
        private val onValue: suspend (T) -> Unit,
        private val onError: (suspend (Throwable) -> Unit)? = null,
        private val refreshLoading: Boolean,
    ) : FlowCollector<Result<T>> {

        override suspend fun emit(value: Result<T>) {
            // Emissions that arrive after the view is gone are dropped, and so is the loading
            // reset.
            if (view == null) return // view is no longer available

            when (value){
                is Result.Success<T> -> {
                    onValue.invoke(value.value)
                }
                is Result.Failure -> {
                    if (onError != null)
                        onError.invoke(value.error)
                    else
                        handleError(value.error)
                }
            }
            // Loading is cleared after every emission, whether it succeeded or failed.
            if (refreshLoading) view?.setLoading(false)
        }
    }

    open fun handleError(error: Throwable) {
        // Errors without an HTTP status get code 0, so they fall through to the generic or unknown
        // branch.
        val code = when (error){
            is ServerException -> error.response.code()
            is HttpStatusException -> error.code
            else -> 0
        }
        when {
            code == 401 -> view?.sendEvent("com.rensafen.tfc.utils.Constant.Error.NOT_AUTHENTICATED", null)

            code == 406 -> view?.sendEvent("com.rensafen.tfc.utils.Constant.Error.SERVER_REQUIRE_APP_UPDATE", null)

            (code == 502) || (code == 503) -> view?.sendEvent("com.rensafen.tfc.utils.Constant.Error.SERVER_DOWN_OR_MAINTENANCE", null)

            // A server error whose status has no branch of its own passes the message from its
            // error body to the view.
            error is ServerException -> view?.sendEvent("com.rensafen.tfc.utils.Constant.Error.SERVER_GENERIC", error.errorBody.message)

            else -> view?.sendEvent("com.rensafen.tfc.utils.Constant.Error.UNKNOWN", null)
        }
        // Every error handled here is logged, whichever event was sent.
        logger.logError()
    }

    fun handlePairError(pairThrowable: PairThrowable) {
        // EmptyThrowable marks the side that did not fail, so when both sides fail, two events are
        // sent.
        if(pairThrowable.pairThrowable.first !is EmptyThrowable) {
            handleError(pairThrowable.pairThrowable.first)
        }
        if(pairThrowable.pairThrowable.second !is EmptyThrowable) {
            handleError(pairThrowable.pairThrowable.second)
        }
    }

    /**
     * Wraps two errors so that they fit in one Result.Failure.
     */
    class PairThrowable(val pairThrowable: Pair<Throwable, Throwable>) : Throwable()

    class EmptyThrowable(): Throwable()
}
