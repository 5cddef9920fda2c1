/*
 * Loads one user's xp, coins or score activity for the list view, picking the kind from the
 * payload given at construction. A refresh cancels any running job, fetches the first page,
 * replaces the stored list for that kind and pushes an update to the view. For xp, the activity
 * and the user's level are requested together, and the level becomes the header. A retry hands the
 * same list and a page-fetching call to loadPagedInto, then shows the result without a header. A
 * failure only hides the loading indicator.
 */
package activity

import app.activity.ActivityDataSource
import app.error.BaseRepositoryPresenter
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.QueryParam
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Presenter for the activity view, loading the xp, coins or score activity of a user.
 */
class ActivityPresenter(
        private val activityPayload: ActivityRef,
        private val activityService: ActivityDataSource,
        coroutineContext: CoroutineContext,
        connectivity: ReadyCheck,
        logger: Logger)
    : BaseRepositoryPresenter<ActivityListView, XpHeaderView>(connectivity, logger, coroutineContext), ActivityListView {

    /**
     * These three lists keep what has been loaded so far, one per kind; each branch below uses
     * only the list that matches the payload.
     */
    private val xpActivities = arrayListOf<Any>()
    private val coinsActivities = arrayListOf<Any>()
    private val scoreActivities = arrayListOf<Any>()
    /**
     * Keeps the running refresh so that a later refresh can cancel it first.
     */
    private var job: Job? = null

    override fun onRetry() {
        // Each branch passes a lambda that builds the query for the page it is asked for, plus a
        // callback that shows the new items.
        when (val payload = activityPayload) {
            is ActivityRef.XpRef -> loadPagedInto(xpActivities,
                    { page -> activityService.getXpActivity(QueryParam.LongValueQuery("userId", payload.userId, page)) },
                    { newXpActivities -> view?.showActivity(ActivityState.Xp(newXpActivities, null)) })

            is ActivityRef.CoinsRef -> loadPagedInto(coinsActivities,
                    { page -> activityService.getCoinsActivity(QueryParam.LongValueQuery("userId", payload.userId, page)) },
                    { newCoinsActivities -> view?.showActivity(ActivityState.Coins(newCoinsActivities)) })

            is ActivityRef.ScoreRef -> loadPagedInto(scoreActivities,
                    { page -> activityService.getScoreActivity(QueryParam.LongValueQuery("userId", payload.userId, page)) },
                    { newScoreActivities -> view?.showActivity(ActivityState.Score(newScoreActivities)) })
        }
    }

    override fun onRefresh() {
        // Cancelling first stops an older refresh from clearing and refilling the list after a
        // newer one has done so.
        job?.cancel()
        job = launch {
            when (val payload = activityPayload) {
                is ActivityRef.XpRef -> combineRequests(
                        activityService.getXpActivity(QueryParam.LongValueQuery("userId", payload.userId)),
                        activityService.getUserLevel(QueryParam.LongValueQuery("userId", payload.userId))
                ).collect { (xpList, xpHeaderItem) ->
                    xpActivities.clear()
                    // Clearing before adding leaves the list holding exactly the fresh first page,
                    // which paged loads in onRetry then build on.
                    xpActivities.addAll(xpList)
                    // Only a refresh supplies the xp header; onRetry passes null in its place.
                    view?.showUpdate(ActivityState.Xp(xpList, xpHeaderItem))
                }

                is ActivityRef.CoinsRef -> handleRequest(activityService.getCoinsActivity(QueryParam.LongValueQuery("userId", payload.userId)))
                        .collect { items ->
                            coinsActivities.clear()
                            // This is the same replace-then-show step as for xp, with no header.
                            coinsActivities.addAll(items)
                            view?.showUpdate(ActivityState.Coins(items))
                        }

                is ActivityRef.ScoreRef -> handleRequest(activityService.getScoreActivity(QueryParam.LongValueQuery("userId", payload.userId)))
                        .collect { items ->
                            scoreActivities.clear()
                            scoreActivities.addAll(items)
                            view?.showUpdate(ActivityState.Score(items))
                        }
            }
        }
    }

    /**
     * Here an error does nothing but hide loading.
     */
    override fun showError() {
        view?.hideLoading()
    }
}
