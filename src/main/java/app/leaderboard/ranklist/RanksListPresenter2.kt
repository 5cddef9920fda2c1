/*
 * Shows a leaderboard rank list for a category and period chosen by a filter. applyFilter stores
 * the two codes. onEnterAnimationEnd starts a fetch that refills the ranks buffer and shows both
 * the list and the current user's own entry. Only the following list requests further pages.
 * Tapping a row toggles follow through the subscription repository, replaces that row in the
 * buffer and broadcasts a follow event. The fetch and follow jobs are kept so that each new
 * request cancels the previous one.
 */
package app.leaderboard.ranklist

import app.error.BaseRepositoryPresenter
import app.event.EventChannel
import app.event.GlobalEvent
import app.leaderboard.LeaderboardService
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.QueryParam
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import leaderboard.LeaderboardUser
import userprofile.SubscriptionRepository

class RanksListPresenter2(
  private val leaderboardService: LeaderboardService,
  private val userProfileService: SubscriptionRepository,
  
  private val broadcastEventBus: EventChannel<GlobalEvent>,
  coroutineContext: CoroutineContext,
  
  connectivity: ReadyCheck,
  logger: Logger
) : RanksListPresenter,
    BaseRepositoryPresenter<RanksListPresenter, RanksListView>(connectivity, logger, coroutineContext) {
  
  /**
   * Period codes 0, 1 and 2 name WEEK, MONTH and ALL_TIME through periodName, and any other code,
   * or null, names FOLLOWING.
   */
  private var period: Int? = null
  private var category: Int? = null
  private val ranks = ArrayList<LeaderboardUser>()
  
  private var fetchJob: Job? = null
  private var followJob: Job? = null
  
  override fun applyFilter(filter: Pair<Int, Int>) {
    period = filter.first
    category = filter.second
  }
  
  override fun onEnterAnimationEnd() {
    coroutineJob?.cancel()
    fetchJob?.cancel()
    // Without a prior applyFilter the category is null, so nothing is fetched once the old jobs
    // are cancelled.
    val category = category ?: return
    
    val period = periodName(this.period)
    
    fetchJob = launch {
      // The FOLLOWING list is fetched with the default size of 50, and every other period with
      // 100.
      fetchAndApply(
          fetch_ = {
            when (period) {
              "FOLLOWING" -> fetchRanks(this@RanksListPresenter2, category, period)
              else -> fetchRanks(this@RanksListPresenter2, category, period, size = 100)
            }
          },
          onSuccess_ = {
            when (category) {
              // Category 0 uses CustomPeriod, 1 uses ThisPeriod and any other uses DefaultPeriod,
              // the same mapping fetchRanks applies to the list query.
              0 -> leaderboardService.get(QueryParam.SingleItemQuery(QueryPeriod.CustomPeriod(period)))
              1 -> leaderboardService.get(QueryParam.SingleItemQuery(QueryPeriod.ThisPeriod(period)))
              else -> leaderboardService.get(QueryParam.SingleItemQuery(QueryPeriod.DefaultPeriod(period)))
            }
          }
      ) {
        // The first part of the result is the rank list and the second is the current user's
        // entry; nothing is applied if the period was cleared.
        this@RanksListPresenter2.period?.let { period ->
          ranks.clear()
          ranks.addAll(it.first)
          initialized = true
          
          // The view receives a copy, so later changes to the buffer do not alter the list it was
          // given.
          view?.showRanks(category, period, ranks.toList())
          
          // update profile item
          view?.showUser(it.second, category, period)
        }
      }
    }
  }
  
  override fun loadNextPage() {
    // Code 3 is the FOLLOWING period, so only that list pages; a null period returns before this
    // check.
    val period = period ?: return
    // only the FOLLOWING list is paged
    if (period != 3) return
    
    val category = category ?: return
    
    scrollPage(ranks,
        fetch_ = { page -> fetchRanks(this@RanksListPresenter2, category, periodName(period), page) },
        onSuccess_ = { view?.showRanks(category, period, ranks.toList()) }
    )
  }
  
  override fun onUserIdClick(id: Long) {
    view?.navigateToProfile(id)
  }
  
  override fun onUserItemClick(user: LeaderboardUser) {
    // A null follow means the row has no follow action, so no request is sent.
    if (user.follow == null) return
    
    followJob?.cancel()
    
    if (user.follow == null) return
    
    followJob = launch {
      requestAndApply({
        // A follow of false sends a follow request and a follow of true sends an unfollow.
        if (user.follow != true) userProfileService.follow(QueryParam.LongValueQuery("userId", user.id))
        else userProfileService.unfollow(QueryParam.LongValueQuery("userId", user.id))
      },
          {
            if (ranks.contains(user)) {
              // The row is found by equality and replaced with a copy whose follow flag is
              // flipped.
              ranks[ranks.indexOf(user)] = LeaderboardUser.withFollow(user, user.follow != true)
            }
            
            // The list is shown again only when both the category and the period are set.
            category?.let { period?.let { period -> view?.showRanks(it, period, ranks) } }
            broadcastEventBus.tryEmit(GlobalEvent.FollowEvent)
          }
      )
    }
  }
  
  companion object {
    /**
     * Page defaults to 0 and size to 50.
     */
    private fun fetchRanks(
      presenter: RanksListPresenter2,
      
      category: Int,
      period: String,
      page: Int = 0,
      size: Int = 50
    ): Flow<ListAndUser<LeaderboardUser>> = when (category) {
      0 -> presenter.leaderboardService.getAll(
          QueryParam.SingleItemQuery(page, size, QueryPeriod.CustomPeriod(period))
      )
      1 -> presenter.leaderboardService.getAll(
          QueryParam.SingleItemQuery(page, size, QueryPeriod.ThisPeriod(period))
      )
      else -> presenter.leaderboardService.getAll(
          QueryParam.SingleItemQuery(page, size, QueryPeriod.DefaultPeriod(period))
      )
    }
    
    /**
     * For example, periodName(3) and periodName(null) both give "FOLLOWING".
     */
    fun periodName(period: Int?) = when (period) {
      0 -> "WEEK"
      1 -> "MONTH"
      2 -> "ALL_TIME"
      else -> "FOLLOWING"
    }
  }
}
