/*
 * Shows a challenge summary as pages indexed 0 to 5, one child fragment at a time in the
 * container, each paired with a progress bar from intToProgressBarMap that the presenter fills
 * over time. The presenter drives it through the view-action overrides: showResults moves forward,
 * showCachedResults moves back, and every page switch records selectedIndex, swaps the visible bar
 * and asks the presenter to reset its timer. onCreateView builds the binding by hand from the
 * inflated layout. onFinish or showEmptyState has to fill the map before any page is shown,
 * because showSummaryPage reads that lateinit map. The header shows either a video or a static
 * logo, and showPaused captures the whole view to an image and shares it.
 */
package app.challenges.summary

import airdrop.item.ViewClickListener
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import app.avatar.PixelCopyHelper
import app.challenge.summary.UserCoinsSummaryFragment
import app.challenges.summary2.ChallengeSummaryFragment as ChallengeDetailsFragment
import leaderboard2.LeaderboardFragment
import challenge.summary.ChallengeSummaryFragment as ChallengeOverviewFragment
import app.teamsummary.TeamSummaryFragment
import app.challenge.userxp.UserXpFragment
import app.handlers.FragmentResultHandler
import app.platform.ChildFragmentSwitcher
import app.platform.FileUriProvider
import app.platform.ImageLoader
import app.platform.PlaybackController
import app.platform.SingleTopFragmentNavigationHelper
import app.playerprofile.ClickDispatcher
import app.scoring.Rewards
import app.scoring.UserStats
import app.ui.animateProgressWithDuration
import app.outfit.firstScreenshotUrl
import app.outfit.withSuffix
import app.ui.binding.ChallengeCardBinding
import app.ui.binding.ChallengeCellBinding
import app.ui.binding.ChallengeSummaryBinding
import app.util.ActivityLauncher
import com.rensafen.tfc.R
import com.google.android.exoplayer2.ui.PlayerView
import com.makeramen.roundedimageview.RoundedImageView
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Implements ChallengeSummaryViewActions itself, so the presenter calls straight back into the
 * overrides below.
 */
class ChallengeSummaryFragment : ChallengeSummaryFragmentBase<ChallengeSummaryViewActions, ChallengeSummaryPresenterActions>(), ChallengeSummaryViewActions {
    /**
     * It is lateinit, so resetTimer, showLoading and loadStats all throw if they are called before
     * the presenter is assigned.
     */
    override lateinit var presenter: ChallengeSummaryPresenterActions

    /**
     * showSummaryPage casts this to ChildFragmentSwitcher, so the injected object must also
     * implement that type or page switching throws ClassCastException.
     */
    @Inject
    lateinit var singleTopChildFragmentNavigationHelper : SingleTopFragmentNavigationHelper

    @Inject
    lateinit var networkImageLoader: ImageLoader

    @Inject
    lateinit var videoPlayer: PlaybackController

    /**
     * Used together with interFilHelper in captureScreenshotUri: this one writes the root view to
     * a file, and the other turns that file into a Uri for sharing.
     */
    @Inject
    lateinit var pixelCopyHelper: PixelCopyHelper

    @Inject
    lateinit var interFilHelper: FileUriProvider

    /**
     * Keys are page indices. The empty-state map has no key 3, so looking up 3 gives null and
     * makes the progress calls no-ops.
     */
    lateinit var intToProgressBarMap : Map<Int, ProgressBar>
    /**
     * Non-null only between onCreateView and onDestroyView. Every `!!` access below throws if a
     * view action arrives outside that window.
     */
    private var binding: ChallengeSummaryBinding? = null
    /**
     * Stays null until the first page is shown. showResults treats null as "open the first page",
     * and showCachedResults ignores calls while it is null.
     */
    private var selectedIndex: Int? = null
    /**
     * The bar for the current page. It is null when the active map has no entry for that index.
     */
    private var currentProgressBar : ProgressBar?=null
    /**
     * Kept so that a second showPaused while a capture is still running is ignored rather than
     * starting a parallel share.
     */
    private var shareJob: Job? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun resetProgress() {
        currentProgressBar?.progress = 0
    }

