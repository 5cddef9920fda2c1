/*
 * Loads a list page by page and pushes it to a ListView2 view. onEnterAnimationEnd starts a fresh
 * load of page 0 through getAndDisplayItems. hideLoading then fetches later pages with
 * collectMore, which appends them to items. The view is held in attachedView, which the view
 * property reads and writes.
 */
package app.error

import app.repository.Result
import concurrency.coroutineLoad
import app.platform.Logger
import app.platform.ReadyCheck
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

abstract class BaseSimpleListItemPresenter<T, P : DataView<T, P, V>, V : ListView2<T, V, P>>(
    connectivity: ReadyCheck,
    logger: Logger,
    coroutineContext: CoroutineContext
) : BaseRepositoryPresenter<P, V>(
    connectivity,
    logger,
    coroutineContext
), DataView<T, P, V> {
    var attachedView: V? = null

    var loadJob: Job? = null
    abstract fun loadPage(query: String?, page: Int): Flow<Result<List<T>>>

    var query : String? = null
    fun launchLoad(query: String?) {
        loadJob?.cancel()
        // The previous load and collectJob are both cancelled before page 0 is requested for the
        // new query.
        collectJob?.cancel()
        loadJob = coroutineLoad {
            getAndDisplayItems(query, 0)
        }
    }

    var items = ArrayList<T>()
    override fun onEnterAnimationEnd() {
        launchLoad(query)
    }

    override fun onItemClick(id: T) {
        attachedView?.onItemSelected(id)
    }

    override fun hideLoading() {
        // The callback takes its empty flag from items and gives the view a copy, so later
        // additions to items do not change the list the view holds.
        collectMore(items, { page -> loadPage(query, page) }, {
            notifyEmptyState()
            attachedView?.showItems(items.toList())
        }, replace = true)
    }

    open fun notifyEmptyState() {
        attachedView?.setEmptyState(items.isEmpty())
    }

    override var view: V?
        get() = attachedView
        set(view) {
            this.attachedView = view
        }
}
