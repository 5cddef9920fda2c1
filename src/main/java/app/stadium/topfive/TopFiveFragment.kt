package app.stadium.topfive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.platform.ImageLoader
import app.platform.PlaybackController
import app.stadium.R
import app.stadium.wallcontent.WallContentEvent
import app.ui.appendIconSpan
import app.ui.appendVerifiedIcon
import app.ui.fadeIn
import app.ui.binding.FragmentStadiumWallContentTop5Binding
import app.ui.setFormattedText
import airdrop.ViewClickDispatcher
import challenge.ChallengeUserRank
import colors.parseColor
import formatting.formatDouble
import formatting.formatInt
import formatting.formatScore
import images.imageUrl
import images.screenshotUrl
import images.toImageUrl

/**
 * Plays the top-five intro clip, then shows up to four ranked users in fixed cells once the
 * presenter delivers them.
 */
class TopFiveFragment : PresenterDialogFragment(), TopFiveView {

    companion object {
        /**
         * The winner's cell is at this index; the other cells are offsets from it.
         */
        const val INITIAL_POSITION = 0
    }

    private lateinit var presenter: TopFiveContract
    private var binding: FragmentStadiumWallContentTop5Binding? = null

    private lateinit var networkImageLoader: ImageLoader
    private lateinit var videoPlayer: PlaybackController

    /**
     * Returns the same controller as getPlayer().
     */
    fun getVideoPlayer(): PlaybackController = videoPlayer

    override fun getPlayer(): PlaybackController = videoPlayer

    /**
     * These getters use binding!!, so they throw if called before onCreateView or after
     * onDestroyView.
     */
    override fun getTitleView(): TextView = binding!!.cellTextAnimation.textAnimationTop

    override fun getTickerView(): TextView = binding!!.cellTextAnimation.textAnimationMiddle

    override fun getFooterView(): TextView = binding!!.cellTextAnimation.textAnimationBottom

    override fun getLogoView(): ImageView? = null

    override fun getPresenter() = presenter

    // Positions 0..3 fill the winner, second, third and fourth cells.
    override fun showRanking(data: List<ChallengeUserRank>) {
        // Indices 0..3 only; a shorter list leaves the remaining cells untouched, and a longer one
        // is ignored.
        data.forEachIndexed { index, rank ->
            when (index) {
                0 -> {
                    val binder = binding!!.cellWinner
                    networkImageLoader.loadImage(
                        binder.imageAvatar,
                        rank.outfit?.screenshotUrl()?.toImageUrl()
                    )
                    binder.textRankValue.text = formatInt(rank.rank)
                    binder.textScoreValue.text = formatDouble(rank.score)

                    binder.textXpValue.setFormattedText(R.string.text_placeholder_xp, formatInt(rank.xp))
                    binder.textCoinsValue.setFormattedText(R.string.text_placeholder_coins, formatInt(rank.coins))
                    binder.textUsername.text = rank.nick
                    if (rank.isVerified) {
                        binder.textUsername.appendVerifiedIcon()
                    }
                }
                INITIAL_POSITION + 1 -> {
                    val binder = binding!!.cellSecond
                    networkImageLoader.loadImage(
                        binder.imageAvatar,
                        rank.outfit?.screenshotUrl()?.toImageUrl()
                    )
                    binder.textRankValue.text = formatInt(rank.rank)
                    binder.textScoreValue.text = formatDouble(rank.score)

                    binder.textXpValue.setFormattedText(R.string.text_placeholder_xp, formatInt(rank.xp))
                    binder.textCoinsValue.setFormattedText(R.string.text_placeholder_coins, formatInt(rank.coins))
                    binder.textUsername.text = rank.nick
                    if (rank.isVerified) {
                        binder.textUsername.appendVerifiedIcon()
                    }
                }
                INITIAL_POSITION + 2 -> {
                    val binder = binding!!.cellThird
                    networkImageLoader.loadImage(
                        binder.imageAvatar,
                        rank.outfit?.screenshotUrl()?.toImageUrl()
                    )
                    binder.textRankValue.text = formatInt(rank.rank)
                    binder.textScoreValue.text = formatDouble(rank.score)

                    binder.textXpValue.setFormattedText(R.string.text_placeholder_xp, formatInt(rank.xp))
                    binder.textCoinsValue.setFormattedText(R.string.text_placeholder_coins, formatInt(rank.coins))
                    binder.textUsername.text = rank.nick
                    if (rank.isVerified) {
                        binder.textUsername.appendVerifiedIcon()
                    }
                }
                INITIAL_POSITION + 3 -> {
                    // The fourth cell uses a different layout: an icon avatar with an optional
                    // background colour, a plain image URL, formatScore instead of formatDouble,
                    // and a sized icon span for the verified mark.
                    binding!!.cellFourth.apply {
                        // The background colour is set only when a hex code is present; otherwise
                        // the previous background stays.
                        rank.hexCode?.run {
                            imageIconAvatar.setBackgroundColor(parseColor(this))
                        }

                        networkImageLoader.loadImage(
                            imageIconAvatar,
                            rank.outfit?.imageUrl()
                        )

                        userRank.text = formatInt(rank.rank)
                        // XP is inserted raw here, not run through formatInt as in the other
                        // cells.
                        textXpValue.setFormattedText(R.string.text_placeholder_xp, "${rank.xp}")
                        textCoinsValue.setFormattedText(R.string.text_placeholder_coins, formatInt(rank.coins))
                        scoreValue.text = formatScore(rank.score)
                        textName.text = rank.nick

                        if (rank.isVerified) {
                            textName.appendIconSpan(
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
        binding = FragmentStadiumWallContentTop5Binding.inflate(inflater)
        return binding!!.root
    }

    /**
     * The binding is cleared so a later view callback cannot touch views that are gone; the player
     * is released because the view owned its surface.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        videoPlayer.release()
    }

    override fun showEvent(event: WallContentEvent?) {
        val v = binding!!
        // Repeat is turned off so the clip plays once instead of looping under the ranking.
        videoPlayer.repeat = false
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

    /**
     * The video is stopped and hidden, the grouped ranking views fade in, and the presenter's
     * onStart then arms the close timeout.
     */
    override fun showEmptyState() {
        with(binding!!) {
            videoPlayer.stop()
            playerViewContent.visibility = View.GONE

            // The group is only a list of ids, so each view is looked up from the root and faded
            // in separately.
            group.referencedIds.forEach {
                root.findViewById<View>(it).fadeIn()
            }
            presenter.onStart()
        }
    }

    override fun onFinish() {
        with(binding!!) {
            // The LED image gets a click listener; the 3 is passed to ViewClickDispatcher as is.
            imgLed.setOnClickListener(ViewClickDispatcher(3, this@TopFiveFragment))
        }
    }

    override fun onStop() {
        // The player is detached before the stop so the view does not keep a player that may be
        // released.
        binding!!.playerViewContent.player = null
        super.onStop()
    }
}
