/*
 * Drives a stadium screen for one challenge: a feed of match actions, the user's lineup players, a
 * grid of other users' avatars, score, rank and XP stat cells, and a match score header. An
 * injected presenter pushes data in through the StadiumView methods, and onFinish wires every
 * click and paging callback back to that presenter. Wall content such as goals, cards, alerts,
 * sponsor captions, top-five lists and countdowns is shown as a child fragment in the container,
 * built by createWallContentFragment with its event stored in the arguments, while the stadium
 * lists are hidden. The view binding exists only between onCreateView and onDestroyView, and
 * onFinish needs it already inflated. currentMatch is set by showChallengeResult and read by
 * bindStats, so stats bound before that call show a team score of "0".
 */
package app.stadium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.StadiumFragmentBinding

import app.platform.ImageLoader
import app.platform.RecyclerViewPagingHelper
import app.platform.SuspendFragmentFactory
import app.platform.ChildFragmentSwitcher
import app.ui.fadeOut
import app.ui.fadeOutWithAction
import app.ui.fadeIn
import views.setTextRes
import app.ui.showSnackbar
import app.ui.animator.EventItemAnimator

import app.stadium.details.FeedItem
import app.stadium.details.BaseViewHolder
import app.stadium.details.MatchEventViewHolder2
import app.stadium.details.DividerItemDecoration
import app.stadium.details.ChallengeNavigator

import app.error.BaseRecyclerViewAdapter
import app.error.ListDividerDecoration
import android.support.v4.media.b_2
import app.error.BaseViewHolder as ItemViewHolder

import app.match.Match
import app.match.MatchAction
import app.match.status.isFinished
import app.match.status.isInProgress

import app.extensions.hasPlayer
import app.extensions.isClosed
import app.extensions.isCompleted
import app.extensions.isOngoing

import app.challenge2.SquadPlayer
import app.challenge2.UserChallenge

import app.prize.Challenge

import app.lineup.LineupAdapter2

import app.playerprofile.toPlayerXsItem

import app.playerprofile2.PlayerProfileNavigator

import app.challenges.summary.ChallengeSummaryNavigator

import app.trivia4.Question

import app.challenge.details.ChallengeArgs

import app.trivia.launcher.ResultNavigator

import app.userprofile.DialogPresenter
import app.ranking.RankingUserNavigator

import challenges.UserMini

import app.stadium.topfive.TopFiveFragment

import app.stadium.wallcontent.WallContentEvent
import app.stadium.wallcontent.BaseWallContentView

import app.countdown.CountdownFragment

import app.hilt.presenter.SponsorFragment

import stadium.wallcontent.event.EventFragment

import app.util.format.formatDecimal
import app.util.format.formatNumber

import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout

import javax.inject.Inject

/**
 * Implements StadiumView on top of StadiumFragmentBase, holding the adapters, navigators and
 * helpers that Hilt injects into it.
 */
class StadiumFragment : StadiumFragmentBase<StadiumView, StadiumViewListener>(), StadiumView {
    companion object {
        const val DEFAULT_FLAG = 0
    }


    /**
     * Receives every user action from this screen, through the listeners and callbacks that
     * onFinish registers.
     */
    @Inject
    override lateinit var presenter: StadiumPresenter

    /**
     * Shows and hides the wall content child fragment in containerId; each show call passes the
     * same integer it passes to createWallContentFragment.
     */
    @Inject
    lateinit var singleTopChildFragmentNavigationHelper: ChildFragmentSwitcher

    @Inject
    lateinit var networkImageLoader: ImageLoader

    @Inject
    lateinit var triviaNav: ResultNavigator

    @Inject
    lateinit var fragmentNavigator: ChallengeSummaryNavigator


    /**
     * Feeds recyclerViewPlayers; onFinish connects it with attachRecyclerView rather than by
     * assigning the adapter.
     */
    @Inject
    lateinit var playerXsSlotAdapter: BaseRecyclerViewAdapter<LineupAdapter2.LineupItem, LineupAdapter2.BaseCardViewHolder>


    /**
     * Feeds recyclerViewEvents with PlayerEvent and MatchEvent items built in showParticipants.
     */
    @Inject
    lateinit var eventAdapter: BaseRecyclerViewAdapter<FeedItem, BaseViewHolder>