    /**
     * Fills the header with the challenge name, the avatar and the background. It reads binding
     * with `!!`, so it must run while the view exists.
     */
    override fun showUserStats(userStats: UserStats) {
        binding!!.apply {
            textChallengeName.text = userStats.challengeName
            // The avatar is the outfit's first screenshot URL with "-LG" appended. A null outfit
            // gives a null URL, and that null is passed to loadThumbnail.
            val userAvatar = userStats.user.outfit?.let { outfitMap ->
                outfitMap.firstScreenshotUrl()
            }
            val imageUrl = userAvatar?.let { url -> url.withSuffix("-LG") }
            networkImageLoader.loadThumbnail(imageAvatar, imageUrl, null)
            // The comparison is exact and case-sensitive, so "mp4" or a null type takes the static
            // image branch.
            if (userStats.challengeVideoLogoType == "MP4") {
                playerView.visibility = View.VISIBLE
                imageBackground.visibility = View.INVISIBLE
                // The player, with repeat turned off, is attached to playerView before skipNext is
                // called on it.
                videoPlayer.setRepeat(false)
                videoPlayer.setSource(userStats.challengeVideoLogo)
                playerView.player = videoPlayer.state
                videoPlayer.skipNext()
            } else {
                playerView.visibility = View.INVISIBLE
                imageBackground.visibility = View.VISIBLE
                networkImageLoader.loadImageWithOptions(
                    imageBackground, userStats.challengeLogo)
            }
        }
    }

    /**
     * Moves forward one page. Example: with results, index 3 leads to page 4. Once index is 5 or
     * more there is no next page, so the presenter's showLoading is called instead.
     */
    override fun showResults(challengeId: Long, userId: Long, userStats: UserStats, rewards: Rewards, hasResults: Boolean) {
        val index = selectedIndex
        if(index != null) {
            if(index < 5) {
                // In the empty state (no results) page 3 is skipped on the way forward: from 2
                // the next page is 4. With results 2 goes to 3.
                if (!hasResults && index==2){
                    showSummaryPage(4, challengeId, userId, userStats, rewards)
                } else {
                    showSummaryPage(index + 1, challengeId, userId, userStats, rewards)
                }
            } else {
                presenter.showLoading()
            }
        } else {
            // No page has been shown yet, so the first call always opens the overview page at
            // DEFAULT_INDEX regardless of hasResults.
            showSummaryPage(DEFAULT_INDEX, challengeId, userId, userStats, rewards)
        }
    }

    /**
     * Moves back one page. Nothing happens at index 0 or before any page is shown, so the first
     * page has no previous. Example: index 3 with results leads to page 2.
     */
    override fun showCachedResults(challengeId: Long, userId: Long, userStats: UserStats, rewards: Rewards, hasResults: Boolean) {
        val index = selectedIndex
        if(index != null && index > 0) {
            // Mirrors the forward skip in showResults: in the empty state, going back from 4
            // lands on 2 and page 3 is never reached.
            if(!hasResults && index==4){
                showSummaryPage(2, challengeId, userId, userStats, rewards)
            } else {
                showSummaryPage(index - 1, challengeId, userId, userStats, rewards)
            }
        }
    }

    /**
     * Animates the current bar to the given value over 1000 ms. It does nothing when no bar is
     * mapped for the page.
     */
    override fun updateProgress(progress: Int) {
        currentProgressBar?.let { animateProgressWithDuration(it,progress, 1000L) }
    }

    /**
     * Runs in the view lifecycle's scope, so a pending capture is cancelled when the view is
     * destroyed. If no Uri comes back or the activity is gone, nothing is shared.
     */
    override fun showPaused() {
        if (shareJob?.isActive == true) return
        shareJob = viewLifecycleOwner.lifecycleScope.launch {
            captureScreenshotUri()?.let { uri ->
                activity?.let { ActivityLauncher.shareImage(it, uri) }
            }
        }
    }

    /**
     * Returns null when the fragment has no activity or the capture yields no file. Otherwise it
     * returns the Uri of the captured root view.
     */
    private suspend fun captureScreenshotUri(): Uri? {
        val activity = activity ?: return null
        return pixelCopyHelper.captureViewGroupToFile(binding!!.root, activity.window)
            ?.let { interFilHelper.getUriForFile2(it) }
    }

