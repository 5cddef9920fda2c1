/*
 * Wraps BaseRepositoryPresenter and service calls under the names the live player's presenter
 * uses. Paging state lives in the base presenter's initialized flag and collectJob: isPageLoaded
 * reads and sets the flag, and loadPage checks both, stores its running job and updates the flag
 * after each page.
 */
package app.playerprofile2

import app.challenge2.SquadPlayer
import app.challenge3.ChallengeService
import app.error.BaseRepositoryPresenter
import app.event.EventChannel
import app.repository.QueryParam
import app.repository.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

// The calls of the live player's presenter, in the forms it makes them.

/** The challenge, with its competitions and matches. */
internal fun ChallengeService.getChallengeById(queryParam: QueryParam.LongValueQuery) = get(queryParam)

internal val <T> EventChannel<T>.events get() = getEvents()

internal val SquadPlayer.currentMatchLive get() = isCurrentMatchLive

/** Both values at once; the second is null where its side has none. A failure goes to the error view. */
@Suppress("UNCHECKED_CAST")
internal suspend fun <A : Any, B : Any> BaseRepositoryPresenter<*, *>.fetchData(
    first: suspend () -> Flow<Result<A>>,
    second: suspend () -> Flow<Result<B>>,
    onValue: suspend (Pair<A, B?>) -> Unit
) = biCollectFor(first, second, { onValue(it as Pair<A, B?>) })

/** One value, without the loading view; a failure goes to the error view. */
internal suspend fun <T> BaseRepositoryPresenter<*, *>.fetch(request: suspend () -> Flow<Result<T>>, onValue: suspend (T) -> Unit) =
    collectFor(request, onValue, refreshLoading = false)

/** Set once the first page has loaded. */
internal var BaseRepositoryPresenter<*, *>.isPageLoaded
    get() = initialized
    set(value) {
        initialized = value
    }

/** The page after those loaded, one request at a time and only while the last page came back full. */
internal fun <T> BaseRepositoryPresenter<*, *>.loadPage(loaded: MutableList<T>, fetch: (Int) -> Flow<Result<List<T>>>, onSuccess: (List<T>) -> Unit) {
    // Stops when the first page is not in, when the loaded count is not a whole number of pages,
    // or while a request is still running. With a page size of 20, 40 loaded items ask for page 2,
    // and 45 ask for nothing.
    if (!initialized || loaded.size % QueryParam.DEFAULT_MAX_PAGE_SIZE != 0 || collectJob?.isActive == true) return
    collectJob = launch {
        // Page indices start at zero: the index is the number of full pages already loaded.
        collectFor({ fetch(loaded.size / QueryParam.DEFAULT_MAX_PAGE_SIZE) }, { page ->
            loaded.addAll(page)
            // A short page clears initialized, which closes paging for later calls.
            initialized = page.size == QueryParam.DEFAULT_MAX_PAGE_SIZE
            onSuccess(page)
        }, refreshLoading = false)
    }
}
