/*
 * Shows a challenge leaderboard as a paged RecyclerView, plus a pinned cell with the current
 * user's own rank that slides away when the list scrolls up and returns when it scrolls down. The
 * presenter drives it through the RankView methods: showRankingData and onMoreUserRankLoaded pass
 * raw records to the injected UiItemMapper, and onFinish collects the mapper's rankItems flow
 * while the view is resumed and submits each list to the adapter. onFinish also sets up the list,
 * scroll listener, paging helper and row callbacks. It must run after onCreateView, because every
 * view access goes through binding, which is non-null only between onCreateView and onDestroyView.
 */
package app.hilt.fragment2

import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.hilt.fragment2.RankAdapter.RankItem
import app.platform.ImageLoader
import app.platform.RecyclerViewPagingHelper
import app.playerprofile.DrawableHelper
import app.prize.Challenge
import app.ranking.RankingUserNavigator
import app.stadium.details.BaseViewHolder
import app.stadium.details.DividerItemDecoration
import app.stadium.details.FeedItem
import app.stadium.details.StadiumItemAdapter
import app.stadium.details.TabHolder
import app.stadium.details.translateYTo
import app.ui.binding.WardrobeItemBinding
import challenge.ChallengeLeaderboardRecord
import challenge.ChallengeUserRank
import android.graphics.Color
import com.rensafen.tfc.R
import dagger.hilt.android.AndroidEntryPoint
import app.format.NumberFormatter
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RankFragment : HiltMvpFragment<RankView, RankPresenter>(), RankView {
    companion object {
        const val INITIAL_OFFSET = 0

        /**
         * Moves the own-rank cell between shown (translationY 0) and hidden below its resting
         * spot. The userRankCellShown check means repeated scroll events in one direction do
         * nothing, and only a change of direction starts an animation.
         */
        private fun animateUserRankCell(rankFragment: RankFragment, show: Boolean) {
            val binding = rankFragment.binding
            if (show && !rankFragment.userRankCellShown) {
                // slide in user rank cell from bottom
                rankFragment.userRankCellShown = true
                binding.cellUserRank.root.translateYTo(0f)
            } else if (!show && rankFragment.userRankCellShown) {
                // slide out user rank cell
                rankFragment.userRankCellShown = false
                // The hidden offset is the cell's height plus its bottom margin, so the whole cell
                // leaves the bottom edge. For example, a 72 px cell with a 16 px margin moves 88
                // px down. If the layout params carry no margins, the margin counts as 0.
                val value: Int =
                    binding.cellUserRank.root.height + ((binding.cellUserRank.root.layoutParams
                            as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                binding.cellUserRank.root.translateYTo(value.toFloat())
            }
        }
    }

    /**
     * Starts false to match the hidden translation that onFinish applies. Only animateUserRankCell
     * flips it.
     */
    private var userRankCellShown: Boolean = false

    @Inject
    override lateinit var presenter: RankPresenter

    @Inject
    lateinit var adapter: BaseRecyclerViewAdapter<FeedItem, BaseViewHolder>

    @Inject
    lateinit var uiItemMapper: RankView.UiItemMapper

    @Inject
    lateinit var recyclerViewPagingHelper: RecyclerViewPagingHelper

    @Inject
    lateinit var rankingUserNavigator: RankingUserNavigator

    @Inject
    lateinit var networkImageLoader: ImageLoader

    /**
     * Holds the latest mapping coroutine so that a new full load can cancel the previous one.
     */
    private var loadJob: Job? = null

    private var _binding: WardrobeItemBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView has cleared _binding.
     */
    private val binding: WardrobeItemBinding
        get() = _binding!!

    override fun showRankingData(
        myRankRecord: ChallengeLeaderboardRecord?,
        rankedData: ArrayList<ChallengeUserRank>?,
        showUserRankCell: Boolean,
        myUserChallengeId: Int
    ) {

        // cancel the previous mapping job before starting a new one
        loadJob?.cancel()
        // Tied to the view lifecycle, so the mapping pauses below STARTED and is cancelled when
        // the view is destroyed.
        loadJob =
            viewLifecycleOwner.lifecycleScope.launchWhenStarted { uiItemMapper.consume(myRankRecord, rankedData, showUserRankCell, myUserChallengeId) }
    }

    override fun onMoreUserRankLoaded(challengeUserRanks: List<ChallengeUserRank>) {
        // Adds a further page. It overwrites loadJob without cancelling it, so a page that arrives
        // while a full load is still mapping runs alongside that load.
        loadJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted { uiItemMapper.consumeMore(challengeUserRanks) }
    }

    override fun showMyRankRecord(myRankRecord: ChallengeLeaderboardRecord) = with(binding.cellUserRank) {

        // Fills the avatar from the record: the background colour is parsed from hexCode when
        // present, and the image is loaded from url when present. Each part is skipped on null.
        myRankRecord.avatar?.let { avatar ->
            avatar.hexCode?.let { hexCode ->
                imageIconAvatar.setBackgroundColor(Color.parseColor(hexCode))
            }
            avatar.url?.let {
                networkImageLoader.loadImage(imageIconAvatar, it, null)
            }
        }

        // update rank and corresponding shader based on rank position
        textUserRank.text = NumberFormatter.formatNumber(myRankRecord.rank)
        // Rank 1 leaves the text paint's shader unchanged. Ranks 2 and 3 set a silver or bronze
        // horizontal gradient from x 0 to textSize pixels, and CLAMP repeats the end colour past
        // that width. Any other rank sets no shader.
        when (myRankRecord.rank) {
            1 -> {
                /* do nothing */
            }

            2 -> textUserRank.paint.shader = LinearGradient(
                0f, 0f, textUserRank.textSize, 0f,
                intArrayOf(
                    textUserRank.context.getColor(R.color.grd_silver_start),
                    textUserRank.context.getColor(R.color.grd_silver_mid),
                    textUserRank.context.getColor(R.color.grd_silver_end)
                ),
                null,
                Shader.TileMode.CLAMP
            )

            3 -> textUserRank.paint.shader = LinearGradient(
                0f, 0f, textUserRank.textSize, 0f,
                intArrayOf(
                    textUserRank.context.getColor(R.color.grd_bronze_start),
                    textUserRank.context.getColor(R.color.grd_bronze_mid),
                    textUserRank.context.getColor(R.color.grd_bronze_end)
                ),
                null,
                Shader.TileMode.CLAMP
            )
        }
        // A null nick shows "-".
        name.text = myRankRecord.nick ?: "-"
        // XP uses plain toString, unlike coins and score, which go through NumberFormatter.
        xpValue.text = xpValue.context.getString(R.string.text_placeholder_xp, myRankRecord.teamXp.toString())
        coinsValue.text = coinsValue.context.getString(R.string.text_placeholder_coins, NumberFormatter.formatNumber(myRankRecord.rankCoins))
        scoreValue.text = NumberFormatter.formatDecimal(myRankRecord.totalScore)
        root.setOnClickListener {
            // The challenge is read from the fragment arguments at tap time. The !! throws if that
            // Parcelable is missing.
            openRankingUser(
                challengeId = requireArguments().getParcelable<Challenge>("com.rensafen.tfc.components.home.challenges.stadium.details.BaseStadiumDetailsFragment.EXTRA_KEY_CHALLENGE")!!.id,
                userId = myRankRecord.userChallengeId
            )
        }
    }

    override fun openRankingUser(challengeId: Long, userId: Long) {
        // Does nothing when the fragment is not attached to an activity.
        activity?.let {
            rankingUserNavigator.openRankingUser(activity = it, userChallengeId = userId, challengeId = challengeId)
        }
    }

    override fun setSelectedId(teamId: Long) {
        binding.cellEmptyState.valueText.text = NumberFormatter.formatNumber(teamId)
    }

    override fun getProgressView(): View = binding.progressBar

    override fun getContentView(): View = binding.viewGap

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun setLoadingVisible(visible: Boolean) {
        // The two views swap: true shows the list and hides the empty-state scroll view, and false
        // does the reverse.
        binding.cellEmptyState.scrollView.visibility = if (visible) View.GONE else View.VISIBLE
        binding.recyclerView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Runs one-time view setup. Each call adds another decoration, scroll listener and paging
     * attachment, so it should run once per view.
     */
    override fun onFinish(): Unit = with(binding) {

        // set stadium empty view
        cellEmptyState.titleText.text = getString(R.string.text_ranking)
        cellEmptyState.button.visibility = View.GONE
        cellEmptyState.root.background =
            ContextCompat.getDrawable(cellEmptyState.root.context, R.drawable.bg_stadium_empty_slide_up_view_2)

        // Below this, the cell is pushed down by the height dimension plus its bottom margin. This
        // is the same offset animateUserRankCell uses, taken from a resource because the measured
        // height is not yet known before layout.
        cellUserRank.background.visibility = View.VISIBLE
        cellUserRank.background.background = DrawableHelper.createRoundedDrawable(
            context = cellUserRank.background.context,
            backgroundId = R.drawable.bg_all_rounded_corner_ggs_90_radius_8
        )

        // translate user rank cell to initial hidden position
        cellUserRank.root.translationY = cellUserRank.root.context.resources.getDimensionPixelSize(R.dimen.app_stadium_rank_user_rank_cell_height)
            .plus((cellUserRank.root.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
            .toFloat()

        // setup recycler view
        recyclerView.clipToOutline = true
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(DividerItemDecoration())
        // on scroll listener to animate user rank cell
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // dy < 0 means the content moved toward the top, which hides the cell. dy > 0 shows
            // it. dy 0 changes nothing.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // scroll up - hide user rank cell
                if (dy < 0) animateUserRankCell(this@RankFragment, show = false)
                // scroll down - show user rank cell
                else if (dy > 0) animateUserRankCell(this@RankFragment, show = true)
            }
        })
        // attach paging helper for endless scroll
        recyclerViewPagingHelper.attach(recyclerView) { presenter.onScrolledToEnd() }

        // The paging helper attached above calls presenter.onScrolledToEnd when the list nears its
        // end, and onDestroyView detaches it.
        adapter.mediaSession = object : android.support.v4.media.b_2() {
            override fun h1(adapter: RecyclerView.Adapter<*>, viewHolder: RecyclerView.ViewHolder, position: Int) {
                // Rows are resolved by adapter type. Winner and second/third items from
                // RankAdapter, and RankingUserRank items from StadiumItemAdapter, all pass
                // userChallengeId and challengeId to presenter.onRankUpdated. Any other item or
                // adapter is ignored.
                when (adapter) {
                    is RankAdapter -> {
                        when (val selectedItem = adapter.getItem(position)) {
                            is RankItem.WinnerItem ->
                                presenter.onRankUpdated(selectedItem.userRank.userChallengeId, selectedItem.userRank.challengeId)

                            is RankItem.SecondAndThirdItem ->
                                presenter.onRankUpdated(selectedItem.userRank.userChallengeId, selectedItem.userRank.challengeId)

                            else -> {
                                /* do nothing */
                            }
                        }
                    }

                    is StadiumItemAdapter -> {
                        when (val selectedItem = adapter.getItem(position)) {
                            is FeedItem.RankingUserRank ->
                                presenter.onRankUpdated(selectedItem.userRankData.userChallengeId, selectedItem.userRankData.challengeId)

                            else -> {
                                /* do nothing */
                            }
                        }
                    }
                }
            }

            override fun i1(adapter: RecyclerView.Adapter<*>, viewHolder: RecyclerView.ViewHolder, view: View, position: Int) {
                if (viewHolder is TabHolder) {
                    // Only TabHolder rows react. The view's tag is read as a Boolean, and false is
                    // used when the tag is null or of another type.
                    presenter.onTabSelected(view.tag as? Boolean ?: false)
                }
            }
        }

        // The outer coroutine uses the fragment's scope, while repeatOnLifecycle follows the view
        // lifecycle. Collection therefore restarts on every resume and stops when the view is
        // paused.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                uiItemMapper.rankItems.collect { collectedList ->
                    adapter.submitList(collectedList)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent container.
        _binding = WardrobeItemBinding.inflate(inflater)
        return binding.root
    }

    /**
     * The paging helper is detached before the binding is cleared. After this, any binding access
     * throws until the next onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        recyclerViewPagingHelper.detach()
        _binding = null
    }
}
