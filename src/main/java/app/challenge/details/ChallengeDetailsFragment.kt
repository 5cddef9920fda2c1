/*
 * Acts as the view for a challenge detail screen. Presenter callbacks do one of three things:
 * update the bound layout, rebuild list rows through uiItemMapper in a single cancellable
 * coroutine, or hand the host activity to a navigator. The header media switches between a video
 * player and a network image. Pause and resume flags postpone re-binding that media until the
 * screen is visible again. onFinish wires scroll parallax, the list, row click handlers and two
 * event streams back into the presenter. The binding exists only between onCreateView and
 * onDestroyView, so every binding!! access assumes the view is alive.
 */
package app.challenge.details

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentChallengeDetailsBinding
import app.ui.setTextWithLinks
import app.ui.showSnackbar
import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout
import com.google.android.material.button.MaterialButton
import app.platform.ImageLoader
import app.platform.PlaybackController
import app.error.BaseRecyclerViewAdapter
import app.challenge.requirements.ChallengeDetailsLineupAdapter
import app.challenge.requirements.ChallengePrizesAdapter
import app.challenge.requirements.RequirementsAdapter
import app.userprofile.FollowerAvatarAdapter
import app.userprofile.UserProfileNavigator
import app.prize.Challenge
import app.prize.PrizePools
import app.burn.ItemBurnRequirement
import app.challenge2.UserChallenge
import app.user3.User
import app.lineup.JoinChallengeNavigator
import app.event.EventChannel
import app.event.GlobalEvent
import app.event.ShopEvent
import app.ralbedor.RalbeDorNavigator
import app.ralbedor.RalbeDorPayload
import app.injection.webview.Messenger
import shop.ShopItemViewHolder2
import shop.ShopListItem
import shop.details.ShopDetailsNavigator
import bradania.BurnDialogNavigator
import bradania.Payload
import challenges.UserMini
import app.util.ActivityLauncher
import android.graphics.drawable.Animatable
import extensions.hasVideo
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ChallengeDetailsFragment : HiltMvpFragment<ChallengeDetailsContract, ChallengeDetailsView>(), ChallengeDetailsContract {

    @Inject
    override lateinit var presenter: ChallengeDetailsView
    @Inject
    lateinit var networkImageLoader: ImageLoader
    @Inject
    lateinit var userProfileNavigator: UserProfileNavigator
    @Inject
    lateinit var videoPlayer: PlaybackController
    @Inject
    lateinit var adapter: BaseRecyclerViewAdapter<ChallengeDetailsLineupAdapter.ChallengeListItem, ChallengeDetailsLineupAdapter.BaseItemViewHolder>
    @Inject
    lateinit var uiItemMapper: ChallengeDetailsContract.UiItemMapper
    @Inject
    lateinit var lineupNavigator: JoinChallengeNavigator
    @Inject
    lateinit var shopDetailsNavigator: ShopDetailsNavigator
    @Inject
    lateinit var extraHelper: Messenger
    @Inject
    lateinit var resultsHolder: EventChannel<GlobalEvent>
    @Inject
    lateinit var bradaNiaNavigator: BurnDialogNavigator
    @Inject
    lateinit var ralbeDorNavigator: RalbeDorNavigator

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the fragment
     * has a view.
     */
    private var binding: FragmentChallengeDetailsBinding? = null
    /**
     * Running sum of every vertical scroll delta. For example, scrolling down 30 and then up 10
     * leaves 20, which drives the header parallax in onFinish.
     */
    private var totalScrollOffset: Int = 0
    /**
     * True from onPause until the next onResume. While it is true, showFullDetails stores the
     * challenge but does not bind its media, and onResume does the binding instead.
     */
    private var pendingChallengeUpdate: Boolean = false
    /**
     * Holds the one mapping coroutine. showDetails, showPricing and showFullDetails each cancel it
     * before launching a new one, so an older mapping cannot finish after a newer one.
     */
    private var rewardsJob: Job? = null
    /**
     * The last challenge passed to showFullDetails, kept so that onResume can re-bind its media.
     */
    private var currentChallenge: Challenge? = null

    companion object {
        private const val NO_VALUE: Int = 0
    }

    override fun showDetails(challenge: Challenge, users: List<UserMini>) {
        rewardsJob?.cancel(null)
        // Launching in the view lifecycle scope cancels the mapping when the view is destroyed.
        rewardsJob = viewLifecycleOwner.lifecycleScope.launch {
            uiItemMapper.mapItemsSuspended(challenge, users)
        }
    }

    override fun loadItems(
        challenge: Challenge,
        userChallenge: UserChallenge,
        purpose: String?,
        isRalbeDorActivation: Boolean
    ) {
        // When the fragment is not attached to an activity, nothing is opened.
        activity?.let {
            lineupNavigator.join(it, challenge, userChallenge, purpose, isRalbeDorActivation)
        }
    }

    override fun showTitle(title: String) {
        activity?.let {
            ActivityLauncher.openUrl(it, title)
        }
    }

    override fun onPause() {
        super.onPause()
        // Flags the media for re-binding in onResume and makes showFullDetails defer media binding
        // while paused.
        pendingChallengeUpdate = true
        val drawable = binding!!.imageView.drawable
        // Only animated drawables are stopped; a static image needs nothing here.
        if (drawable is Animatable) {
            drawable.stop()
        }
        videoPlayer.pause()
    }

    override fun onRetry() {
        presenter.refresh()
    }

    override fun setButtons(isBradaNiaEnabled: Boolean, isContestRules: Boolean) {
        val rulesSpan = binding!!.bottom.textViewDetail
        // If isContestRules is false, the marketplace text is set regardless of the other flag. If
        // both flags are true, the text is left unchanged.
        if (!isContestRules) {
            rulesSpan.setText(R.string.action_find_on_marketplace)
        } else if (!isBradaNiaEnabled) {
            val detailView = binding!!.bottom.textViewDetail
            val action = { presenter.showProgress() }
            // The action is keyed by "url". presenter.showProgress runs only when that action is
            // invoked, not when the text is set.
            setTextWithLinks(detailView, R.string.text_contest_rules, R.color.ggs_0, mapOf("url" to action))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs only after a pause. If no challenge has arrived yet, only the flag is cleared.
        if (pendingChallengeUpdate) {
            currentChallenge?.let {
                bindChallengeMedia(it)
            }
            pendingChallengeUpdate = false
        }
    }

    fun bindChallengeMedia(challenge: Challenge) {
        // There are three cases: a video that is not playing gets the player, a video already
        // playing is left alone, and a challenge without video gets the image.
        if (challenge.hasVideo() && !videoPlayer.isPlaying) {
            binding!!.playerView.visibility = View.VISIBLE
            binding!!.imageView.visibility = View.GONE
            // On first use, the player is configured without repeat, attached to the view, given
            // videoLogo if present and then advanced with skipNext. An already ready player is
            // simply started again.
            if (!videoPlayer.isReady) {
                videoPlayer.setRepeat(false)
                binding!!.playerView.setPlayer(videoPlayer.state)
                challenge.videoLogo?.let {
                    videoPlayer.setSource(it)
                }
                videoPlayer.skipNext()
            } else {
                videoPlayer.start()
            }
        } else if (!challenge.hasVideo()) {
            binding!!.playerView.visibility = View.GONE
            binding!!.imageView.visibility = View.VISIBLE
            // The image loads challenge.logo and is given the challenge placeholder drawable from
            // the image view's context.
            networkImageLoader.displayImage(binding!!.imageView, challenge.logo,
                ContextCompat.getDrawable(
                    binding!!.imageView.context,
                    R.drawable.place_holder_challenge_logo
                ))
        }
    }

    override fun setFavorite(isFavorite: Boolean) {
        // The bottom button is hidden for favorites and shown otherwise.
        binding!!.bottom.interpreter.visibility = if (isFavorite) View.GONE else View.VISIBLE
    }

    override fun showPricing(prizePools: PrizePools) {
        rewardsJob?.cancel(null)
        // This header-only mapping replaces any mapping still running from showDetails or
        // showFullDetails.
        rewardsJob = viewLifecycleOwner.lifecycleScope.launch {
            uiItemMapper.mapHeader(prizePools, true)
        }
    }

    override fun showChallenge(challengeId: Long) {
        activity?.let {
            shopDetailsNavigator.openShopDetail(it, challengeId)
        }
    }

    override fun showItems(items: List<ItemBurnRequirement>) {
        activity?.let {
            val payload = Payload(items, true)
            bradaNiaNavigator.showDialog(it, payload)
        }
    }

    override fun showNoItems() {
        activity?.let {
            ralbeDorNavigator.open(it, RalbeDorPayload.BurnToJoinPayload)
        }
    }

    override fun setEnabled(isEnabled: Boolean) {
        binding!!.bottom.interpreter.isEnabled = isEnabled
    }

    override fun setLoading(isLoading: Boolean) {
        super.setLoading(isLoading)
        // setEnabled and this method both write isEnabled, and the later call wins. For example,
        // setLoading(false) after setEnabled(false) enables the button again.
        binding!!.bottom.interpreter.isEnabled = !isLoading
    }

    override fun showFullDetails(
        challenge: Challenge,
        userChallenge: UserChallenge?,
        prizePools: PrizePools?,
        items: List<UserMini>?,
        isOpen: Boolean,
        activeUser: User?
    ) {
        // Stored before the pause check so that a deferred binding still finds this challenge in
        // onResume.
        currentChallenge = challenge
        // While paused, the media is bound later by onResume rather than here.
        if (!pendingChallengeUpdate) {
            bindChallengeMedia(challenge)
        }
        rewardsJob?.cancel(null)
        rewardsJob = viewLifecycleOwner.lifecycleScope.launch {
            uiItemMapper.mapItems(
                challenge, prizePools, activeUser, userChallenge, items, isOpen, false
            )
        }
    }

    override fun getDismissLayout(): ElasticDragDismissFrameLayout = binding!!.root

    override fun getResizeTargetView(): View? = null

    override fun getContentView(): View = binding!!.progressBar

    override fun setSelectedTab(textRes: Int) {
        (binding!!.bottom.interpreter as MaterialButton).setText(textRes)
    }

    override fun showHeader() {
        view?.let {
            it.showSnackbar(
                getString(R.string.text_description_check_in_successful),
                colorRes = R.color.sg_positive
            )
        }
    }

    override fun showError(url: String) {
        activity?.let {
            ActivityLauncher.openUrl(it, url)
        }
    }

    override fun loadChallenge(challengeId: Long) {
        activity?.let {
            userProfileNavigator.show(it, challengeId)
        }
    }

    override fun showRetry() {
        view?.let {
            it.showSnackbar(
                getString(R.string.text_description_chellange_requested_items_error),
                colorRes = R.color.sg_negative
            )
        }
    }

    override fun setButtonActivated(isActivated: Boolean) {
        binding!!.bottom.interpreter.isActivated = isActivated
    }

    override fun clearItems() {
        view?.let {
            it.showSnackbar(
                getString(R.string.text_description_forgot_to_check_in),
                colorRes = R.color.sg_warning
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentChallengeDetailsBinding.inflate(inflater, null, false)
        // Kept in the field so that presenter callbacks and lifecycle methods can reach the views.
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached and the player released before the layout goes away. After this
        // point, any binding!! call throws.
        adapter.detachRecyclerView()
        binding = null
        videoPlayer.release()
    }

    override fun onFinish() {
        // The listeners below capture this local binding instead of reading the field on each
        // call.
        val currentBinding = binding!!
        // Parallax effect on the header media while the content scrolls
        currentBinding.recyclerViewContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The image moves by the whole offset and the player by half of it, using integer
                // division. An offset of 41 gives the image -41 and the player -41 / 2 = -20.
                totalScrollOffset += dy
                currentBinding.imageView.setOffset(-totalScrollOffset)
                currentBinding.playerView.setOffset(-totalScrollOffset / 2)
            }
        })
        // A tap on the bottom button calls presenter.navigateBack.
        currentBinding.bottom.interpreter.setOnClickListener {
            presenter.navigateBack()
        }
        val recyclerView = currentBinding.recyclerViewContent
        // With no item animator, rows replaced by a new mapping change without animation.
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(ChallengeDetailsItemDecoration(
            ColorDrawable(ContextCompat.getColor(recyclerView.context, R.color.ggs_10))
        ))
        adapter.attachRecyclerView(currentBinding.recyclerViewContent)
        // Runs UiUpdatesCoroutine for this fragment inside the view lifecycle scope, so it stops
        // when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { UiUpdatesCoroutine(this@ChallengeDetailsFragment)() }
        adapter.mediaSession = object : android.support.v4.media.b_2() {
            override fun h1(adapter: RecyclerView.Adapter<*>, viewHolder: RecyclerView.ViewHolder, position: Int) {
                // The three type checks are independent ifs, not else branches, so each matching
                // case runs.
                super.h1(adapter, viewHolder, position)
                if (adapter is FollowerAvatarAdapter) {
                    // Assumes every item of a FollowerAvatarAdapter is a UserMini; the user's id
                    // is sent to the presenter.
                    presenter.openWorkout((adapter.getItem(position) as UserMini).id)
                }
                if (viewHolder is ShopItemViewHolder2 && adapter is BaseRecyclerViewAdapter<*, *>) {
                    val item = adapter.getItem(position)
                    // Only shop sub-items open a challenge, using the id of their NFTDto; other
                    // shop rows are ignored.
                    if (item is ShopListItem.ShopSubItem) {
                        presenter.openChallenge(item.NFTDto.id)
                    }
                }
                if (viewHolder is RequirementsAdapter.BurnNoteViewHolder) {
                    presenter.onRetry()
                }
            }

            override fun i1(adapter: RecyclerView.Adapter<*>, viewHolder: RecyclerView.ViewHolder, view: View, position: Int) {
                super.i1(adapter, viewHolder, view, position)
                if (viewHolder is ChallengeDetailsLineupAdapter.FormationViewHolder) {
                    // For formation rows, the share and formation buttons return without calling
                    // the presenter. Any other clicked view must carry a String tag, because the
                    // as String cast throws on null or other types.
                    when (view.id) {
                        R.id.img_share -> return
                        R.id.button_formation -> return
                        else -> presenter.openUrl(view.tag as String)
                    }
                } else if (viewHolder is ChallengePrizesAdapter.ShowMoreViewHolder) {
                    presenter.hideProgress()
                } else if (viewHolder is ChallengeDetailsLineupAdapter.DescriptionViewHolder) {
                    // Unlike the formation branch, a description row whose tag is not a String is
                    // silently ignored.
                    val tag = view.tag
                    if (tag is String) {
                        presenter.showMessage(tag)
                    }
                }
            }
        }
        adapter.mediaController = object : android.support.v4.media.c_2() {
            override fun I0(adapter: BaseRecyclerViewAdapter<*, *>, viewHolder: RecyclerView.ViewHolder) {
                // The presenter is called only when the adapter is the lineup adapter and the
                // holder is its avatars row.
                if (adapter is ChallengeDetailsLineupAdapter && viewHolder is ChallengeDetailsLineupAdapter.AvatarsViewHolder) {
                    presenter.showEmptyState()
                }
            }
        }
        // These collectors use the view's lifecycle scope, so they run until the view is
        // destroyed. collectLatest drops a still-running handler when a
        // newer event arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            resultsHolder.getEvents().collectLatest {
                // Only an OpenShopEvent wrapped in a ShopGlobalEvent finishes the activity; all
                // other events are dropped.
                if (it is GlobalEvent.ShopGlobalEvent && it.shopEvent is ShopEvent.OpenShopEvent) activity?.finish()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each message list from Messenger is passed to presenter.loadItems for as long as the
            // view exists.
            extraHelper.messages.collectLatest { shopItems ->
                presenter.loadItems(shopItems)
            }
        }
    }
}
