/*
 * Extension helpers that route ActivityPresenter requests through one failure path and append
 * paged results to a shared list. loadPagedInto keeps its job in the presenter's collectJob, so
 * only one paged load runs at a time.
 */
package activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Loads the next page into [target]: [fetch] gets the number of rows loaded so far (the offset of
 * the page), the new rows are added to [target] and handed to [onLoaded]. A load still running is
 * not started twice.
 */
internal fun <T : Any> ActivityPresenter.loadPagedInto(
    target: ArrayList<Any>,
    fetch: (Int) -> Flow<List<T>>,
    onLoaded: (List<T>) -> Unit
) {
    // A load that is still active makes this call a no-op, so the same offset is never fetched
    // twice at once.
    if (collectJob?.isActive == true) return
    collectJob = launch {
        // The offset is read once, when the job starts: with 20 rows already in target, fetch(20)
        // is asked for the next page.
        handleRequest(fetch(target.size)).collect { rows ->
            target.addAll(rows)
            // onLoaded gets only this page's rows, and target already holds them.
            onLoaded(rows)
        }
    }
}

/** Both requests' latest results as a pair; a failure of either is handled as [handleRequest] does. */
internal fun <A, B> ActivityPresenter.combineRequests(first: Flow<A>, second: Flow<B>): Flow<Pair<A, B>> =
    handleRequest(first.combine(second) { a, b -> Pair(a, b) })

/** The request's results; a failure is reported through handleError and ends in showError. */
internal fun <T> ActivityPresenter.handleRequest(request: Flow<T>): Flow<T> =
    request.catch { error ->
        handleError(error)
        showError()
    }
