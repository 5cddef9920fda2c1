/*
 * Shows a top-five user ranking on a stadium wall screen, with all timing driven by the presenter.
 * The presenter first calls showEvent, which plays the intro clip and fills the three scrolling
 * text rows. showRanking then fills up to four ranking cells as results arrive. About three
 * seconds later the presenter calls showEmptyState, which stops the clip, fades in the grouped
 * views and calls presenter.onStart to begin the close timeout. The binding exists only between
 * onCreateView and onDestroyView, and every binding!! call outside that window throws.
 */
package app.stadium.topfive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.platform.ImageLoader
import app.platform.PlaybackController
import com.rensafen.tfc.R
import android.graphics.Color
import app.stadium.wallcontent.WallContentEvent
import app.ui.appendIconSpan
import app.ui.appendVerifiedIcon
import app.ui.fadeIn
import app.ui.binding.FragmentStadiumWallContentTop5Binding
import app.ui.setFormattedText
import airdrop.ViewClickDispatcher
import challenge.ChallengeUserRank
import app.format.NumberFormatter.formatDecimal
import app.format.NumberFormatter.formatNumber
import app.format.NumberFormatter.formatScore
import app.outfit.firstScreenshotUrl

class TopFiveFragment : PresenterDialogFragment<TopFiveView, TopFiveContract>(), TopFiveView {

    companion object {
        /**
         * The when branches in showRanking are built from this value: index 0 fills the winner
         * cell, and INITIAL_POSITION + 3 = 3 fills the fourth cell.
         */
        const val INITIAL_POSITION = 0
    }

    override lateinit var presenter: TopFiveContract
    /**
     * Set in onCreateView and cleared in onDestroyView, so view callbacks that arrive after
     * destruction fail at binding!!.
     */
    private var binding: FragmentStadiumWallContentTop5Binding? = null

    /**
     * Both lateinit fields must be assigned before showRanking, showEvent or onDestroyView runs,
     * or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var networkImageLoader: ImageLoader
    lateinit var videoPlayer: PlaybackController

    override fun getPlayer(): PlaybackController = videoPlayer

    /**
     * These three getters give the base wall-content code the same three animated rows that
     * showEvent fills.
     */
    override fun getTitleView(): TextView = binding!!.cellTextAnimation.textAnimationTop

    override fun getTickerView(): TextView = binding!!.cellTextAnimation.textAnimationMiddle

    override fun getFooterView(): TextView = binding!!.cellTextAnimation.textAnimationBottom

    /**
     * Returning null means this screen offers no logo view to the shared wall-content code.
     */
    override fun getLogoView(): ImageView? = null

