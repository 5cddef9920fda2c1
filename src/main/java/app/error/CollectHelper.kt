/*
 * Runs a single flow through a pipeline that shows and clears loading on the presenter's view,
 * drops values when the connectivity check failed, and reports upstream errors to the presenter.
 * It then passes the result with the collector to BlockMath.emitAll. The check runs once, before
 * collection, and only if hasLoadingState is set.
 */
package app.error

import b1.BlockMath
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun collectHelper(
    presenter: BaseRepositoryPresenter<*, *>,
    hasLoadingState: Boolean,
    flow: Flow<Any?>,
    refreshLoading: Boolean,
    collector: FlowCollector<Any?>
) {
    // Without a loading state, the connection is treated as available and no value is dropped.
    val checkConnectivity = if (hasLoadingState) presenter.checkConnectivity() else true

    val flowTillStart =
        flow.onStart {
            // The argument reduces to checkConnectivity here, so loading is only shown when the
            // check passed.
            if (refreshLoading) presenter.view?.setLoading(refreshLoading && checkConnectivity)
        }
    val flowTillFilter = (CollectHelperFilter(flowTillStart, checkConnectivity))
    // Errors are consumed here, so the flow ends normally, and onCompletion clears loading a
    // second time.
    val flowTillCatch = flowTillFilter.catch { error ->
        if (refreshLoading) presenter.view?.setLoading(false)
        presenter.handleError(error)
    }
    val flowTillFinal = flowTillCatch.onCompletion {
        if (refreshLoading) presenter.view?.setLoading(false)
    }
    BlockMath.emitAll(
        flowTillFinal,
        collector
    )
}

internal class CollectHelperFilter(
    private val flow: Flow<Any?>,
    private val checkConnectivity: Boolean
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(
            CollectHelperFilterCollector(
                collector,
                checkConnectivity
            )
        )
    }
}

internal class CollectHelperFilterCollector(
    private val collector: FlowCollector<Any?>,
    private val checkConnectivity: Boolean
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A failed check turns the flow into an empty one, though upstream still runs and its
        // values are discarded.
        if (checkConnectivity) {
            collector.emit(value)
        }
    }

}
