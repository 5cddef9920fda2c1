/*
 * Loads the user's completed challenges for the profile list. Each page of challenges is combined
 * with the user's overview, and cached results are shown before network ones. Later pages are
 * added while the list grows. The paging runs on a BaseRepositoryPresenter and checks its
 * collectJob, so only one page load is active at a time.
 */
package app.challenges

import app.error.BaseRepositoryPresenter
import app.prize.Challenge
import app.repository.QueryParam
import app.repository.Result
import challenges.ChallengesOverview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import userprofile.SubscriptionRepository

/**
 * A page of the user's completed challenges with the user's challenge overview (its total).
 */
fun SubscriptionRepository.fetchChallenges(query: QueryParam.LongValueQuery): Flow<Result<Pair<List<Challenge>, ChallengesOverview>>> =
    getCompletedChallenges(query).combine(getChallengesOverview(QueryParam.LongValueQuery("userId", query.value))) { page, overview ->
        when {
            // A failed page wins over a failed overview. Only when neither failed are both read as
            // Success, and a null page becomes an empty list.
            page is Result.Failure -> page
            overview is Result.Failure -> overview
            else -> Result.Success(Pair((page as Result.Success).value.orEmpty(), (overview as Result.Success).value))
        }
    }

/**
 * The repository keeps no copy of a user's challenges, so there is nothing cached to show first.
 */
fun SubscriptionRepository.fetchCachedChallenges(query: QueryParam.LongValueQuery): Flow<Result<Pair<List<Challenge>, ChallengesOverview>>> =
    emptyFlow()

/**
 * Shows what the cache holds, then the answer of the network.
 */
suspend fun <T> BaseRepositoryPresenter<*, *>.loadWithCache(
    fetch: suspend () -> Flow<Result<T>>,
    cached: suspend () -> Flow<Result<T>>,
    onValue: suspend (T) -> Unit
) {
    // The fetch starts only once the cached flow completes, because collect returns only then.
    cached().collect { if (it is Result.Success) onValue(it.value) }
    collectFor(fetch, onValue)
}

/**
 * Loads the page after the rows of [loaded], from their count as the offset, and adds it to them.
 * A page is asked for only while none is loading and the last one came back full.
 */
fun <T> BaseRepositoryPresenter<*, *>.loadNextPage(
    loaded: MutableList<T>,
    fetch: suspend (offset: Int) -> Flow<Result<Pair<List<T>, *>>>,
    onLoaded: suspend () -> Unit
) {
    if (collectJob?.isActive == true) return
    // With a page size of 20, 40 loaded rows ask for offset 40, while 35 rows mean the last page
    // was short, so nothing more is asked for. An empty list also asks for nothing.
    if (loaded.isEmpty() || loaded.size % QueryParam.DEFAULT_MAX_PAGE_SIZE != 0) return
    collectJob = launch {
        collectFor({ fetch(loaded.size) }, { page ->
            loaded.addAll(page.first)
            onLoaded()
        }, refreshLoading = false)
    }
}
