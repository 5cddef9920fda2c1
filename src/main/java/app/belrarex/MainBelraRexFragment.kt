/*
 * Drives a bag-opening screen that plays an intro clip, reveals the bag's items in a tabbed pager,
 * shows the bag's video or image and the transaction status, then captures the screen and shares
 * it as an image. The presenter calls the view methods, and the fragment reports user actions and
 * the end of playback back to it. showLoading hides the content panels and plays the raw clip in
 * playerView1. When that clip ends, the listener hides the player and fades in the flash frame
 * before notifying the presenter. showItems releases the shared player and builds the pager, and
 * onAllRevealed takes the screenshot and shares it.
 */
package app.belrarex

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.avatar.ViewCapturer
import app.burn.BagBurnNftInfo
import app.model.item.NftDto
import app.platform.FileUriProvider
import app.platform.ImageLoader
import app.platform.PlaybackController
import app.ui.binding.FragmentMainBagOpeningBinding
import app.ui.setFormattedText
import app.ui.showWithFade
import app.util.ActivityLauncher.shareImage
import com.rensafen.tfc.R
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.launch

/**
 * The fragment is both the screen and the view interface that its injected presenter calls.
 */
class MainBelraRexFragment : BaseFragment<MainBelraRexView, MainBelraRexPresenter>(), MainBelraRexView {

    companion object {
        const val INITIAL_FLAG = 0
    }

    @Inject override lateinit var presenter: MainBelraRexPresenter
    @Inject lateinit var networkImageLoader: ImageLoader
    @Inject lateinit var videoPlayer: PlaybackController
    @Inject lateinit var pixelCopyHelper: ViewCapturer
    @Inject lateinit var internalFileHelper: FileUriProvider

    /**
     * Holds the running capture so that repeated onAllRevealed calls cannot start a second capture
     * while one is still active.
     */
    private var screenshotJob: Job? = null

    /**
     * Returns null when the fragment is detached from its activity or when the capture yields no
     * file. Otherwise the captured file is turned into a Uri by internalFileHelper.
     */
    private suspend fun captureScreenshot(): Uri? {
        val activity = activity ?: return null

        return pixelCopyHelper.captureViewGroupToFile(
            viewGroup = binding.root,
            activityWindow = activity.window
        )?.let { internalFileHelper.getUriForFile2(it) }
    }