    /**
     * Swaps the container's child for the page at index. Pages 4 and 5 receive null stats and
     * rewards, while the other pages receive the given values.
     */
    private fun showSummaryPage(index: Int, challengeId: Long, userId: Long, userStats: UserStats?, rewards: Rewards?) {
        (singleTopChildFragmentNavigationHelper as ChildFragmentSwitcher).showChildFragment(
            this, R.id.container, index
        ) {
            // Any index outside 1..5, including DEFAULT_INDEX 0, creates
            // ChallengeOverviewFragment. Each page is built through Class.newInstance, so every
            // page class needs a public no-argument constructor.
            when(index){
                1 -> ChallengeDetailsFragment::class.java.newInstance().apply {
                        arguments = Bundle().apply {
                            putLong(BaseChallengeSummaryFragment.EXTRA_KEY_CHALLENGE_ID, challengeId)
                            putLong(BaseChallengeSummaryFragment.EXTRA_KEY_USER_ID, userId)
                            putParcelable(BaseChallengeSummaryFragment.EXTRA_KEY_USER_STATS, userStats)
                            putParcelable(BaseChallengeSummaryFragment.EXTRA_KEY_USER_REWARDS, rewards)
                        }
                    }

                2 -> UserXpFragment::class.java.newInstance().apply {
                    arguments = Bundle().apply {
                        putLong(BaseChallengeSummaryFragment.EXTRA_KEY_CHALLENGE_ID, challengeId)
                        putLong(BaseChallengeSummaryFragment.EXTRA_KEY_USER_ID, userId)
                        putParcelable(BaseChallengeSummaryFragment.EXTRA_KEY_USER_STATS, userStats)
                        putParcelable(BaseChallengeSummaryFragment.EXTRA_KEY_USER_REWARDS, rewards)
                    }
                }

                3 -> UserCoinsSummaryFragment::class.java.newInstance().apply {
                    arguments = Bundle().apply {
                        putLong(BaseChallengeSummaryFragment.EXTRA_KEY_CHALLENGE_ID, challengeId)
                        putLong(BaseChallengeSummaryFragment.EXTRA_KEY_USER_ID, userId)
                        putParcelable(BaseChallengeSummaryFragment.EXTRA_KEY_USER_STATS, userStats)
                        putParcelable(BaseChallengeSummaryFragment.EXTRA_KEY_USER_REWARDS, rewards)
                    }
                }

                4 -> LeaderboardFragment::class.java.newInstance().apply {
                    arguments = Bundle().apply {
                        putLong(BaseChallengeSummaryFragment.EXTRA_KEY_CHALLENGE_ID, challengeId)
                        putLong(BaseChallengeSummaryFragment.EXTRA_KEY_USER_ID, userId)
                        putParcelable(BaseChallengeSummaryFragment.EXTRA_KEY_USER_STATS, null)
                        putParcelable(BaseChallengeSummaryFragment.EXTRA_KEY_USER_REWARDS, null)
                    }
                }

                5 -> TeamSummaryFragment::class.java.newInstance().apply {
                    arguments = Bundle().apply {
                        putLong(BaseChallengeSummaryFragment.EXTRA_KEY_CHALLENGE_ID, challengeId)
                        putLong(BaseChallengeSummaryFragment.EXTRA_KEY_USER_ID, userId)
                        putParcelable(BaseChallengeSummaryFragment.EXTRA_KEY_USER_STATS, null)
                        putParcelable(BaseChallengeSummaryFragment.EXTRA_KEY_USER_REWARDS, null)
                    }
                }
                else -> ChallengeOverviewFragment::class.java.newInstance().apply {
                    arguments = Bundle().apply {
                        putLong(BaseChallengeSummaryFragment.EXTRA_KEY_CHALLENGE_ID, challengeId)
                        putLong(BaseChallengeSummaryFragment.EXTRA_KEY_USER_ID, userId)
                        putParcelable(BaseChallengeSummaryFragment.EXTRA_KEY_USER_STATS, userStats)
                        putParcelable(BaseChallengeSummaryFragment.EXTRA_KEY_USER_REWARDS, rewards)
                    }
                }
            }
        }

        // The old bar is hidden before currentProgressBar is reassigned, so only one bar is
        // visible. The presenter's timer is then reset for the new page.
        selectedIndex = index
        currentProgressBar?.visibility = View.INVISIBLE
        currentProgressBar = intToProgressBarMap[index]
        currentProgressBar?.visibility = View.VISIBLE
        presenter.resetTimer()
    }

    /**
     * Reloads by asking the presenter for the stats again.
     */
    override fun onRetry() {
        presenter.loadStats()
    }

