/*
 * Intro video screen. It inflates a player layout and, in onFinish, wires the skip control and
 * sets up looping playback of the raw intro video. It attaches the player to the PlayerView and
 * reports the ended state to the presenter, which then calls close to finish the host activity.
 * Playback follows the lifecycle: paused in onPause, started in onResume and released in
 * onDestroyView.
 */
package introvideo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.platform.PlaybackController
import app.ui.binding.PlayerBinding
import com.rensafen.tfc.R
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView

class IntroVideoFragment : IntroBaseFragment(), IntroVideoView {

    /**
     * Must be assigned before onFinish runs, or the click and end callbacks throw.
     */
    override lateinit var presenter: IntroVideoPresenter
    /**
     * Must be assigned before onResume, onFinish or onDestroyView touch it.
     */
    lateinit var videoPlayer: PlaybackController
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: PlayerBinding? = null

    override fun onFinish() {
        // Throws if onFinish runs when no view exists.
        with(binding!!) {
            first.setOnClickListener {
                presenter.skipIntro()
            }
            videoPlayer.setRepeat(true)
            videoPlayer.seekTo(R.raw.tfc_intro_video)
            (third as PlayerView).setPlayer(videoPlayer.state)
            videoPlayer.skipPrevious()
            videoPlayer.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    // state 4 marks the end of playback
                    if (state == 4)
                        presenter.onVideoEnded()
                }

            })
        }
    }

    override fun close() {
        activity?.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent; the returned view is attached by the fragment system.
        val view = inflater.inflate(R.layout.fragment_intro_video, null, false)
        binding = PlayerBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the player before the binding is cleared.
        videoPlayer.release()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        videoPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        videoPlayer.start()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
