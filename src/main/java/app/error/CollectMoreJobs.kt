/*
 * Paged-load jobs run by presenters as suspending functions of a scope. Each takes the next page
 * index from target's size and appends the returned items. The presenter's initialized flag is
 * shared state between calls: a job runs only while it is true and sets it to whether more pages
 * may follow. After a short page or a last page, later calls do nothing until the flag is set true
 * again.
 */
package app.error

import app.repository.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * One page of items; last is true when no page follows it.
 */
class Page<T>(val items: List<T>, val last: Boolean)

/**
 * The job of BaseRepositoryPresenter.collectMore: loads the page after the whole pages already in
 * target (the same rule as the collectMore extension) and reports whether it was the last one.
 */
class CollectMoreCoroutine<T>(
    private val presenter: BaseRepositoryPresenter<*, *>,
    private val target: List<T>,
    private val pageSize: Int,
    private val getItems: (suspend (Int) -> Flow<Result<List<T>>>)?,
    private val onLoaded: suspend (lastPage: Boolean) -> Unit,
    private val refresh: Boolean,
    private val onError: (Throwable) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val fetch = getItems ?: return
        // pageSize must be nonzero, since % 0 throws. With pageSize 20, 40 items asks for page 2;
        // 45 items means a short page already came, so nothing loads.
        if (!presenter.initialized || target.size % pageSize != 0) return
        val page = target.size / pageSize
        presenter.collectFor(
            { fetch(page) },
            { list: List<T> ->
                presenter.initialized = list.size >= pageSize
                (target as? MutableList<T>)?.addAll(list)
                onLoaded(!presenter.initialized)
            },
            { onError(it) },
            refreshLoading = refresh
        )
    }
}

/**
 * The job of BaseRepositoryPresenter.collectMoreV2: asks block for the page after the whole pages
 * already in target, appends it and reports whether it was the last one.
 */
class CollectMoreV2Coroutine<T>(
    private val presenter: BaseRepositoryPresenter<*, *>,
    private val target: ArrayList<T>,
    private val pageSize: Int,
    private val block: (Any?) -> Page<Any>,
    private val refresh: Boolean,
    private val onLoaded: (lastPage: Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        if (!presenter.initialized || target.size % pageSize != 0) return
        val page = block(target.size / pageSize)
        target.addAll(page.items as List<T>)
        presenter.initialized = !page.last
        onLoaded(page.last)
    }
}
