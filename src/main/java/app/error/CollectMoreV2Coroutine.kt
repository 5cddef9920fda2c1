/*
 * Works like collectMore, but getItems returns a plain Flow<List<T>>, which is passed through
 * prepareFlow and collected here. The caller must give pageSize. A short page sets initialized to
 * false, which stops further requests.
 */
package app.error

import concurrency.coroutineLoad
import kotlinx.coroutines.flow.Flow
import lists.mergeLists
import app.util.prepareFlow

fun <T> BaseRepositoryPresenter<*, *>.collectMoreV2(
    items: MutableList<T>,
    pageSize : Int,
    getItems: (Int) -> Flow<List<T>>,
    replace: Boolean,
    notifyResult: (List<T>) -> Unit
) {
    coroutineLoad {
        if (!initialized) {
            return@coroutineLoad
        }
        //We only handle full pages of results.
        val page = if (items.size % pageSize == 0) {
            val page = items.size / pageSize
            page.takeIf { it >= 0 }
        } else {
            null
        }
        page?.takeIf { it > 0 }?.let { pageIndex ->
            prepareFlow(getItems(pageIndex)).collect {
                initialized = it.size >= pageSize
                if (replace) {
                    notifyResult(mergeLists(items, it))
                } else {
                    items.addAll(it)
                    notifyResult(it)
                }
            }
        }
    }
}
