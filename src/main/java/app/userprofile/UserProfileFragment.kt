/*
 * Shows a user profile as a list inside a drag-to-dismiss container, and turns list taps and
 * profile events into presenter calls or navigation. onProfileLoaded hands the loaded data to
 * uiItemMapper.render, and onFinish collects uiItemMapper.scope while the view is resumed and
 * submits each emitted list to the injected adapter. Taps on rows come back through the b_2 object
 * set in onFinish, which sorts them by item class, holder class and view id into presenter calls.
 * The ProfilePresenter overrides each open a screen through an injected navigator or
 * ActivityLauncher using the host activity. The view binding exists only from onCreateView to
 * onDestroyView, and selectedItemId decides whether the screen can be dragged away or swiped to
 * refresh.
 */
package app.userprofile

import android.os.Bundle
import android.support.v4.media.b_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.useritems.UserItemsNavigator
import app.useritems.UserItemsPayload
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.settings.SettingsNavigator
import app.ui.binding.FragmentUserProfileBinding
import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout
import app.hilt.bottomsheet.SocialNavigator
import walletconnect.WalletConnectResultContract
import wardrobe.WardrobeDialogListener
import wardrobe.WardrobePayload
import app.challenges.summary.ChallengeSummaryNavigator
import javax.inject.Inject
import shop.ShopBagViewHolder
import shop.ShopItemViewHolder2
import shop.ShopListItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.model.item.NftDto
import app.util.ActivityLauncher
import ranking.PeriodCategory
import ranking.ui.RankingDestinationListener
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.user3.User
import challenges.ChallengesOverview
import challenges.UserMini
import airdrop.SubscriptionHelper
import app.leaderboard3.CallbackDispatcher
import app.leaderboard3.ProfileNavigator
import shop.details.ShopDetailsNavigator
import app.injection.kyc.KycResultContract
import activity.ActivityRef
import activity.ActivityRefListener
import app.ar.ArNavigator
import app.challenges.discovery.DelegatingCallback
import app.challenges.discovery.DiscoveryChallengeAdapter
import app.belrarex.ShareLauncher
import app.challenges.ChallengesNavigator
import app.followers2.FollowersNavigator
import app.prize.Challenge

/**
 * The fragment is both the MVP view host and the ProfilePresenter implementation, so its
 * navigation overrides sit beside the list wiring, while data work goes through the injected
 * presenter field.
 */
class UserProfileFragment : UserProfileMvpFragment<ProfilePresenter, ProfileView>(), ProfilePresenter {

    @Inject
    lateinit var followersNavigator: FollowersNavigator
    @Inject
    lateinit var profileNavigator: ProfileNavigator
    @Inject
    lateinit var settingsNavigator: SettingsNavigator
    @Inject
    lateinit var arNavigator: ArNavigator
    @Inject
    lateinit var mainBelraRexNavigator: ShareLauncher
    @Inject
    lateinit var rankingNavigator: RankingDestinationListener

    /**
     * Both launchers are assigned in onFinish and stay null until then, so onBackPressed and
     * onLoadRequested do nothing if called earlier.
     */
    private var loginLauncher: ActivityResultLauncher<Boolean>? = null
    private var logoutLauncher: ActivityResultLauncher<Unit>? = null
    /**
     * Holds the render started by the most recent onProfileLoaded, so a newer profile can cancel
     * an older render still in progress.
     */
    private var updatesJob: Job? = null
    /**
     * Non-null only between onCreateView and onDestroyView; setLoading, onFinish and
     * getDismissLayout use !! and throw outside that window.
     */
    private var binding: FragmentUserProfileBinding? = null

    lateinit var subscriptionHelper: SubscriptionHelper

    @Inject
    override lateinit var presenter: ProfileView

    /**
     * Receives the loaded data through render, and its scope flow supplies every list submitted to
     * adapter.
     */
    @Inject lateinit var uiItemMapper: SceneRenderer
    @Inject lateinit var shopDetailsNavigator: ShopDetailsNavigator
    @Inject lateinit var userItemNavigator: UserItemsNavigator

    @Inject lateinit var adapter : BaseRecyclerViewAdapter<UserProfileAdapter.ProfileItem, BaseViewHolder<UserProfileAdapter.ProfileItem>>
    @Inject lateinit var updateSocialNavigator: SocialNavigator
    @Inject lateinit var activityNavigator: ActivityRefListener
    @Inject lateinit var wardrobeNavigator: WardrobeDialogListener

    @Inject
    lateinit var challengeSummaryNavigator: ChallengeSummaryNavigator
    @Inject lateinit var userProfileNavigator: DialogPresenter
    @Inject lateinit var challengesNavigator: ChallengesNavigator

