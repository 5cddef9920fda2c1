/*
 * Shows one match event on the stadium wall: the score bar, club logos and, for goal, VAR or
 * red-card events, a clip, icon and player texts. The presenter calls showEvent, and when the clip
 * ends playerListener hides the clip view and reports back. The presenter then calls
 * showVarDecision, which moves playback to a second view, or later calls showEmptyState, which
 * fades in the grouped views and restarts the presenter's timeout. The binding exists only between
 * onCreateView and onDestroyView.
 */
package stadium.wallcontent.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.rensafen.tfc.R
import app.platform.ImageLoader
import app.platform.PlaybackController
import app.stadium.wallcontent.WallContentEvent
import app.ui.binding.StadiumWallContentEventBinding
import app.ui.fadeIn
import app.ui.setFormattedText
import com.google.android.exoplayer2.ui.PlayerView
import app.format.NumberFormatter.formatScore
import app.event.EventFormatter
import com.google.android.exoplayer2.Player
import javax.inject.Inject

internal class EventFragment : WallContentFragment(), EventView {

    /**
     * Codes compared with eventType in showEvent; any other value fills only the score bar.
     * VAR_EVENT_TYPE must match the presenter's own copy, which picks the follow-up after the
     * clip.
     */
    companion object {
        private const val GOAL_EVENT_TYPE = 0
        private const val RED_CARD_EVENT_TYPE = 1
        private const val VAR_EVENT_TYPE = 2
    }

    /**
     * Throws if read before onCreateView or after onDestroyView, so every caller must run while
     * the view exists.
     */
    private val binding get() = _binding!!
    private var _binding: StadiumWallContentEventBinding? = null

    @Inject
    lateinit var networkImageLoader: ImageLoader
    @Inject
    internal lateinit var videoPlayer: PlaybackController
    @Inject
    override lateinit var presenter: EventPresenterContract

