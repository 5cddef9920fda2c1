/*
 * Loads the followers and the followed users of one user side by side, keeps both lists and shows
 * one of them in a two-tab view. It also loads further pages for the active tab and toggles follow
 * state. fetchJob is shared by the first load and by paging, so starting either one cancels the
 * other if it is still running. The first load has to finish before paging, because it fills the
 * lists and sets initialized. tabIndex, set by onTabSelected, decides which list paging extends.
 */
package app.followers2

import app.error.BaseRepositoryPresenter
import app.error.collectMore
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.QueryParam.LongValueQuery
import app.user2.UserApi
import challenges.UserMini
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import userprofile.SubscriptionRepository

class FollowersPresenter(
    private val userId: Long,
    private val isSelf: Boolean,
    private val userService: UserApi,
    internal val userProfileService: SubscriptionRepository,
    coroutineContext: CoroutineContext,
    connectivity: ReadyCheck,
    logger: Logger
) : BaseRepositoryPresenter<FollowersPresenterContract, FollowersView>(connectivity, logger, coroutineContext),
    FollowersPresenterContract {

    /**
     * Starting the first load or a page load cancels the job held here, so only one of them runs
     * at a time.
     */
    private var fetchJob: Job? = null
    private var followJob: Job? = null
    /**
     * 0 stands for followers and 1 for followed users; loadNextPage reads it to choose the list
     * and the query.
     */
    internal var tabIndex: Int = 0

    /**
     * These must hold MutableList instances, because loadNextPage casts them to MutableList before
     * handing them to collectMore.
     */
    internal var followingList: List<UserMini> = mutableListOf()
    internal var followersList: List<UserMini> = mutableListOf()

    override fun onEnterAnimationEnd() = fetchFollowers()

    fun fetchFollowers() {
        fetchJob?.cancel()
        fetchJob = launch {
            // The last lambda receives both results as one pair, which is cast back to two user
            // lists.
            biCollectFor(
                {
                    userProfileService.getFollowers(LongValueQuery("userId", userId))
                },
                { userProfileService.getFollowing(LongValueQuery("userId", userId)) },
                { pair ->
                    val (followers, followed) = pair as Pair<List<UserMini>, List<UserMini>>
                    // Copying into new mutable lists keeps the cast in loadNextPage valid.
                    followersList = followers.toMutableList()
                    followingList = followed.toMutableList()
                    // The next pages load once the first ones are in.
                    initialized = true

                    // Open the second tab when there are no followers, or on the own profile when it follows someone
                    if (followers.isEmpty() || (isSelf && followed.isNotEmpty())) {
                        view?.selectTab(1)
                        view?.showFollowers(followed)
                    } else {
                        view?.selectTab(0)
                        view?.showFollowers(followers)
                    }
                }
            )
        }
    }

    override fun onFollowClick(user: UserMini) {
        // If the follow state is unknown (null), the click is ignored.
        val follow = user.follow ?: return
        val newFollow = !follow

        // Cancelling first means only the latest toggle's request keeps running.
        followJob?.cancel()

        followJob = launch { doFollowUser(user, newFollow) }
    }

    /**
     * Only stops running work; nothing is fetched again here.
     */
    override fun onDataRefresh() {
        fetchJob?.cancel()
        followJob?.cancel()
    }

    override fun loadNextPage() {
        fetchJob?.cancel()
        fetchJob = launch {
            val currentList = if (tabIndex == 0) followersList else followingList
            // collectMore gets the stored list itself rather than a copy, and notifyResult then
            // shows the same stored list for the active tab.
            collectMore(
                items = currentList as MutableList<UserMini>,
                getItems = { index ->
                    if (tabIndex == 0) {
                        // The third argument carries the page index that collectMore supplies.
                        userProfileService.getFollowers(LongValueQuery("userId", userId, index))
                    } else {
                        userProfileService.getFollowing(LongValueQuery("userId", userId, index))
                    }
                },
                notifyResult = {
                    if (tabIndex == 0) {
                        view?.showFollowers(followersList)
                    } else {
                        view?.showFollowers(followingList)
                    }
                },
                replace = false
            )
        }
    }

    override fun onUserClick(id: Long) {
        view?.openUserProfile(id)
    }

    /**
     * Any index other than 0 or 1 is still stored, but nothing is shown.
     */
    override fun onTabSelected(tabIndex: Int) {
        this.tabIndex = tabIndex
        when (tabIndex) {
            0 -> {
                val data = followersList
                // The view is given a copy, not the presenter's own list.
                view?.showFollowers(data.toMutableList())
            }

            1 -> {
                val data = followingList
                view?.showFollowers(data.toMutableList())
            }
        }
    }
}
