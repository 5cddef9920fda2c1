package bradania

import app.error.BaseRepositoryPresenter
import app.error.collectMoreV2
import app.repository.QueryParam
import kotlinx.coroutines.flow.Flow

/** Appends the page after the whole pages in [items], as collectMoreV2. */
fun <T> BaseRepositoryPresenter<*, *>.createNextPageFetcherOnScroll(
    items: MutableList<T>,
    createFetchParam: (Int) -> Flow<List<T>>,
    onItemsReceived: (List<T>) -> Unit
) = collectMoreV2(items, QueryParam.DEFAULT_MAX_PAGE_SIZE, createFetchParam, false, onItemsReceived)
