/*
 * After calling ActivityLauncher.delay with 400, runs a single-item query for the given text
 * through the drop repository, passes the flow through prepareFlow, and hands each emitted list to
 * a collector that replaces the presenter's drops and shows them on the view.
 */
package app.drop.ui

import app.drop.Drop
import app.drop2.DropQueryParam
import app.repository.QueryParam
import kotlinx.coroutines.flow.FlowCollector
import app.util.ActivityLauncher
import app.util.prepareFlow

internal suspend fun DropPresenter.doQueryCoroutine(query: String) {
    ActivityLauncher.delay(400L)
    prepareFlow(dropRepositoryV2.getAll(QueryParam.SingleItemQuery(item = DropQueryParam.Query(query))))
        .collect(QueryResultCollector(this, query))
}

private class QueryResultCollector(
    private val presenter: DropPresenter,
    private val query: String
) : FlowCollector<List<Drop>> {

    /**
     * Clearing before addAll means drops holds only the latest emission; initialized is set first,
     * and showDrops is skipped when view is null.
     */
    override suspend fun emit(value: List<Drop>) {
        with(presenter) {
            initialized = true
            drops.clear()
            drops.addAll(value)
            view?.showDrops(query, drops)
        }
    }
}