    /**
     * Maps pages to views inside cardNoCoins. There is no key 3, which matches the skip in
     * showResults and showCachedResults.
     */
    override fun showEmptyState() {
        binding!!.apply {
            intToProgressBarMap = mapOf(DEFAULT_INDEX to cardNoCoins.matchName as ProgressBar,1 to cardNoCoins.replacementText as ProgressBar,2 to cardNoCoins.flag as ProgressBar,4 to cardNoCoins.callback as ProgressBar,5 to cardNoCoins.repository as ProgressBar, )
            // Hiding the cell bar here also switches setLoadingVisible to toggling the card's view
            // instead.
            cellProgressBar.root.visibility = View.INVISIBLE
            cardNoCoins.getRoot().visibility = View.VISIBLE
        }
    }

    /**
     * Only finishes the host activity, running its exit transition, if one is attached.
     */
    override fun showPlaceholder() {
        activity?.finishAfterTransition()
    }

    /**
     * Maps all six pages, 0 to 5, to the cell progress bars, then attaches the input listeners.
     */
    override fun onFinish() {
        binding!!.apply {
            intToProgressBarMap = mapOf(DEFAULT_INDEX to cellProgressBar.progressBar0,1 to cellProgressBar.progressBar1,2 to cellProgressBar.progressBar2,3 to cellProgressBar.progressBar3,4 to cellProgressBar.progressBar4,5 to cellProgressBar.progressBar5)
        }
        setClickListeners()
    }

    /**
     * Each listener receives this fragment as its target. The integer arguments are passed through
     * as given.
     */
    private fun setClickListeners() {
        binding!!.apply {
            viewNavigationNext.setOnClickListener(ClickDispatcher(2,this@ChallengeSummaryFragment))
            viewNavigationPrevious.setOnClickListener(ViewClickListener(4,this@ChallengeSummaryFragment))
            viewPause.setOnTouchListener(HoldToTalkTouchListener(this@ChallengeSummaryFragment))

            // Registered on childFragmentManager with this fragment as the lifecycle owner, so
            // results sent by child pages under this key are delivered only while the fragment is
            // started, and the listener is removed when it is destroyed.
            childFragmentManager.setFragmentResultListener("com.rensafen.tfc.components.home.challenges.summary.ChallengeSummaryFragment.SHARE_BUTTON_REQUEST_KEY", this@ChallengeSummaryFragment,
                FragmentResultHandler(1, this@ChallengeSummaryFragment)
            )
        }
    }

    /**
     * The meaning is inverted: visible = true hides the progress container and the current bar,
     * and false shows them. The cell container is toggled when the cell bar is on screen;
     * otherwise the card's tag, cast to View, is toggled.
     */
    override fun setLoadingVisible(visible: Boolean) {
        if ( binding!!.cellProgressBar.root.visibility == View.VISIBLE) {
            binding!!.cellProgressBar.progressBarContainer.visibility = if (visible) View.INVISIBLE else View.VISIBLE
        } else {
            (binding!!.cardNoCoins.tag as View).visibility = if (visible) View.INVISIBLE else View.VISIBLE
        }

        currentProgressBar?.visibility = if (!visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Builds the binding by manual lookups. Each required view that is missing throws
     * NullPointerException with its resource name.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the root's layout params are not resolved against container
        // and the root is not attached here.
        val root = inflater.inflate(R.layout.fragment_challenge_summary, null, false)
        // Cell Progress Bar
        val cellProgressBar = root.findViewById<ConstraintLayout>(R.id.cell_progress_bar)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.cell_progress_bar)}")
        val cellProgressBarContainer = cellProgressBar.findViewById<View>(R.id.progress_bar)
            ?: throw NullPointerException("Missing required view with ID: ${cellProgressBar.resources.getResourceName(R.id.progress_bar)}")
        val cellPb0 = cellProgressBar.findViewById<ProgressBar>(R.id.progress_bar_0)
            ?: throw NullPointerException("Missing required view with ID: ${cellProgressBar.resources.getResourceName(R.id.progress_bar_0)}")
        val cellPb1 = cellProgressBar.findViewById<ProgressBar>(R.id.progress_bar_1)
            ?: throw NullPointerException("Missing required view with ID: ${cellProgressBar.resources.getResourceName(R.id.progress_bar_1)}")
        val cellPb2 = cellProgressBar.findViewById<ProgressBar>(R.id.progress_bar_2)
            ?: throw NullPointerException("Missing required view with ID: ${cellProgressBar.resources.getResourceName(R.id.progress_bar_2)}")
        val cellPb3 = cellProgressBar.findViewById<ProgressBar>(R.id.progress_bar_3)
            ?: throw NullPointerException("Missing required view with ID: ${cellProgressBar.resources.getResourceName(R.id.progress_bar_3)}")
        val cellPb4 = cellProgressBar.findViewById<ProgressBar>(R.id.progress_bar_4)
            ?: throw NullPointerException("Missing required view with ID: ${cellProgressBar.resources.getResourceName(R.id.progress_bar_4)}")
        val cellPb5 = cellProgressBar.findViewById<ProgressBar>(R.id.progress_bar_5)
            ?: throw NullPointerException("Missing required view with ID: ${cellProgressBar.resources.getResourceName(R.id.progress_bar_5)}")
        val cellBinding = ChallengeCellBinding(cellProgressBar, cellProgressBarContainer, cellPb0, cellPb1, cellPb2, cellPb3, cellPb4, cellPb5)

