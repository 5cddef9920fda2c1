/*
 * Shows one item from an opened bag in three stages: a reveal prompt clip, a rotation clip, then
 * the item's media and details. The fragment only renders and forwards clicks. ItemRevealPresenter
 * chooses between showRevealPrompt, playRevealAnimation and bindItem from its reveal state. The
 * payload arrives as a Parcelable argument and is handed to the presenter in onViewCreated. The
 * injected player controller is attached to playerView, paused and resumed with the lifecycle, and
 * released in onDestroy.
 */
package app.belrarex

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.burn.BagBurnNftInfo
import app.platform.ImageLoader
import app.platform.PlaybackController as PlayerControls
import app.ui.binding.FragmentBagOpeningRevealingBinding
import com.rensafen.tfc.R
import javax.inject.Inject
import com.google.android.exoplayer2.Player

class ItemRevealFragment : InjectedMvpFragment<ItemRevealView, ItemRevealPresenter>(), ItemRevealView {

    @Inject
    override lateinit var presenter: ItemRevealPresenter

    @Inject
    lateinit var videoPlayer: PlayerControls

    @Inject
    lateinit var networkImageLoader: ImageLoader

    private var _binding: FragmentBagOpeningRevealingBinding? = null
    /**
     * Non-null accessor over _binding; using it before onCreateView has run throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent; the fragment machinery attaches the returned root itself.
        _binding = FragmentBagOpeningRevealingBinding.inflate(inflater, null, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The argument is required: a missing bundle throws in requireArguments, and a missing key
        // throws at the !!.
        val nft =
            requireArguments().getParcelable<ItemRevealPayload>(EXTRA_KEY_BAG_BURN_INFO)!!
        // This must run before the presenter's onViewReady, because its Revealing and Revealed
        // branches read the lateinit item set here.
        presenter.setPayload(nft)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Repeat is turned off before any clip plays, because the listener in playRevealAnimation
     * waits for the ended state, and a repeating player would not reach it.
     */
    override fun setUpListeners() {
        videoPlayer.setRepeat(false)
        binding.run {
            // Both share controls call onHideRequested, which hides the buttons and emits an
            // Updated event.
            imageShare.setOnClickListener { presenter.onHideRequested() }
            textShare.setOnClickListener { presenter.onHideRequested() }
            // This one button drives every step (reveal, then next or go to profile), depending on
            // the presenter's state.
            buttonReveal.setOnClickListener { presenter.onNextRequested() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        videoPlayer.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the player from the view being destroyed; the controller itself lives until
        // onDestroy releases it.
        binding.playerView.player = null
        videoPlayer.pause()
    }

    override fun onPause() {
        super.onPause()
        videoPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        videoPlayer.resume()
    }

    override fun showRevealPrompt() {
        binding.playerView.visibility = View.VISIBLE
        // The controller's state is set as the view's player, so the view renders whatever the
        // controller plays.
        binding.playerView.player = videoPlayer.state
        videoPlayer.seekTo(R.raw.jersey_reveal)
        videoPlayer.skipNext()
        binding.buttonReveal.setText(R.string.action_reveal)
    }

    override fun playRevealAnimation() {
        // Hidden for the animation; bindItem makes it visible again.
        binding.buttonReveal.visibility = View.GONE
        videoPlayer.seekTo(R.raw.jersey_reveal_rotation)
        // Reaching the ended state hands control back to the presenter, which binds the item and
        // marks it Revealed.
        videoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // state 4: the clip has finished playing
                if (playbackState == 4) {
                    presenter.onRevealFinished()
                }
            }
        })
        videoPlayer.skipPrevious()
    }

    override fun bindItem(nft: BagBurnNftInfo, isLastItem: Boolean) {
        binding.buttonReveal.visibility = View.VISIBLE
        // The last page in the pager gets a go-to-profile label; every other page gets a next
        // label.
        val action = when (isLastItem) {
            true -> {
                R.string.action_go_to_profile
            }
            else -> {
                R.string.action_next
            }
        }

        binding.buttonReveal.setText(action)

        // Video takes priority: with a videoUrl it plays in playerView and imageUrl is ignored.
        // With neither URL, the media area is left as it was.
        if (nft.videoUrl != null) {
            videoPlayer.setSource(nft.videoUrl)
        } else if (nft.imageUrl != null) {
            // INVISIBLE rather than GONE keeps the player's space in the layout while the image is
            // shown.
            binding.playerView.visibility = View.INVISIBLE
            binding.imageNft.visibility = View.VISIBLE
            networkImageLoader.loadImage(imageView = binding.imageNft, imageUrl = nft.imageUrl, errorDrawable = null)
        }

        binding.textScarcity.visibility = View.VISIBLE
        binding.textName.visibility = View.VISIBLE
        binding.textSeries.visibility = View.VISIBLE
        binding.textSeriesName.visibility = View.VISIBLE
        binding.textShare.visibility = View.VISIBLE
        binding.imageShare.visibility = View.VISIBLE

        binding.textName.text = nft.title

        // Scarcity is optional; when it is null, the text keeps its earlier content and
        // background. Its color string goes through Color.parseColor, for example #FF8800.
        nft.scarcity?.also {
            binding.textScarcity.text = it.name
            binding.textScarcity.setBackgroundColor(Color.parseColor(it.color))
        }

        binding.textSeriesName.text = nft.seriesName
        // Fills the series placeholder with the serial number and the edition count, for example
        // 12 and 500 for the twelfth of five hundred.
        binding.textSeries.text = getString(
            R.string.text_placeholder_series_amount_and_max,
            nft.serialNumber,
            nft.seriesEditions
        )
    }

    /**
     * The flag works in reverse: true hides the reveal and share controls, and false shows them.
     * The presenter passes true on a hide request and false to restore them.
     */
    override fun setButtonsVisible(visible: Boolean) {
        if (visible) {
            binding.run {
                buttonReveal.visibility = View.GONE
                imageShare.visibility = View.GONE
                textShare.visibility = View.GONE
            }
        } else {
            binding.run {
                buttonReveal.visibility = View.VISIBLE
                imageShare.visibility = View.VISIBLE
                textShare.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * Bundle key shared by ItemRevealPagerAdapter, which writes the payload, and
         * onViewCreated, which reads it.
         */
        const val EXTRA_KEY_BAG_BURN_INFO =
            "com.rensafen.tfc.components.home.profile.userprofile.belrarex.ItemRevealFragment.EXTRA_KEY_BAG_BURN_INFO"
    }
}