    // Positions 0..3 fill the winner, second, third and fourth cells.
    override fun showRanking(data: List<ChallengeUserRank>) {
        // Only indices 0 to 3 match a branch. With a two-entry list, cells three and four keep
        // their previous content, and an empty list changes nothing.
        data.forEachIndexed { index, rank ->
            when (index) {
                0 -> {
                    val binder = binding!!.cellWinner
                    // The avatar comes from the outfit's first screenshot URL; a null outfit sends
                    // a null URL to the loader.
                    networkImageLoader.loadImage(
                        binder.imageAvatar,
                        rank.outfit?.firstScreenshotUrl(), null
                    )
                    // Rank, xp and coins go through formatNumber, and the score goes through
                    // formatDecimal, in the three podium cells.
                    binder.textRankValue.text = formatNumber(rank.rank)
                    binder.textScoreValue.text = formatDecimal(rank.score)

                    setFormattedText(binder.textXpValue, R.string.text_placeholder_xp, formatNumber(rank.xp))
                    setFormattedText(binder.textCoinsValue, R.string.text_placeholder_coins, formatNumber(rank.coins))
                    binder.textUsername.text = rank.nick
                    // The badge is appended only after the nick is set, so it sits at the end of
                    // the name.
                    if (rank.verified) {
                        appendVerifiedIcon(binder.textUsername)
                    }
                }
                INITIAL_POSITION + 1 -> {
                    val binder = binding!!.cellSecond
                    networkImageLoader.loadImage(
                        binder.imageAvatar,
                        rank.outfit?.firstScreenshotUrl(), null
                    )
                    binder.textRankValue.text = formatNumber(rank.rank)
                    binder.textScoreValue.text = formatDecimal(rank.score)

                    setFormattedText(binder.textXpValue, R.string.text_placeholder_xp, formatNumber(rank.xp))
                    setFormattedText(binder.textCoinsValue, R.string.text_placeholder_coins, formatNumber(rank.coins))
                    binder.textUsername.text = rank.nick
                    if (rank.verified) {
                        appendVerifiedIcon(binder.textUsername)
                    }
                }
                INITIAL_POSITION + 2 -> {
                    val binder = binding!!.cellThird
                    networkImageLoader.loadImage(
                        binder.imageAvatar,
                        rank.outfit?.firstScreenshotUrl(), null
                    )
                    binder.textRankValue.text = formatNumber(rank.rank)
                    binder.textScoreValue.text = formatDecimal(rank.score)

                    setFormattedText(binder.textXpValue, R.string.text_placeholder_xp, formatNumber(rank.xp))
                    setFormattedText(binder.textCoinsValue, R.string.text_placeholder_coins, formatNumber(rank.coins))
                    binder.textUsername.text = rank.nick
                    if (rank.verified) {
                        appendVerifiedIcon(binder.textUsername)
                    }
                }
                INITIAL_POSITION + 3 -> {
                    binding!!.cellFourth.apply {
                        // The background is tinted only for a non-null hexCode; Color.parseColor
                        // throws IllegalArgumentException on a string it cannot parse.
                        rank.hexCode?.run {
                            imageIconAvatar.setBackgroundColor(Color.parseColor(this))
                        }

                        networkImageLoader.loadImage(
                            imageIconAvatar,
                            rank.outfit?.firstScreenshotUrl(), null
                        )

                        userRank.text = formatNumber(rank.rank)
                        setFormattedText(textXpValue, R.string.text_placeholder_xp, "${rank.xp}")
                        setFormattedText(textCoinsValue, R.string.text_placeholder_coins, formatNumber(rank.coins))
                        // The fourth cell formats its score with formatScore, not formatDecimal as
                        // in the podium cells.
                        scoreValue.text = formatScore(rank.score)
                        textName.text = rank.nick

                        if (rank.verified) {
                            // The badge is added as a span sized from a dimension resource, not
                            // through appendVerifiedIcon as in the podium cells.
                            appendIconSpan(textName, 
                                R.drawable.ic_verified,
                                textName.context.resources.getDimensionPixelSize(R.dimen.app_stadium_ranking_verified_icon_size)
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container; the fragment framework attaches the returned root
        // itself.
        binding = FragmentStadiumWallContentTop5Binding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree, and the player is released because no view
        // will show it again.
        binding = null
        videoPlayer.release()
    }

    override fun showEvent(event: WallContentEvent) {
        val v = binding!!
        // With repeat off, the intro clip plays once before showEmptyState stops it.
        videoPlayer.setRepeat(false)
        // Attaches the player's state to the on-screen player view; onStop detaches it again.
        v.playerViewContent.player = videoPlayer.getState()
        videoPlayer.apply {
            seekTo(R.raw.top5)
            skipNext()
        }
        v.cellTextAnimation.apply {
            textAnimationTop.run { text = "TOP USERS TOP USERS TOP USERS" }
            textAnimationMiddle.run { text = "TOP USERS TOP USERS TOP USERS" }
            textAnimationBottom.run { text = "TOP USERS TOP USERS TOP USERS" }
        }
    }

    override fun showEmptyState() {
        with(binding!!) {
            videoPlayer.stop()
            playerViewContent.visibility = View.GONE

            // Each view ID referenced by group is looked up under root and faded in, so the
            // ranking cells appear only after the video is hidden.
            group.referencedIds.forEach {
                fadeIn(root.findViewById<View>(it))
            }
            // This starts the presenter's close timeout, so the screen's lifetime is counted from
            // the moment the ranking becomes visible.
            presenter.onStart()
        }
    }

    override fun onFinish() {
        with(binding!!) {
            imgLed.setOnClickListener(ViewClickDispatcher(3, this@TopFiveFragment))
        }
    }

    override fun onStop() {
        // The player is detached before super.onStop so that the stopped view no longer holds the
        // player state.
        binding!!.playerViewContent.player = null
        super.onStop()
    }
}