    /**
     * Reacts only to state 4, ExoPlayer's STATE_ENDED. When the clip finishes, the player view is
     * hidden and presenter.onItemsLoaded is passed as the callback of the flash frame's fade.
     */
    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            when (state) {
                4 -> {
                    binding.playerView1.visibility = View.GONE
                    binding.frameFlash.showWithFade { presenter.onItemsLoaded() }
                }
            }
        }
    }

    private var _binding: FragmentMainBagOpeningBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    override fun getLoadingView(): View = binding.progressBarMain

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMainBagOpeningBinding.inflate(inflater)
        return binding.root
    }

    override fun showLoading() {
        with(binding) {
            mainFragmentViews.visibility = View.GONE
            layoutBagOpeningLoaded.root.visibility = View.GONE
            layoutBagOpeningTransactionStatus.root.visibility = View.GONE
        }

        binding.playerView1.visibility = View.VISIBLE

        // If the controller already has a player, switchTargetView moves it from the loaded
        // layout's playerView to playerView1. Otherwise repeat is turned off and state is attached
        // to playerView1.
        with(videoPlayer) {
            when {
                state != null -> PlayerView.switchTargetView(
                    state!!,
                    binding.layoutBagOpeningLoaded.playerView,
                    binding.playerView1
                )
                else -> {
                    setRepeat(false)
                    binding.playerView1.player = state
                }
            }
            seekTo(R.raw.bag)

            // This listener is what moves the screen on once the clip reaches its end.
            addListener(playerListener)

            skipPrevious()
        }
    }

    override fun setLoading(isLoading: Boolean) {
        super.setLoading(isLoading)
        // The open button is disabled while loading, so its share action cannot fire mid-load.
        binding.layoutBagOpeningLoaded.buttonOpen.isEnabled = !isLoading
    }

    override fun setClickListeners() {
        binding.imageClose.setOnClickListener { presenter.onBackPressed() }
        binding.imageVolume.setOnClickListener { presenter.onRetry() }
        binding.layoutBagOpeningLoaded.buttonOpen.setOnClickListener {
            presenter.onShareClicked()
        }
        binding.layoutBagOpeningLoaded.textNotNow.setOnClickListener {
            presenter.onBagOpened()
        }
    }

    override fun hideLoading() {
        // Finishes the host activity with its exit transition instead of hiding a view.
        activity?.finishAfterTransition()
    }

    override fun setLoadingVisible(loadingVisible: Boolean) {
        when {
            // INVISIBLE keeps the close and volume icons' layout space while imageTfc is shown.
            // GONE removes imageTfc entirely once loading is over.
            loadingVisible -> {
                binding.imageTfc.visibility = View.VISIBLE
                binding.imageClose.visibility = View.INVISIBLE
                binding.imageVolume.visibility = View.INVISIBLE
            }
            else -> {
                binding.imageTfc.visibility = View.GONE
                binding.imageClose.visibility = View.VISIBLE
                binding.imageVolume.visibility = View.VISIBLE
            }
        }
    }

    override fun showItems(items: List<BagBurnNftInfo>) = with(binding) {
        // The intro player is stopped and released here, before the pager replaces it.
        videoPlayer.stop()
        videoPlayer.release()

        mainFragmentViews.visibility = View.VISIBLE
        playerView1.visibility = View.GONE

        tabLayoutItemReveal.visibility = View.VISIBLE
        viewpager.visibility = View.VISIBLE

        viewpager.adapter = ItemRevealPagerAdapter(items, this@MainBelraRexFragment)
        // Keeps every page created. For example, with 3 items all 3 pages stay alive while the
        // user swipes.
        viewpager.offscreenPageLimit = items.size

        // The tab configurator is empty, so tabs get no text or icon and only mirror the pager
        // position.
        TabLayoutMediator(
            binding.tabLayoutItemReveal,
            binding.viewpager,
        ) { _, _ -> }.attach()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call skips listener removal when the controller has no player.
        videoPlayer.state?.removeListener(playerListener)
        videoPlayer.release()
    }

    override fun onPause() {
        super.onPause()

        // Playback follows the fragment lifecycle: pausing here and resuming in onResume.
        videoPlayer.pause()
    }

    override fun onResume() {
        super.onResume()

        videoPlayer.resume()
    }

    override fun showEmptyState() {
        with(binding) {
            layoutBagOpeningLoaded.root.visibility = View.GONE
            layoutBagOpeningTransactionStatus.root.visibility = View.VISIBLE

            // Pending state shows the spinner and hides the check. showTransactionSuccess swaps
            // both.
            layoutBagOpeningTransactionStatus.apply {
                textStatusLabel.apply {
                    setText(R.string.text_order_pending)
                    setBackgroundColor(resources.getColor(R.color.message_info_500, null))
                }
                textTitle.setText(R.string.text_transaction_processing)
                progressBar.visibility = View.VISIBLE
                imageCheck.visibility = View.GONE
                textDescription.setText(R.string.text_bag_will_be_opened_soon)
            }
        }
    }

    override fun showShareTarget(bag: NftDto) {
        with(binding) {
            layoutBagOpeningLoaded.root.visibility = View.VISIBLE

            textName.text = bag.name
            setFormattedText(textFlowId, R.string.text_placeholder_series, bag.serialNumber.toString())

            // Video takes priority over the image. If both links are null, neither branch runs and
            // the panel shows only the name and serial number.
            if (bag.videoFilesLink != null) {
                with(videoPlayer) {
                    setRepeat(false)
                    setSource(bag.videoFilesLink)
                    layoutBagOpeningLoaded.playerView.player = state
                    skipNext()
                }
            } else if (bag.imageUrl != null) {
                // The image branch hides playerView, so only the still image is visible.
                layoutBagOpeningLoaded.imageBag.visibility = View.VISIBLE
                layoutBagOpeningLoaded.playerView.visibility = View.GONE
                networkImageLoader.loadImageWithOptions(
                    imageView = layoutBagOpeningLoaded.imageBag,
                    imageUrl = bag.imageUrl
                )
            }
        }
    }

    override fun setNavigationEnabled(navigationEnabled: Boolean) {
        // true selects the mute icon and false the full-volume icon.
        binding.imageVolume.setImageResource(
            when (navigationEnabled) {
                true -> R.drawable.ic_volume_mute
                false -> R.drawable.ic_volume_full
            }
        )
    }

    override fun onReadyToOpen() = with(binding) {
        // Advances one page with a smooth scroll. ViewPager2 clamps the index, so on the last page
        // the pager stays where it is.
        viewpager.setCurrentItem(viewpager.currentItem + 1, true)
    }

    override fun showTransactionSuccess() {
        with(binding) {
            layoutBagOpeningLoaded.root.visibility = View.GONE
            layoutBagOpeningTransactionStatus.root.visibility = View.VISIBLE

            layoutBagOpeningTransactionStatus.apply {
                textStatusLabel.apply {
                    setText(R.string.text_order_success)
                    setBackgroundColor(resources.getColor(R.color.message_success_500, null))
                }
                textTitle.setText(R.string.text_transaction_success)
                // INVISIBLE keeps the spinner's space so the layout does not shift when the check
                // appears.
                progressBar.visibility = View.INVISIBLE
                imageCheck.visibility = View.VISIBLE
                textDescription.setText(R.string.text_bag_opening_will_continue)
            }
        }
    }

    override fun onAllRevealed() {
        // Ignores the call while an earlier capture is still running.
        if (screenshotJob?.isActive == true) {
            return
        }

        // Launched in the view lifecycle scope, so the capture is cancelled if the view is
        // destroyed.
        screenshotJob = viewLifecycleOwner.lifecycleScope.launch {
            // The capture starts 300 ms after onAllRevealed is called.
            delay(300)

            val screenshotPath = captureScreenshot()
            // Sharing happens only when both the activity and the Uri are non-null. Otherwise the
            // job ends without any feedback.
            activity?.let { activity ->
                screenshotPath?.let { shareImage(activity, screenshotPath) }
            }
        }
    }
}
