/*
 * Shows a sponsor slot on the stadium wall: first a bundled sponsor video, then the sponsor's
 * banner image, which becomes clickable. When the video ends, the listener calls
 * presenter.onDestroy, which either calls showSponsor or finishes. showSponsor swaps the video for
 * the banner and calls presenter.onStart. The binding exists only between onCreateView and
 * onDestroyView, and the methods that use it assert it is non-null, so they must run only while
 * the view exists.
 */
package app.hilt.presenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.platform.ImageLoader
import app.platform.PlaybackController
import app.prize.Sponsor
import app.stadium.wallcontent.WallContentEvent
import app.ui.binding.CoinBalanceBinding
import com.rensafen.tfc.R
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import dagger.hilt.android.AndroidEntryPoint
import androidx.viewbinding.ViewBindings
import javax.inject.Inject
import app.util.ActivityLauncher

@AndroidEntryPoint
class SponsorFragment : HiltPresenterFragment<SponsorView, SponsorPresenterContract>(), SponsorView {

    companion object {
        const val INITIAL_POSITION = 0
    }

    @Inject
    override lateinit var presenter: SponsorPresenterContract

    @Inject
    lateinit var videoPlayer: PlaybackController

    override fun getPlayer(): PlaybackController = videoPlayer

    @Inject
    lateinit var networkImageLoader: ImageLoader

    /**
     * This layout has no logo, title, footer or ticker view, so each of these getters returns
     * null.
     */
    override fun getLogoView(): ImageView? =
        null
    override fun getTitleView(): TextView? =
        null
    override fun getFooterView(): TextView? =
        null
    override fun getTickerView(): TextView? =
        null

    /**
     * Added in showEvent and removed in onStop. It reacts only to STATE_ENDED and ignores
     * buffering and ready states.
     */
    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_ENDED) {
                // The sponsor video has finished playing
                presenter.onDestroy()
            }
        }
    }


    /**
     * Non-null only from onCreateView until onDestroyView; the !! reads below throw if they run
     * outside that window.
     */
    private var binding: CoinBalanceBinding? = null

    override fun showEvent(event: WallContentEvent) {
        val binding = this.binding!!
        // Repeat is off so playback can reach STATE_ENDED and trigger playerListener.
        videoPlayer.setRepeat(false)
        // Attaches the controller's player to the on-screen PlayerView; onStop detaches it again.
        binding.playerView.player = videoPlayer.state
        videoPlayer.seekTo(R.raw.sponsor)
        videoPlayer.addListener(playerListener)
        videoPlayer.skipPrevious()
    }


    override fun showSponsor(sponsor: Sponsor) {
        val binding = this.binding!!
        // Hides the video view and shows the banner loaded from sponsor.bannerUrl in its place.
        // presenter.onStart then starts the close timeout.
        binding.playerView.isVisible = false
        networkImageLoader.loadImage(binding.imageSponsor, sponsor.bannerUrl, null)
        binding.imageSponsor.isVisible = true
        presenter.onStart()
    }

    /** The sponsor card ends with the sponsor image (showSponsor); there is no other end state. */
    override fun showEmptyState() = Unit

    override fun openUrl(url: String) {
        activity?.let {
            ActivityLauncher.openUrl(it, url)
        }
    }

    /**
     * The banner becomes clickable only here. A click goes to presenter.onSponsorClicked, which
     * opens the link only if a sponsor was loaded.
     */
    override fun onFinish() {
        val binding = this.binding!!
        binding.imageSponsor.setOnClickListener { presenter.onSponsorClicked() }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Binds by hand: each required child is looked up in turn, and i holds the ID being
        // checked so the exception names the missing view. For example, if image_sponsor exists
        // but player_view does not, the message names player_view.
        val rootView = inflater.inflate(R.layout.fragment_stadium_wall_content_sponsor, null, false)
        var i: Int = R.id.image_sponsor
        val imageSponsor = ViewBindings.findChildViewById<ImageView>(rootView, R.id.image_sponsor)
        if (imageSponsor != null) {
            i = R.id.player_view
            val playerView = ViewBindings.findChildViewById<PlayerView>(rootView, R.id.player_view)
            if (playerView != null) {
                this.binding = CoinBalanceBinding(
                    rootView as ConstraintLayout,
                    imageSponsor,
                    playerView,
                    1
                )
                val root = this.binding!!.root
                return root
            }
        }
        val resourceName = rootView.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
        // Release comes after the binding is cleared; by then onStop has already removed the
        // listener and detached the player from the view.
        videoPlayer.release()
    }

    override fun onStop() {
        videoPlayer.removeListener(playerListener)
        // onStop runs before onDestroyView, so binding is still set here.
        val binding = this.binding!!
        binding.playerView.player = null
        super.onStop()
    }
}
