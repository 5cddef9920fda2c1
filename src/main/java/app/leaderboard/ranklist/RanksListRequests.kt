/*
 * Helpers that leaderboard presenters run on BaseRepositoryPresenter. Each one obtains repository
 * flows of Result and passes them, with a success handler, to the presenter's collectFor.
 * QueryPeriod and the follow and unfollow wrappers only forward to LeaderboardRepository and
 * SubscriptionRepository.
 */
package app.leaderboard.ranklist

import app.error.BaseRepositoryPresenter
import app.leaderboard4.LeaderboardRepository
import app.repository.QueryParam
import app.repository.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import userprofile.SubscriptionRepository

/** A page of ranks as the leaderboard service answers it. */
typealias ListAndUser<T> = Result<List<T>>

/** The leaderboard periods of LeaderboardRepository, one per leaderboard type (its endpoint). */
@Suppress("FunctionName")
object QueryPeriod {
    fun CustomPeriod(period: String) = LeaderboardRepository.QueryPeriod.CustomPeriod(period)
    fun ThisPeriod(period: String) = LeaderboardRepository.QueryPeriod.ThisPeriod(period)
    fun DefaultPeriod(period: String) = LeaderboardRepository.QueryPeriod.DefaultPeriod(period)
}

/**
 * Loads the ranks ([fetch_]) and the user's own rank ([onSuccess_]) and hands both, once each has
 * come, to [apply]; a failure of either is handled as the presenter's other loads.
 */
internal suspend fun <T> BaseRepositoryPresenter<*, *>.fetchAndApply(
    fetch_: suspend () -> Flow<Result<List<T>>>,
    onSuccess_: suspend () -> Flow<Result<T>>,
    apply: suspend (Pair<List<T>, T>) -> Unit
) {
    val ranks = fetch_()
    val user = onSuccess_()
    collectFor({
        // combine emits only after both flows have produced a value, then again whenever either
        // one does. A failed rank list is reported ahead of a failed user, and the pair is built
        // only when both succeed.
        ranks.combine(user) { list, me ->
            when {
                list is Result.Failure -> list
                me is Result.Failure -> me
                else -> Result.Success(Pair((list as Result.Success).value, (me as Result.Success).value))
            }
        }
    }, apply)
}

/**
 * Loads the page after those in [target] ([fetch_] gets its number), adds its rows to [target] and
 * runs [onSuccess_]. A load still running is not started twice.
 */
internal fun <T> BaseRepositoryPresenter<*, *>.scrollPage(
    target: ArrayList<T>,
    fetch_: (Int) -> Flow<Result<List<T>>>,
    onSuccess_: () -> Unit
) {
    // Skips the call while the previous page load, kept in collectJob, is still active, so
    // repeated paging triggers do not start overlapping loads.
    if (collectJob?.isActive == true) return
    collectJob = launch {
        // The page number is the count of page-sized blocks already held. With a page size of 20
        // and 40 rows in target, page 2 is requested.
        collectFor({ fetch_(target.size / QueryParam.DEFAULT_MAX_PAGE_SIZE) }, { rows: List<T> ->
            target.addAll(rows)
            onSuccess_()
        }, refreshLoading = false)
    }
}

/** Sends [request] and runs [onSuccess_] once it succeeded. */
internal suspend fun BaseRepositoryPresenter<*, *>.requestAndApply(
    request: suspend () -> Flow<Result<Any>>,
    onSuccess_: suspend () -> Unit
) {
    // The success value is dropped; only the fact that the request succeeded triggers onSuccess_.
    collectFor(request, { onSuccess_() }, refreshLoading = false)
}

internal fun SubscriptionRepository.follow(queryParam: QueryParam.LongValueQuery) = followUser(queryParam)

internal fun SubscriptionRepository.unfollow(queryParam: QueryParam.LongValueQuery) = unfollowUser(queryParam)
