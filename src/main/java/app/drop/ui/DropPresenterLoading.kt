package app.drop.ui

import app.error.BaseRepositoryPresenter
import app.error.collectMoreV2
import app.repository.QueryParam
import kotlinx.coroutines.flow.Flow

// The drop list presenter loads through these forms of the presenter's loading helpers.

/** [source] with the presenter's loading state and error handling, as collectFlow. */
fun <T> BaseRepositoryPresenter<*, *>.collectFor(source: Flow<T>, refreshLoading: Boolean): Flow<T> =
    collectFlow(source, refreshLoading)

/** Loads the page after the whole pages in [items], as collectMoreV2 with the default page size. */
fun <T> BaseRepositoryPresenter<*, *>.biCollectFor(
    items: MutableList<T>,
    getItems: (Int) -> Flow<List<T>>,
    notifyResult: (List<T>) -> Unit,
    replace: Boolean
) = collectMoreV2(items, QueryParam.DEFAULT_MAX_PAGE_SIZE, getItems, replace, notifyResult)