    /**
     * Feeds the three-row horizontal avatar grid in binding.recyclerView.
     */
    @Inject
    lateinit var userProfileAvatarAdapter: BaseRecyclerViewAdapter<UserMini, ItemViewHolder<UserMini>>

    @Inject
    lateinit var userProfileStadiumNavigator: RankingUserNavigator

    @Inject
    lateinit var playerProfileNavigator: PlayerProfileNavigator

    @Inject
    lateinit var navigator: ChallengeNavigator

    /**
     * Attached to the avatar grid in onFinish to call presenter.loadMore, and detached in
     * onDestroyView before the binding is dropped.
     */
    @Inject
    lateinit var recyclerViewPagingHelper: RecyclerViewPagingHelper

    /**
     * Used only by tryToStartAppReview.
     */
    @Inject
    lateinit var appReviewHelper: SuspendFragmentFactory

    /**
     * Set only in showChallengeResult; while null, bindStats shows a team score of "0" for any
     * non-zero total.
     */
    private var currentMatch: Challenge? = null

    private var _binding: StadiumFragmentBinding? = null

    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val containerId = R.id.container


    /**
     * Exposes the progress bar from the current binding, so the same lifetime rule as binding
     * applies.
     */
    val progressView: View
        get() = binding.progressBar

    /**
     * The binding root is itself the drag-dismiss layout handed to the base class.
     */
    override fun getDismissLayout(): ElasticDragDismissFrameLayout =
        binding.root

    @Inject
    lateinit var stadiumNavigator2: DialogPresenter


