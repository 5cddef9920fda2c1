/*
 * Drives the profile screen: it loads the profile user through UserApi, follows or unfollows
 * through SubscriptionRepository, and turns view callbacks into calls back on the attached view,
 * mostly passing the loaded user's id. Loading goes through fetchUser, which keeps one fetch job
 * at a time. doFetchUser first resolves the signed-in user unless another user's profile is
 * already cached, records whether the profile is the signed-in user's own and whether that user
 * has inventory access, then hands the fetched user to FetchUserCoroutine2. Follow toggling keeps
 * its own job and reloads the profile afterwards.
 */
package app.userprofile

import app.common.hasInventoryAccess
import app.error.BaseRepositoryPresenter
import app.event.DropEvent
import app.event.EventChannel
import app.event.GlobalEvent
import app.model.item.NftDto
import app.platform.Logger
import app.platform.ReadyCheck
import app.prize.Challenge
import app.repository.QueryParam
import app.repository.Result
import app.user2.UserApi
import app.user3.Country
import app.user3.User
import challenges.ChallengesOverview
import challenges.UserMini
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import userprofile.SubscriptionRepository
import wardrobe.WardrobePayload

// A userId of -1 stands for the signed-in user's own profile.
class UserProfilePresenter(
    private val userId: Long,
    internal val userService: UserApi,
    internal val userProfileService: SubscriptionRepository,
    private val globalBroadcastEventBus: EventChannel<GlobalEvent>,
    coroutineContext: CoroutineContext,
    connectivity: ReadyCheck,
    logger: Logger
) : BaseRepositoryPresenter<ProfileView, ProfilePresenter>(connectivity, logger, coroutineContext),
    ProfileView {

    /**
     * The running profile load; fetchUser cancels it before starting another, so only the latest
     * load delivers.
     */
    private var fetchJob: Job? = null
    /**
     * The running follow or unfollow request, replaced the same way by hideEmptyState.
     */
    private var followJob: Job? = null
    /**
     * Set to the signed-in user's country each time the signed-in user is loaded; showFollowers
     * branches on whether it is still null.
     */
    private var errorState: Country? = null
    /**
     * Together with ownInventoryAccess, cached from the last signed-in lookup and reused when a
     * cached user lets doFetchUser skip that lookup.
     */
    private var ownProfile = false
    private var ownInventoryAccess = false
    internal var user: User? = null
    internal var selectedTab: Int = 0
    internal var collectionFilter: ChallengesOverview? = null
    internal var filters: List<UserMini>? = null
    internal var ownedNfts: List<NftDto>? = null
    internal var listedNfts: List<NftDto>? = null
    internal var featuredNfts: List<NftDto>? = null
    internal var collectionNfts: List<NftDto>? = null

    override fun showErrorMessage() {
        user?.let { view?.onFollowerRemoved(it.id) }
    }

    override fun openChallenge(challenge: Challenge) {
        user?.let { view?.onDialogResult(challenge, it.id) }
    }

    override fun navigateBack() {
        user?.let { view?.onFollowStateChanged(it.id, false) }
    }

    override fun showAvatarPicker() {
        view?.onSettingsClicked()
    }

    override fun clearFollowers() {
        user?.let { view?.onTimerTick(it.id) }
    }

    override fun closeFollowers() {
        view?.openAr()
    }

    override fun showRetryButton() {
        user?.let { view?.onFollowClicked(it.id) }
    }

    override fun showAvatarProgress() {
        view?.openRankings()
    }

    override fun dismissDialog() {
        fetchUser(refresh = true)
    }

    // The profile loads once the screen has come in.
    override fun onEnterAnimationEnd() = refresh()

    override fun showAvatarDetail(nftDto: NftDto) {
        // contains relies on the items' equals; an item missing from the owned list, or any item
        // while that list is null, goes to onUnfollowClicked instead of the marketplace item URL.
        val isOwned = ownedNfts?.contains(nftDto) == true
        if (isOwned) {
            view?.onTitleChanged("https://shop.example/marketplace/items/${nftDto.id}")
        } else {
            view?.onUnfollowClicked(nftDto.id)
        }
    }

    override fun openBag(bag: NftDto) {
        view?.onBagItemClicked(bag)
    }

    override fun hideAvatarProgress() {
        // The own profile goes to onRetryClicked; for another user the handle is passed only when
        // it is set, otherwise nothing happens.
        if (userId == -1L) view?.onRetryClicked() else user?.instagram?.let { view?.onSearchQueryChanged(it) }
    }

    override fun setLoadingVisible(value: Boolean) {
        // A false value is ignored.
        if (value) view?.onLoadRequested()
    }

    override fun hideFollowers() {
        view?.onTitleChanged("https://shop.example/marketplace/")
    }

    override fun refresh() {
        fetchUser(refresh = true)
        // Each refresh call launches another collector on the global event channel next to the
        // fetch, and each matching event starts a fresh refreshing load.
        launch {
            globalBroadcastEventBus.getEvents().collect { event ->
                if (event is GlobalEvent.BagOpeningGlobalEvent &&
                    event.event is DropEvent.Refreshed
                ) {
                    fetchUser(refresh = true)
                }
            }
        }
    }

    override fun showFollowers() {
        // errorState stays null until a signed-in user has been loaded, so until then
        // onBackPressed is called.
        if (errorState == null) view?.onBackPressed() else view?.onLoadRequested()
    }

    override fun openAvatarPicker() {
        user?.let { view?.onAvatarTapped(it.id) }
    }

    override fun scrollToFollower(filterId: Long) {
        view?.onCoinsAwarded(filterId)
    }

    override fun openWardrobe() {
        view?.onPrivacyChanged(
            if (userId == -1L) WardrobePayload.EmptyPayload else WardrobePayload.AnotherUser(userId)
        )
    }

    private fun fetchUser(refresh: Boolean) {
        // Cancelling first keeps an older, slower load from overwriting the result of a newer one.
        fetchJob?.cancel()
        fetchJob = launch { doFetchUser(refresh) }
    }

    private suspend fun doFetchUser(refresh: Boolean) {
        // The Ref holders let the fetch lambda set flags that the onValue handler reads later.
        val isOwnProfile = Ref.BooleanRef()
        val inventoryAccess = Ref.BooleanRef()
        collectFor(fetch = {
            val user = user
            if (user != null && userId != -1L) {
                isOwnProfile.element = ownProfile
                inventoryAccess.element = ownInventoryAccess
                // Refetches by the cached user's id and reuses the flags cached by the last
                // signed-in lookup.
                userService.get(QueryParam.LongValueQuery("userId", user.id))
            } else {
                // Load the signed-in user first to find out whose profile is shown.
                userService.getUserProfile().flatMapConcat { result ->
                    if (result is Result.Success<*>) {
                        val currentUser = result.value as User
                        errorState = currentUser.country
                        inventoryAccess.element = currentUser.hasInventoryAccess()
                        // Example: userId 42 with signed-in id 42 gives true and a fetch for 42;
                        // userId -1 with signed-in id 7 gives true and a fetch for 7; userId 42
                        // with signed-in id 7 gives false and a fetch for 42.
                        isOwnProfile.element = userId == -1L || currentUser.id == userId
                        ownProfile = isOwnProfile.element
                        ownInventoryAccess = inventoryAccess.element
                        userService.get(
                            QueryParam.LongValueQuery("userId", if (isOwnProfile.element) currentUser.id else userId)
                        )
                    } else flowOf(result)
                }
            }
        }, onValue = { profileUser: User ->
            // The NFT rows and the count load only on a refresh.
            FetchUserCoroutine2(this, isOwnProfile, Ref.IntRef(), Ref.IntRef(), Ref.IntRef(), Ref.IntRef(), inventoryAccess, refresh)(profileUser)
        })
    }

    override fun hideLoading() {
        user?.let { view?.onAvatarSelected(it.id) }
    }

    override fun showProgress() {
        user?.let { view?.onItemDismissed(it.id) }
    }

    override fun showEmptyState() {
        user?.let { view?.onAvatarDeleted(it.id) }
    }

    override fun reloadProfile() {
        view?.onUrlClicked("https://www.notion.so/sample-team/FAQ")
    }

    override fun hideFollowButton() {
        user?.let {
            // A user with neither followers nor following gets no call; showPrivacyNotice makes
            // the same check but passes true.
            if (it.followers > 0 || it.following > 0) view?.onFollowStateChanged(it.id, false)
        }
    }

    override fun hideHeader() {
        if (userId == -1L) view?.onRetryClicked() else user?.twitter?.let { view?.onNameChanged(it) }
    }

    override fun showPrivacyNotice() {
        user?.let {
            if (it.followers > 0 || it.following > 0) view?.onFollowStateChanged(it.id, true)
        }
    }

    override fun openFollowers() {
        user?.let { view?.onAvatarRefresh(it.id) }
    }

    override fun hideEmptyState() {
        // A new tap cancels a follow request still in flight.
        followJob?.cancel()
        followJob = launch {
            // After the request the profile reloads through doFetchUser without refresh, inside
            // the follow job rather than fetchJob.
            collectFor(
                fetch = {
                    user?.let {
                        // The current isFollow picks the direction: a followed user is unfollowed,
                        // otherwise followed, both by the constructor's userId.
                        if (it.isFollow) userProfileService.unfollowUser(QueryParam.LongValueQuery("userId", userId))
                        else userProfileService.followUser(QueryParam.LongValueQuery("userId", userId))
                    } ?: flowOf(Result.Failure(IllegalStateException("something went wrong")))
                },
                onValue = { doFetchUser(false) }
            )
        }
    }

    override fun setFollowButtonEnabled(value: Boolean) {
        // Only true triggers a reload, and that reload skips the refresh-only parts.
        if (value) fetchUser(false)
    }
}
