/*
 * Combines two flows into pairs and runs them through a pipeline driven by the presenter, then
 * passes the result with the caller's collector to BlockMath.emitAll. Connectivity is checked
 * once, before the flow runs, and only if hasLoadingState is set. onStart shows loading, the
 * filter drops pairs when that check failed, catch clears loading and reports the error, and
 * onCompletion clears loading again.
 */
package app.error

import b1.BlockMath
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun biCollectHelper(
    presenter: BaseRepositoryPresenter<*, *>,
    hasLoadingState: Boolean,
    firstFlow: Flow<Any?>,
    secondFlow: Flow<Any?>,
    refreshLoading: Boolean,
    collector: FlowCollector<Any?>
) {
    // Without a loading state, the connection counts as available, so the filter passes every
    // pair.
    val checkConnectivity = if (hasLoadingState) presenter.checkConnectivity() else true
    // combine waits until both flows have emitted, then emits again whenever either one does,
    // pairing the new value with the other flow's latest value.
    val collectedData =
        combine(firstFlow, secondFlow) { t1, t2 ->
            t1 to t2
        }
    val flowTillStart =
        collectedData.onStart {
            // Because refreshLoading is true inside this branch, the argument is just
            // checkConnectivity, so no spinner appears when offline.
            if (refreshLoading) presenter.view?.setLoading(refreshLoading && checkConnectivity)
        }
    val flowTillFilter = (BiCollectHelperFilter(flowTillStart, checkConnectivity))
    // catch only sees failures from the stages above it; an exception thrown by the downstream
    // collector is not handled here.
    val flowTillCatch = flowTillFilter.catch { error ->
        if (refreshLoading) presenter.view?.setLoading(false)
        presenter.handleError(error)
    }
    // Runs on normal end, on error and on cancellation, so loading is cleared even after catch has
    // already cleared it.
    val flowTillFinal = flowTillCatch.onCompletion {
        if (refreshLoading) presenter.view?.setLoading(false)
    }
    BlockMath.emitAll(
        flowTillFinal,
        collector
    )
}

internal class BiCollectHelperFilter(
    private val flow: Flow<Pair<Any?, Any?>>,
    private val checkConnectivity: Boolean
) : Flow<Pair<Any?, Any?>> {
    override suspend fun collect(collector: FlowCollector<Pair<Any?, Any?>>) {
        flow.collect(
            BiCollectHelperFilterCollector(
                collector,
                checkConnectivity
            )
        )
    }
}

internal class BiCollectHelperFilterCollector(
    private val collector: FlowCollector<Pair<Any?, Any?>>,
    private val checkConnectivity: Boolean
) : FlowCollector<Pair<Any?, Any?>> {
    /**
     * When the check failed, every pair is dropped and the flow finishes without emitting
     * anything.
     */
    override suspend fun emit(value: Pair<Any?, Any?>) {
        if (checkConnectivity) {
            collector.emit(value)
        }
    }

}
