package talnotor

import app.error.BaseRepositoryPresenter
import app.error.collectMoreV2
import app.repository.QueryParam
import kotlinx.coroutines.flow.Flow

// The upgrade room presenter loads through these forms of the presenter's loading helpers.

/** [flow] with the presenter's loading state and error handling, as collectFlow. */
fun <T> BaseRepositoryPresenter<*, *>.loadFlow(flow: Flow<T>, refresh: Boolean): Flow<T> =
    collectFlow(flow, refresh)

/** Appends the page after the whole pages in [items] and redraws, as collectMoreV2. */
fun <T> BaseRepositoryPresenter<*, *>.loadPaged(
    items: MutableList<T>,
    flowProvider: (Int) -> Flow<List<T>>,
    render: () -> Unit
) = collectMoreV2(items, QueryParam.DEFAULT_MAX_PAGE_SIZE, flowProvider, false) { render() }
