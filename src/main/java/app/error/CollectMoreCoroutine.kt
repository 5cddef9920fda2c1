/*
 * Requests the next full page for a presenter's list. The page index comes from items.size /
 * pageSize and is used only when items fills whole pages and is not empty. Results go through
 * collectFor, and a page shorter than pageSize sets initialized to false, so later calls return at
 * once.
 */
package app.error

import app.repository.QueryParam
import app.repository.Result
import concurrency.coroutineLoad
import kotlinx.coroutines.flow.Flow
import lists.mergeLists

fun <T> BaseRepositoryPresenter<*, *>.collectMore(
    items: MutableList<T>,
    getItems: suspend (Int) -> Flow<Result<List<T>>>,
    notifyResult: (List<T>) -> Unit,
    notifyLoading: (suspend (Throwable) -> Unit)? = null,
    replace: Boolean,
    pageSize : Int = QueryParam.DEFAULT_MAX_PAGE_SIZE
) {
    coroutineLoad {
        if (!initialized) {
            return@coroutineLoad
        }
        //We only handle full pages of results.
        val requestParams = if (items.size % pageSize == 0) {
            val page = items.size / pageSize
            page.takeIf { it >= 0 }
        } else {
            null
        }
        requestParams?.takeIf { it > 0 }?.let {
            collectFor(
                {
                    getItems(it)
                },{ list ->
                    initialized = list.size >= pageSize
                    if (replace) {
                        notifyResult(mergeLists(items, list))
                    } else {
                        items.addAll(list)
                        notifyResult(list)
                    }
                },
                notifyLoading
            )
        }
    }
}