    override fun getResizeTargetView(): View? =
        null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent container, so the root is not attached here and the fragment
        // manager adds it.
        _binding = StadiumFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The key must match the one registered in onFinish.
        childFragmentManager.clearFragmentResultListener("STADIUM_FRAGMENT_RESULT_REQUEST_KEY")
        // Detached while the binding still exists; any binding read after the next line throws.
        recyclerViewPagingHelper.detach()
        _binding = null
    }

    override fun onFinish() {

        // Tied to viewLifecycleOwner, so the listener also stops with the view; getString returns
        // null when the result bundle lacks the key, and that null reaches presenter.showMessage.
        childFragmentManager.setFragmentResultListener(
            "STADIUM_FRAGMENT_RESULT_REQUEST_KEY",
            viewLifecycleOwner
        ) { _, bundle -> presenter.showMessage(bundle.getString("STADIUM_FRAGMENT_RESULT_BUNDLE_KEY")) }

        // Applies one font to the three stat values and keeps cellStadiumStats in viewBinding for
        // the click wiring further down.
        val viewBinding = binding.cellStadiumStats.apply {
            val typeface = ResourcesCompat.getFont(binding.root.context, R.font.tfc_nitneue_regular)
            cellXp.textXpValue.typeface = typeface
            cellTeamScore.textTeamScoreValue.typeface = typeface
            cellRank.textRankValue.typeface = typeface
        }

        with(binding.recyclerViewEvents) {
            layoutManager = LinearLayoutManager(context).apply {
                // With reverseLayout, position 0 of the submitted list sits at the bottom and
                // later items stack above it.
                reverseLayout = true
            }
            adapter = eventAdapter
            val i = EventItemAnimator(DecelerateInterpolator())

            itemAnimator = i
            // Sets the add animation to 300 ms on the animator assigned just above, reading it
            // back through the RecyclerView.
            binding.recyclerViewEvents.itemAnimator?.apply { addDuration = 300 }
            addItemDecoration(DividerItemDecoration())
        }
        binding.recyclerViewPlayers.apply {
            // A horizontal strip with a small fixed gap between players and no gap on the other
            // axis.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(
                ListDividerDecoration(
                    resources.getDimensionPixelSize(R.dimen.app_item_list_divider_x_small),
                    0,
                    false
                )
            )
        }

        playerXsSlotAdapter.attachRecyclerView(binding.recyclerViewPlayers)


        binding.frameMatchScore.setOnClickListener { presenter.onMatchScoreClick() }

        // Both score cells start INVISIBLE, so the first showMatchScore call picks
        // cellStadiumMatchScore as the cell to fade in.
        binding.cellStadiumMatchScore.root.visibility = View.INVISIBLE
        binding.cellStadiumMatchScore1.root.visibility = View.INVISIBLE
        binding.cellStadiumMatchScore.run {
            // Dashes are placeholders until showMatchScore fills the cell.
            txtvwTeamOnePos.text = "-"
            txtvwTeamTwoPos.text = "-"
            txtvwTime.text = "-"
        }

        viewBinding.run {
            cellTeamScore.root.setOnClickListener { presenter.onTeamScoreClick() }
            cellRank.root.setOnClickListener { presenter.onRankClick() }
            cellXp.root.setOnClickListener { presenter.onXpClick() }

            // Placeholders stay until showChallengeResult or showStatus bind real values.
            cellTeamScore.textTeamScoreValue.text = "-"
            cellRank.textRankValue.text = "-"
            cellRank.textRankMaxValue.text = "-"
            cellXp.textXpValue.text = "-"
        }

        binding.layoutTitle.setOnClickListener { presenter.onTitleClick() }
        with(binding.recyclerView) {
            addItemDecoration(AvatarItemDecoration())
            // In a horizontal grid the span count of 3 is the number of rows, so avatars fill
            // columns of three and scroll sideways.
            layoutManager = GridLayoutManager(context, 3, RecyclerView.HORIZONTAL, false)
            adapter = userProfileAvatarAdapter
                .apply {
                    mediaSession = object : b_2() {
                        override fun i1(
                            adapter: RecyclerView.Adapter<*>,
                            viewHolder: RecyclerView.ViewHolder,
                            view: View,
                            position: Int
                        ) {
                            super.i1(adapter, viewHolder, view, position)
                            // After the super call, looks up the item at the given position and
                            // hands it to presenter.onAvatarClick.
                            userProfileAvatarAdapter.getItem(position).let {
                                presenter.onAvatarClick(it)
                            }
                        }
                    }
                }
        }

        // Loads further avatars through the presenter as the grid is paged.
        recyclerViewPagingHelper.attach(binding.recyclerView) { presenter.loadMore() }

        playerXsSlotAdapter.apply {
            mediaSession = object : b_2() {
                override fun h1(
                    adapter: RecyclerView.Adapter<*>,
                    viewHolder: RecyclerView.ViewHolder,
                    position: Int
                ) {
                    super.h1(adapter, viewHolder, position)
                    playerXsSlotAdapter.getItem(position).let {
                        // Only PlayerStadiumItem entries reach onPlayerClick; other lineup item
                        // kinds are ignored.
                        if (it is LineupAdapter2.LineupItem.PlayerStadiumItem) {
                            presenter.onPlayerClick(it.player)
                        }
                    }
                }
            }
        }


        eventAdapter.also {
            it.mediaSession = object : b_2() {
                override fun h1(
                    adapter: RecyclerView.Adapter<*>,
                    viewHolder: RecyclerView.ViewHolder,
                    position: Int
                ) {
                    super.h1(adapter, viewHolder, position)
                    val item = eventAdapter.getItem(position)
                    // Both checks must pass, so MatchEvent items and other holder types never
                    // reach onEventClick.
                    if (viewHolder is MatchEventViewHolder2 && item is FeedItem.PlayerEvent) {
                        presenter.onEventClick(item.matchAction)
                    }
                }
            }
        }

    }

    override fun tryToStartAppReview() {
        // launchWhenStarted suspends the block until the fragment is at least STARTED, so the
        // review request runs only while the screen is started.
        lifecycleScope.launchWhenStarted {
            appReviewHelper.requestReview(requireActivity())
        }
    }

    // Resets the event indicator and hides the header and both lists before wall content is shown
    private fun hideStadiumContent() {
        with(binding) {
            bgEventIndicator.let { bb ->
                bb.alpha = 1f
                // Alpha is reset to 1 first so the fade always starts from fully opaque.
                fadeOut(bb)
            }
            groupHeader.visibility = View.GONE
            recyclerViewEvents.visibility = View.GONE
            recyclerViewPlayers.visibility = View.GONE
        }
    }

    override fun showEventLists() {
        with(binding) {
            // Visibility is only written when it differs, which leaves already visible lists
            // untouched.
            if (recyclerViewEvents.visibility != View.VISIBLE) recyclerViewEvents.visibility = View.VISIBLE
            if (recyclerViewPlayers.visibility != View.VISIBLE) recyclerViewPlayers.visibility = View.VISIBLE
        }
    }

    private fun bindStats(c: UserChallenge) {
        with(binding) {
            // A zero total always shows "0". Otherwise, with currentMatch ongoing, completed or
            // closed, score 12.5 and totalScore 15.0 set the total-score label and show 15.0
            // formatted; any other match state, or a null currentMatch, shows "0".
            if (c.totalScore == 0.0) {

                cellStadiumStats.cellTeamScore.textTeamScoreValue.text = "0"
            } else {
                if (currentMatch?.let {
                        it.isOngoing() || it.isCompleted() || it.isClosed()
                    } == true) {
                    cellStadiumStats.cellTeamScore.textTeamScoreValue.text = c.score.formatDecimal()
                    // The label becomes the total-score text, and the value the total points, only
                    // when team and total points differ. The label is never set back in this
                    // method, so once switched it stays switched for the life of the view.
                    if (c.score != c.totalScore) {
                        cellStadiumStats.cellTeamScore.textTeamScore.setTextRes(R.string.text_total_score)
                        cellStadiumStats.cellTeamScore.textTeamScoreValue.text = c.totalScore.formatDecimal()
                    }
                } else {
                    cellStadiumStats.cellTeamScore.textTeamScoreValue.text = "0"
                }
            }
            // A null superpowerXp counts as 0: xp 100, triviaXp 20 and a null superpowerXp show
            // 120 formatted.
            cellStadiumStats.cellXp.textXpValue.text =
                (c.xp + c.triviaXp + (c.superpowerXp ?: 0)).formatNumber()
        }
    }

    override fun showParticipants(list: ArrayList<MatchAction>) {
        // Keeps the action order; actions with a player become PlayerEvent items with the flag
        // false, and all others become MatchEvent items.
        eventAdapter.submitList(list.map {
            if (it.hasPlayer()) {
                FeedItem.PlayerEvent(it, false)
            } else FeedItem.MatchEvent(it)
        })
    }

    override fun showUserAvatars(list: ArrayList<UserMini>) {
        userProfileAvatarAdapter.submitList(list)
    }

    override fun showEmptyQueue() {
        // Removes any wall content before the header group is shown again.
        singleTopChildFragmentNavigationHelper.hideChildFragments(containerId, this)
        binding.groupHeader.visibility = View.VISIBLE
    }

    override fun showStatus(status: UserChallenge) {
        bindStats(status)
        // The filter makes player non-null at the map step; players are ordered by
        // ScoreComparator2 before conversion to small player items.
        playerXsSlotAdapter.submitList(status.challengeLineups
            .filter { it.player != null }
            .sortedWith(ScoreComparator2())
            .map { it.player!!.toPlayerXsItem() })
    }


    /**
     * Forwards the dismiss to the presenter.
     */
    fun onDismissed() {
        presenter.onDismissed()
    }

    /**
     * createWallContentFragment maps 0 to EventFragment; earlier wall content is hidden before the
     * new fragment is shown.
     */
    override fun showGoal(b: WallContentEvent.WallContentAction) {
        hideStadiumContent()
        singleTopChildFragmentNavigationHelper.hideChildFragments(containerId, this)
        singleTopChildFragmentNavigationHelper.showChildFragment(this, containerId, 0) {
            createWallContentFragment(0, b)
        }
    }

    /**
     * Unlike showGoal and showCard, this method does not call hideChildFragments before showing; 2
     * maps to EventFragment.
     */
    override fun showMatchAlert(b: WallContentEvent.WallContentAction) {
        hideStadiumContent()
        singleTopChildFragmentNavigationHelper.showChildFragment(this, R.id.container, 2) {
            createWallContentFragment(2, b)
        }
    }

    /**
     * 1 maps to EventFragment, the same fragment class as goals and alerts.
     */
    override fun showCard(b: WallContentEvent.WallContentAction) {
        hideStadiumContent()
        singleTopChildFragmentNavigationHelper.hideChildFragments(containerId, this)
        singleTopChildFragmentNavigationHelper.showChildFragment(this, containerId, 1) {
            createWallContentFragment(1, b)
        }

    }

    /**
     * Hides the header and lists directly without the event indicator fade, and 3 falls through to
     * SponsorFragment.
     */
    override fun showCaptionEvent(c: WallContentEvent.WallContentSponsor) {
        binding.run {
            groupHeader.visibility = View.GONE
            recyclerViewEvents.visibility = View.GONE
            recyclerViewPlayers.visibility = View.GONE
        }
        singleTopChildFragmentNavigationHelper.hideChildFragments(containerId, this)
        singleTopChildFragmentNavigationHelper.showChildFragment(this, containerId, 3) {
            createWallContentFragment(3, c)
        }
    }

    /**
     * 4 maps to TopFiveFragment.
     */
    override fun showPlayerEvent(c: WallContentEvent.WallContentTopFive) {
        hideStadiumContent()
        singleTopChildFragmentNavigationHelper.hideChildFragments(containerId, this)
        singleTopChildFragmentNavigationHelper.showChildFragment(this, containerId, 4) {
            createWallContentFragment(4, c)
        }
    }


    /**
     * currentMatch is stored before bindStats runs, so the team score branch checks this
     * challenge's state.
     */
    override fun showChallengeResult(c: Challenge, status: UserChallenge) {
        this.currentMatch = c
        binding.run {
            cellStadiumStats.cellRank.textRankMaxValue.text = c.currentUserCount.formatNumber()
            // Shows "-" when either userSummary or userRank is null.
            cellStadiumStats.cellRank.textRankValue.text = c.userSummary?.userRank?.formatNumber() ?: "-"
            textTitle.text = c.name
            bindStats(status)
        }
    }

    /**
     * Does nothing while the fragment has no activity; the same holds for every open method below.
     */
    override fun openUserProfileStadium(stadiumId: Long, challengeId: Long) {
        activity?.let {
            userProfileStadiumNavigator.openRankingUser(it, stadiumId, challengeId)
        }
    }

    /**
     * True when the switcher reports a child fragment visible in containerId.
     */
    override fun isWallContentVisible(): Boolean {
        return singleTopChildFragmentNavigationHelper.isAnyFragmentVisible(this, containerId)
    }

    /**
     * Hides the match score frame as well, but leaves groupHeader as it is; 6 maps to
     * CountdownFragment.
     */
    override fun showAnswerEvent(c: WallContentEvent.WallContentCountDown) {
        binding.run {
            frameMatchScore.visibility = View.GONE
            recyclerViewPlayers.visibility = View.GONE
            recyclerViewEvents.visibility = View.GONE
        }
        singleTopChildFragmentNavigationHelper.hideChildFragments(containerId, this)
        singleTopChildFragmentNavigationHelper.showChildFragment(this, containerId, 6) {
            createWallContentFragment(6, c)
        }

    }

    // Types 0, 1 and 2 share the event layout; unknown types fall back to the sponsor content
    internal fun createWallContentFragment(type: Int, data: WallContentEvent): BaseWallContentView<*, *> =
        when (type) {
            0, 1, 2 -> newWallContentFragment<EventFragment>(data)
            4 -> newWallContentFragment<TopFiveFragment>(data)
            6 -> newWallContentFragment<CountdownFragment>(data)
            else -> newWallContentFragment<SponsorFragment>(data)
        }

    /**
     * Class.newInstance needs a public no-argument constructor on T and throws otherwise; the
     * event is stored as a Parcelable under one fixed extra key.
     */
    private inline fun <reified T : BaseWallContentView<*, *>> newWallContentFragment(data: WallContentEvent): T =
        T::class.java.newInstance().apply {
            arguments = Bundle().apply {
                putParcelable(
                    "com.rensafen.tfc.components.home.challenges.stadium.wallcontent.EXTRA_KEY_EVENT_DATA",
                    data
                )
            }
        }

    override fun openScoreScreen(challenge: Challenge) {
        // Each screen opener passes its own integer to navigateToChallenge together with the
        // challenge.
        activity?.let { navigator.navigateToChallenge(it, 3, challenge) }
    }


    override fun openChallengeDetails(challengeId: Long) {
        activity?.let {
            // Opens the details by id only, wrapped in ChallengeArgs.WithId.
            challengeDetailsNavigator.onResult(it, ChallengeArgs.WithId(challengeId), true)
        }
    }

    override fun openTopFiveScreen(challenge: Challenge) {
        activity?.let { navigator.navigateToChallenge(it, 4, challenge) }
    }

    override fun openTeamScreen(challenge: Challenge) {
        activity?.let { navigator.navigateToChallenge(it, 2, challenge) }

    }

    override fun openPlayerProfile(challenge: Challenge, playerXs: SquadPlayer) {
        // Opens the chosen player's profile in the context of this challenge.
        activity?.let { playerProfileNavigator.showChallenge(it, playerXs, challenge) }
    }

    override fun openRankingScreen(challenge: Challenge) {
        activity?.let {
            navigator.navigateToChallenge(it, 1, challenge)
        }
    }

    override fun showTriviaResults(questions: List<Question>) {
        activity?.let {
            // Passes the questions with the flag false to the results navigator.
            triviaNav.navigateToResults(it, questions, false)
        }
    }

    override fun showTriviaMissed() {
        binding.run {
            // Shows a snackbar on the root with a missed icon, a rounded negative background and a
            // fixed text color.
            root.showSnackbar(
                message = getString(R.string.text_trivia_missed),
                messageIcon = R.drawable.ic_missed_black,
                customBackground = R.drawable.bg_all_rounded_corner_sg_negative_radius_4,
                colorRes = R.color.ggs_100,
            )
        }
    }

    override fun showMatchScore(match: Match) {
        binding.run {

            // The cell to fill is cellStadiumMatchScore only while it is INVISIBLE, otherwise
            // cellStadiumMatchScore1; the outgoing cell is whichever one the view id comparison
            // shows is the other.
            val inCellStadiumMatchScore = if (cellStadiumMatchScore.root.visibility == View.INVISIBLE)
                cellStadiumMatchScore else cellStadiumMatchScore1
            val outCellStadiumMatchScore =
                if (inCellStadiumMatchScore.root.id == cellStadiumMatchScore.root.id)
                    cellStadiumMatchScore1 else cellStadiumMatchScore

            // The outgoing cell fades over 300 ms and ends GONE, not INVISIBLE, so it is never
            // picked by the INVISIBLE check again.
            fadeOutWithAction(outCellStadiumMatchScore.root, 300) { outCellStadiumMatchScore.root.visibility = View.GONE }
            fadeIn(inCellStadiumMatchScore.root)
            inCellStadiumMatchScore.run {
                // Colors and dashes are reset first because the two cells are reused and may still
                // hold an earlier match's state.
                txtvwTeamOnePos.setTextColor(ContextCompat.getColor(requireContext(), R.color.ggs_0))
                txtvwTeamTwoPos.setTextColor(ContextCompat.getColor(requireContext(), R.color.ggs_0))
                txtvwTeamTwoPos.setTextColor(ContextCompat.getColor(requireContext(), R.color.ggs_0))
                txtvwDashPos.setTextColor(ContextCompat.getColor(requireContext(), R.color.ggs_0))
                txtvwTime.text = "-"
                txtvwTeamOnePos.text = "-"
                txtvwTeamTwoPos.text = "-"
                // Finished matches show the text_ft string as the time; in-progress matches color
                // the scores positive. Either way a null score shows "0", and any other state
                // keeps the dashes.
                if (match.isFinished() || match.isInProgress()) {
                    if (match.isFinished()) txtvwTime.text =
                        getText(R.string.text_ft) else {
                        txtvwTeamOnePos.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.sg_positive
                            )
                        )
                        txtvwTeamTwoPos.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.sg_positive
                            )
                        )
                        txtvwTeamTwoPos.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.sg_positive
                            )
                        )
                        txtvwDashPos.setTextColor(ContextCompat.getColor(requireContext(), R.color.sg_positive))
                    }
                    txtvwTeamOnePos.text = match.homeContestantScore ?: "0"
                    txtvwTeamTwoPos.text = match.awayContestantScore ?: "0"
                }
                // Both club logos are loaded whatever the match state.
                networkImageLoader.loadImage(imageClubHome, match.homeContestantLogo, null)

                networkImageLoader.loadImage(
                    imageClubAway,
                    match.awayContestantLogo, null
                )

            }


        }
    }

}