    /**
     * -1 means no item is selected. Any other value, such as 42, turns on drag-to-dismiss in
     * onFinish and lets add/removeDismissListener reach the base class, while turning off
     * swipe-to-refresh.
     */
    var selectedItemId : Long = -1

    /**
     * Each UserItemsPayload variant goes with one callback: onTimerTick sends FirstPayload, this
     * one SecondPayload, onFollowClicked ThirdPayload and onFollowerRemoved FourthPayload.
     */
    override fun onAvatarDeleted(avatarId: Long) {
        // activity is null once the fragment is detached, and in that case the navigation is
        // silently skipped; the other callbacks follow the same pattern.
        activity?.let {
            userItemNavigator.navigate(it, avatarId, UserItemsPayload.SecondPayload)
        }
    }
    override fun onTimerTick(id: Long) {
        activity?.let {
            userItemNavigator.navigate(it, id, UserItemsPayload.FirstPayload)
        }
    }
    override fun onFollowerRemoved(id: Long) {
        activity?.let {
            userItemNavigator.navigate(it, id, UserItemsPayload.FourthPayload)
        }
    }
    override fun onFollowClicked(id: Long) {
        activity?.let {
            userItemNavigator.navigate(it, id, UserItemsPayload.ThirdPayload)
        }
    }

    override fun onAvatarRefresh(id: Long) {
        activity?.let {
            challengesNavigator.openChallenges(it, id)
        }
    }
    /**
     * With the sentinel -1, the base listener is never added, which matches the drag directions
     * left disabled in onFinish.
     */
    override fun addDismissListener() {
        if (selectedItemId != -1L)
            super.addDismissListener()
    }
    override fun onCoinsAwarded(id: Long) {
        activity?.let {
            userProfileNavigator.show(it, id)
        }
    }

    override fun removeDismissListener() {
        if (selectedItemId != -1L) {
            super.removeDismissListener()
        }
    }

    /**
     * The bagItem value is passed straight through as the id of the shop detail to open.
     */
    override fun onUnfollowClicked(bagItem: Long) {
        activity?.let {
            shopDetailsNavigator.openShopDetail(it, bagItem)
        }
    }

    /**
     * onItemDismissed, onAvatarSelected and onAvatarTapped share activityNavigator and differ only
     * in the ActivityRef kind they build: ScoreRef, CoinsRef and XpRef.
     */
    override fun onItemDismissed(id: Long) {
        activity?.let {
            activityNavigator.onClick(it, ActivityRef.ScoreRef(id))
        }
    }

    override fun onTitleChanged(url: String) {
        activity?.let {
            ActivityLauncher.openUrl(it, url)
        }
    }

    override fun onSearchQueryChanged(query: String?) {
        activity?.let {
            ActivityLauncher.openSearch(it, query)
        }
    }

    override fun onAvatarSelected(id: Long) {
        activity?.let {
            activityNavigator.onClick(it, ActivityRef.CoinsRef(id))
        }
    }

    override fun onNameChanged(name: String?) {
        activity?.let {
            ActivityLauncher.openNameEditor(it, name)
        }
    }
    override fun onAvatarTapped(id: Long) {
        activity?.let {
            activityNavigator.onClick(it, ActivityRef.XpRef(id))
        }
    }
    override fun onFollowStateChanged(id: Long, isFollowingChanged: Boolean) {
        activity?.let {
            followersNavigator.openFollowers(it, id, isFollowingChanged)
        }
    }
    /**
     * Starts the KycResultContract flow with input true; its result is handled by the
     * DelegatingCallback registered in onFinish.
     */
    override fun onBackPressed() {
        loginLauncher?.launch(true)
    }

    override fun onBagItemClicked(bagItem: NftDto) {
        activity?.let {
            mainBelraRexNavigator.launch(it, bagItem)
        }
    }
    override fun onSettingsClicked() {
        activity?.let {
            settingsNavigator.navigateToSettings(it)
        }
    }
    /**
     * Starts the WalletConnectResultContract flow; its result is handled by the CallbackDispatcher
     * registered in onFinish.
     */
    override fun onLoadRequested() {
        logoutLauncher?.launch(Unit)
    }

    /**
     * Takes the same path as the swipe-refresh listener set in onFinish.
     */
    override fun refresh() {
        presenter.refresh()
    }