    /**
     * Expose the injected player and bound views to the base fragment, each resolved through
     * binding when read.
     */
    override val contentPlayer: PlaybackController
        get() = videoPlayer
    override val imageContent: ImageView
        get() = binding.imageContent
    override val textAnimationTop: TextView
        get() = binding.cellTextAnimation.textAnimationTop
    override val textAnimationMiddle: TextView
        get() = binding.cellTextAnimation.textAnimationMiddle
    override val textAnimationBottom: TextView
        get() = binding.cellTextAnimation.textAnimationBottom

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The single-argument inflate gives the root no parent, so layout params from container
        // are not applied.
        _binding = StadiumWallContentEventBinding.inflate(inflater)
        return binding.root
    }

    override fun setupClickListeners() {
        // Tapping the LED image replays the VAR decision at any time, not only after a VAR event.
        binding.imgLed.setOnClickListener {
            showVarDecision()
        }
    }

    /**
     * switchTargetView hands the player held in state from playerView to playerViewContent, and is
     * skipped when state is null. showEmptyState runs at once rather than after the clip, so the
     * idle views fade in while it plays.
     */
    override fun showVarDecision() = with(binding) {
        playerViewContent.visibility = View.VISIBLE
        videoPlayer.apply {
            setRepeat(false)
            state?.let {
                PlayerView.switchTargetView(it, playerView, playerViewContent)
            }
            resume()
            seekTo(R.raw.var_decision_2)
            skipNext()
        }
        showEmptyState()
    }

    /**
     * State 4 is ExoPlayer's STATE_ENDED. The listener reads binding, so it has to be removed
     * before the view goes, as onStop does.
     */
    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == 4) {
                binding.playerView.visibility = View.GONE
                presenter.onEventAnimationEnd()
            }
        }
    }

    /**
     * The player is bound to playerView before the type check, so non-action events also get it.
     * Score and minute fields change only for non-null values, so a null goal count keeps the text
     * already shown.
     */
    override fun showEvent(event: WallContentEvent) = with(binding) {
        videoPlayer.setRepeat(false)
        playerView.player = videoPlayer.state

        if (event !is WallContentEvent.WallContentAction) return@with

        val matchAction = event.matchAction

        cellStadiumMatchScore.apply {
            matchAction.homeTeamGoals?.let {
                textHomeGoals.text = it.toString()
            }
            matchAction.awayTeamGoals?.let {
                textAwayGoals.text = it.toString()
            }
            matchAction.matchTime?.let {
                textMatchTime.text = it.toString()
            }
            networkImageLoader.loadImage(
                imageView = imageClubHome,
                imageUrl = matchAction.homeTeamLogo,
                errorDrawable = null
            )
            networkImageLoader.loadImage(
                imageView = imageClubAway,
                imageUrl = matchAction.awayTeamLogo,
                errorDrawable = null
            )
        }

        // Each branch picks a clip, registers playerListener to learn when it ends, then fills
        // texts; the goal and red-card branches differ only in clip and icon.
        when (event.eventType) {
            GOAL_EVENT_TYPE -> {
                videoPlayer.apply {
                    seekTo(R.raw.goal)
                    addListener(playerListener)
                    skipPrevious()
                }
                matchAction.playerImage?.let {
                    networkImageLoader.loadImage(
                        imageView = imageContent,
                        imageUrl = it,
                        errorDrawable = null
                    )
                }
                matchAction.matchTime?.let { matchTime ->
                    setFormattedText(
                        textEventName,
                        textId = R.string.text_minute_goal,
                        matchTime.toString()
                    )
                }
                // A null last name leaves the earlier text in all three lines.
                matchAction.playerLastName?.let {
                    textAnimationTop.text = it
                    textAnimationMiddle.text = it
                    textAnimationBottom.text = it
                }
                matchAction.playerName?.let {
                    textPlayerName.text = it.trim()
                }
                textPlayerScore.text = formatScore(matchAction.score)

                imageEvent.setImageResource(R.drawable.ic_goal)
            }
            VAR_EVENT_TYPE -> {
                videoPlayer.apply {
                    seekTo(R.raw.var_decision)
                    addListener(playerListener)
                    skipPrevious()
                }
                matchAction.matchTime?.let { matchTime ->
                    setFormattedText(
                        textEventName,
                        textId = R.string.text_minute_var,
                        matchTime.toString()
                    )
                }
                imageEvent.setImageResource(R.drawable.ic_var)
                // EventFormatter picks a label resource from the match action, which is inserted
                // into the VAR decision string.
                val event = getString(EventFormatter.getEventLabelRes(matchAction))
                setFormattedText(
                    textPlayerName,
                    textId = R.string.text_var_decision,
                    event
                )
            }
            RED_CARD_EVENT_TYPE -> {
                videoPlayer.apply {
                    seekTo(R.raw.red_card)
                    addListener(playerListener)
                    skipPrevious()
                }
                matchAction.playerImage?.let {
                    networkImageLoader.loadImage(
                        imageView = imageContent,
                        imageUrl = it,
                        errorDrawable = null
                    )
                }
                matchAction.matchTime?.let { matchTime ->
                    setFormattedText(
                        textEventName,
                        textId = R.string.text_minute_goal,
                        matchTime.toString()
                    )
                }
                matchAction.playerLastName?.let {
                    textAnimationTop.text = it
                    textAnimationMiddle.text = it
                    textAnimationBottom.text = it
                }
                matchAction.playerName?.let {
                    textPlayerName.text = it.trim()
                }
                textPlayerScore.text = formatScore(matchAction.score)

                imageEvent.setImageResource(R.drawable.ic_red_card)
            }
            else -> Unit
        }
    }

    /**
     * Each view id listed by the group is found under root and faded in; presenter.onStart then
     * restarts the close timeout.
     */
    override fun showEmptyState() = with(binding) {
        group.referencedIds.forEach {
            fadeIn(root.findViewById<View>(it))
        }
        presenter.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null

        // Released after the binding is cleared; onStop has already detached it from both views.
        videoPlayer.release()
    }

    /**
     * Takes the listener off the player and detaches both player views while the binding still
     * exists.
     */
    override fun onStop() {
        videoPlayer.removeListener(playerListener)
        binding.playerView.player = null
        binding.playerViewContent.player = null
        super.onStop()
    }
}