        // Card (No Coins)
        val card = root.findViewById<ConstraintLayout>(R.id.cell_progress_bar_no_coins)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.cell_progress_bar_no_coins)}")
        // The card has no progress_bar_3 lookup, so its binding holds five bars and not six.
        val cardTag = card.findViewById<View>(R.id.progress_bar)
            ?: throw NullPointerException("Missing required view with ID: ${card.resources.getResourceName(R.id.progress_bar)}")
        val cardPb0 = card.findViewById<ProgressBar>(R.id.progress_bar_0)
            ?: throw NullPointerException("Missing required view with ID: ${card.resources.getResourceName(R.id.progress_bar_0)}")
        val cardPb1 = card.findViewById<ProgressBar>(R.id.progress_bar_1)
            ?: throw NullPointerException("Missing required view with ID: ${card.resources.getResourceName(R.id.progress_bar_1)}")
        val cardPb2 = card.findViewById<ProgressBar>(R.id.progress_bar_2)
            ?: throw NullPointerException("Missing required view with ID: ${card.resources.getResourceName(R.id.progress_bar_2)}")
        val cardPb4 = card.findViewById<ProgressBar>(R.id.progress_bar_4)
            ?: throw NullPointerException("Missing required view with ID: ${card.resources.getResourceName(R.id.progress_bar_4)}")
        val cardPb5 = card.findViewById<ProgressBar>(R.id.progress_bar_5)
            ?: throw NullPointerException("Missing required view with ID: ${card.resources.getResourceName(R.id.progress_bar_5)}")
        val cardBinding = ChallengeCardBinding(card, cardTag, cardPb0, cardPb1, cardPb2, cardPb4, cardPb5)

        // Main layout
        root.findViewById<FrameLayout>(R.id.container)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.container)}")
        val imageAvatar = root.findViewById<ImageView>(R.id.image_avatar)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.image_avatar)}")
        val imageBackground = root.findViewById<RoundedImageView>(R.id.image_background)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.image_background)}")
        root.findViewById<ImageView>(R.id.image_tfc_logo)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.image_tfc_logo)}")
        root.findViewById<ImageView>(R.id.img_led)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.img_led)}")
        root.findViewById<NestedScrollView>(R.id.nested_scroll_view)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.nested_scroll_view)}")
        val playerView = root.findViewById<PlayerView>(R.id.player_view)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.player_view)}")
        val textChallengeName = root.findViewById<TextView>(R.id.text_challenge_name)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.text_challenge_name)}")
        val viewNavigationNext = root.findViewById<View>(R.id.view_navigation_next)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.view_navigation_next)}")
        val viewNavigationPrevious = root.findViewById<View>(R.id.view_navigation_previous)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.view_navigation_previous)}")
        val viewPause = root.findViewById<View>(R.id.view_pause)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.view_pause)}")
        // The cast requires the layout's root to be a ConstraintLayout, otherwise it throws
        // ClassCastException.
        binding = ChallengeSummaryBinding(
            root as ConstraintLayout, cellBinding, cardBinding, imageAvatar,
            imageBackground, playerView, textChallengeName,
            viewNavigationNext, viewNavigationPrevious, viewPause
        )
        return root
    }

    /**
     * After the binding is cleared, any view action that reads binding with `!!` throws until
     * onCreateView runs again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