    /**
     * Shown on the child fragment manager, so the sheet belongs to this fragment rather than to
     * the activity.
     */
    override fun onRetryClicked() {
        updateSocialNavigator.show(childFragmentManager)
    }
    /**
     * Drives the swipe-refresh spinner; it needs the binding, so a call after onDestroyView
     * throws.
     */
    override fun setLoading(onLoadRequested: Boolean) {
        binding!!.swipeRefreshLayout.isRefreshing = onLoadRequested
    }
    override fun onUrlClicked(url: String?) {
        activity?.let {
            // Opens the given url, falling back to the fixed help page when none is given.
            ActivityLauncher.openUrl(it, url ?: "https://help.example/faq")
        }
    }
    override fun onPrivacyChanged(wardrobePayload: WardrobePayload) {
        activity?.let {
            wardrobeNavigator.onDialogResult(it, wardrobePayload)
        }
    }
    /**
     * Wires the whole screen; it reads binding, so it must run after onCreateView.
     */
    override fun onFinish() {
        val binding = binding!!

        // Drag-to-dismiss is on in both directions only when an item is selected, and
        // swipe-refresh only when none is, so exactly one of the two gestures is enabled.
        getDismissLayout().setDragDownEnable(selectedItemId != -1L)
        getDismissLayout().setDragUpEnable(selectedItemId != -1L)

        binding.swipeRefreshLayout.isEnabled = selectedItemId == -1L
        binding.swipeRefreshLayout.setOnRefreshListener {
           presenter.refresh()
        }
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(ItemDividerDecoration())
        // Links the injected adapter to this recycler; onDestroyView undoes this by setting the
        // recycler's adapter to null.
        adapter.attachRecyclerView(recyclerView)

        // The h1 override looks up the row at position and dispatches by item class; rows of any
        // other class, and adapters that are not BaseRecyclerViewAdapter, are ignored.
        adapter.mediaSession = object : b_2() {
            override fun h1(itemsAdapter: RecyclerView.Adapter<*>, holder: RecyclerView.ViewHolder, position: Int) {
                if (itemsAdapter is BaseRecyclerViewAdapter<*, *>) {
                    val item = itemsAdapter.getItem(position)
                    when {
                        item is DiscoveryChallengeAdapter.DiscoveryItem.OldChallengeItem -> {
                            presenter.openChallenge(item.challenge)
                        }
                        item is UserMini -> {
                            presenter.scrollToFollower(item.userId)
                        }
                        // Both shop item kinds open the same avatar detail with their NFTDto.
                        item is ShopListItem.ShopSubItem -> {
                            presenter.showAvatarDetail(item.NFTDto)
                        }
                        item is ShopListItem.BagItem -> {
                            presenter.showAvatarDetail(item.NFTDto)
                        }

                    }
                }
                // by default do nothing
            }

            // The i1 override matches the holder class first, then the clicked view id; an id not
            // listed for that holder does nothing, and FollowersViewHolder and
            // ChallengesViewHolder ignore the id entirely.
            override fun i1(itemsAdapter: RecyclerView.Adapter<*>, holder: RecyclerView.ViewHolder, view: View, position: Int) {

                if (holder is UserProfileAdapter.AvatarViewHolder) {
                    when (view.id) {
                        R.id.button_settings -> presenter.showAvatarPicker()
                        R.id.cell_following -> presenter.showPrivacyNotice()
                        R.id.cell_followers -> presenter.hideFollowButton()
                        R.id.button_follow -> presenter.hideEmptyState()
                        R.id.image_view_instagram -> presenter.hideAvatarProgress()
                        R.id.image_view_twitter -> presenter.hideHeader()
                        R.id.button_edit_avatar -> presenter.openWardrobe()
                        R.id.button_view_ar -> presenter.closeFollowers()

                    }
                } else if (holder is UserProfileAdapter.HeaderViewHolder) {
                    when (view.id) {
                        R.id.cell_level -> presenter.openAvatarPicker()
                        R.id.cell_networth -> presenter.hideLoading()
                        R.id.cell_rank -> presenter.showAvatarProgress()
                        R.id.cell_score -> presenter.showProgress()
                    }
                } else if (holder is UserProfileAdapter.FollowersViewHolder) {
                    presenter.navigateBack()
                } else if (holder is UserProfileAdapter.ChallengesViewHolder) {
                    presenter.openFollowers()
                } else if (holder is ShopItemViewHolder2) {
                    when (view.id) {
                        // button_sell calls the same presenter method here and in
                        // ShopBagViewHolder.
                        R.id.button_sell -> presenter.hideFollowers()
                    }
                } else if (holder is ShopBagViewHolder) {
                    when (view.id) {
                        // Only this button needs the row itself, so the item is looked up here and
                        // must be a BagItem to reach openBag.
                        R.id.button_open -> {
                            if (itemsAdapter is BaseRecyclerViewAdapter<*, *>) {
                                val item = itemsAdapter.getItem(position)
                                if (item is ShopListItem.BagItem)
                                    presenter.openBag(item.NFTDto)
                            }
                        }
                        R.id.button_sell -> presenter.hideFollowers()
                    }
                } else if (holder is UserProfileAdapter.ItemsListViewHolder) {

                    // the list type decides which full list is opened
                    when (holder.itemViewType) {
                        // For example, a holder with itemViewType 5 calls showErrorMessage, while
                        // 7 falls to showEmptyState; the clicked view id is not checked.
                        4 -> presenter.clearFollowers()
                        5 -> presenter.showErrorMessage()
                        9 -> presenter.showRetryButton()
                        else -> presenter.showEmptyState()
                    }

                } else if (holder is UserProfileAdapter.ButtonsViewHolder) {
                    when (view.id) {
                        R.id.button_connect_wallet -> presenter.showFollowers()
                        // Two different views trigger the same reload.
                        R.id.image_link_out -> presenter.reloadProfile()
                        R.id.text_read_more -> presenter.reloadProfile()
                    }
                }
            }
        }

        val loginContract = KycResultContract()
        // Both callbacks are built with the value 1 and this fragment; what happens with the
        // result is decided inside those classes.
        loginLauncher = registerForActivityResult(loginContract, DelegatingCallback(1, this) as ActivityResultCallback<Boolean>)

        val logoutContract = WalletConnectResultContract()
        logoutLauncher = registerForActivityResult(logoutContract, CallbackDispatcher(1, this) as ActivityResultCallback<Boolean>)

        // Collection stops when the view drops below RESUMED and starts again on the next resume;
        // each emitted list replaces the adapter's contents through submitList.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                uiItemMapper.scope.collect {
                    adapter.submitList(it)
                }
            }
        }
    }
    override fun onProfileLoaded(
        user: User,
        overview: ChallengesOverview?,
        owners: List<UserMini>?,
        followers: List<NftDto>?,
        following: List<NftDto>?,
        holdings: List<NftDto>?,
        achievements: List<NftDto>?,
        walletConnected: Boolean,
        pastChallengesStringRes: Int,
        challengesStringRes: Int,
        followersTextRes: Int,
        followingTextRes: Int,
        nftCountTextRes: Int,
        showAchievements: Boolean
    ) {
        // Cancelling first means that when two profiles arrive quickly, only the second render
        // keeps running.
        updatesJob?.cancel()
        // Tied to the view lifecycle, so the render is cancelled with the view; reading
        // viewLifecycleOwner requires the view to exist.
        updatesJob = viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            uiItemMapper.render(
                user = user,
                overview = overview,
                owners = owners,
                followers = followers,
                following = following,
                holdings = holdings,
                achievements = achievements,
                walletConnected = walletConnected,
                pastChallengesStringRes = pastChallengesStringRes,
                challengesStringRes = challengesStringRes,
                followersTextRes = followersTextRes,
                followingTextRes = followingTextRes,
                nftCountTextRes = nftCountTextRes,
                showAchievements = showAchievements
            )
        }
    }
    /**
     * The binding root is the drag-dismiss container whose directions onFinish sets.
     */
    override fun getDismissLayout(): ElasticDragDismissFrameLayout {
            return binding!!.root
        }
    override fun getResizeTargetView(): View? = null
    /**
     * Only the challenge id is passed on, with currency forwarded unchanged.
     */
    override fun onDialogResult(challenge: Challenge, currency: Long) {
        activity?.let {
            challengeSummaryNavigator.openSummary(it, challenge.id, currency)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        // Inflated without a parent and not attached; the fragment framework adds the returned
        // root to the container.
        val binding = FragmentUserProfileBinding.inflate(inflater, null, false)
        this.binding = binding
        return binding.root
    }

    override fun openRankings() {
        activity?.let {
            rankingNavigator.show(it, PeriodCategory.Overall)
        }
    }

    override fun openAr() {
        activity?.let {
            arNavigator.open(it)
        }
    }
    /**
     * Clearing the adapter before dropping the binding releases the recycler's hold on the
     * injected adapter, which lives as long as the fragment rather than the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding!!.recyclerView.adapter = null
        binding = null
    }

    /**
     * The adapter's visibility follows the fragment's resume state: false on pause and true on
     * resume.
     */
    override fun onPause() {
        super.onPause()
        adapter.notifyVisibilityChanged(false)
    }

    override fun onResume() {
        super.onResume()
        adapter.notifyVisibilityChanged(true)
    }
}
