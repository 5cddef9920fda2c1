/*
 * Bottom-sheet view for the redeemed-item screen, driven entirely by PelroTixPresenter calls. The
 * presenter pushes an item and the user profile into the views, and toggles button visibility. It
 * also switches into a screenshot layout before sharing. Button clicks are wired in onFinish and
 * forwarded back to the presenter. Sharing captures the root view to a file, turns it into a
 * content Uri and hands it to the share launcher. The binding exists only between onCreateView and
 * onDestroyView, so every binding!! call must happen inside that window.
 */
package app.pelrotix

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.avatar.ViewCapturer
import app.marketplace.MarketplaceItem
import app.platform.FileUriProvider
import app.platform.ImageLoader
import app.platform.PlaybackController
import app.ui.binding.PelroTixBinding
import app.ui.showWithFade
import app.user3.User
import wardrobe.WardrobeDialogListener
import wardrobe.WardrobePayload
import com.rensafen.tfc.R
import kotlinx.coroutines.Job
import app.util.ActivityLauncher
import app.outfit.firstScreenshotUrl

class PelroTixFragment : PresenterBottomSheetFragment<PelroTixView, PelroTixPresenter>(), PelroTixView {
    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * These lateinit collaborators must be assigned before the presenter calls into the view, or
     * the first access throws.
     */
    lateinit var wardrobeNavigator: WardrobeDialogListener

    lateinit var pixelCopyHelper: ViewCapturer

    lateinit var interFilHelper: FileUriProvider

    lateinit var networkImageLoader: ImageLoader

    lateinit var videoPlayer: PlaybackController

    override lateinit var presenter: PelroTixPresenter
    /**
     * Holds the running share coroutine so repeated share taps while one is active are ignored.
     */
    private var shareJob: Job? = null

    private var binding: PelroTixBinding? = null

    /**
     * Returns null when the fragment is detached from its activity or the capture yields no file;
     * otherwise it returns a Uri for the captured file.
     */
    private suspend fun getScreenShotUri(): Uri? {
        val context = activity ?: return null
        return pixelCopyHelper
            .captureViewGroupToFile(binding!!.root, context.window)
            ?.let { interFilHelper.getUriForFile2(it) }
    }

    override fun openWardrobe() {
        activity?.let {
            wardrobeNavigator.onDialogResult(it, WardrobePayload.EmptyPayload)
        }
    }

    override fun showItem(item: MarketplaceItem) {
        with(binding!!) {
            imageWhiteBlink.showWithFade()
            textViewAirdropName.text = item.name
            // For serialNumber 12 and seriesEditions 500 this shows "12 - #500".
            textViewSerialName.text = "${item.serialNumber} - #${item.seriesEditions}"
            networkImageLoader.displayImage(imageViewScarcity, item.scarcityIconUrl, null)

            // A non-empty video link takes precedence over the still image, which is made
            // invisible rather than gone so the layout keeps its size.
            if (item.videoFilesLink?.isNotEmpty() == true) {
                playerView.isVisible = true
                imageAirdropItem.isInvisible = true
                with(videoPlayer) {
                    setRepeat(false)
                    setSource(item.videoFilesLink)
                    playerView.player = videoPlayer.state
                    skipNext()
                }
            } else {
                playerView.isGone = true
                imageAirdropItem.isVisible = true
                networkImageLoader.loadImageWithOptions(imageAirdropItem, item.imageUrl, null)
            }
        }
    }

    override fun showUser(user: User) {
        with(binding!!) {
            with(cellReferral) {
                textViewTitle.text = requireContext().getString(
                    R.string.text_placeholder_join_at_the_football_club,
                    user.nick
                )
                val avatarScreenshotUrl = user.outfit?.let { it.firstScreenshotUrl() }
                networkImageLoader.loadImageWithOptions(imageUserAvatar, avatarScreenshotUrl)
            }
        }
    }

    override fun onFinish() {
        with(binding!!) {
            buttonShare.setOnClickListener {
                presenter.onShareClicked()
            }

            buttonLocker.setOnClickListener {
                presenter.onWardrobeClicked()
            }

            buttonClaimNext.setOnClickListener {
                presenter.onItemsUpdated()
            }

            // Disabled until the first global layout pass, so a share cannot capture a view that
            // has not been laid out yet.
            buttonShare.isEnabled = false

            // Sharing is enabled once the layout has been drawn
            root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    buttonShare.isEnabled = true

                    root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    /**
     * Loading true hides the buttons and shows the screenshot-only widgets. The claim button is
     * hidden in both cases and comes back only through setClaimVisible.
     */
    override fun setLoading3(loading: Boolean) {
        with(binding!!) {
            groupButtons.isInvisible = loading
            groupScreenshotWidgets.isInvisible = !loading
            buttonClaimNext.isGone = true
        }
    }

    override fun shareScreenshot() {
        if (shareJob?.isActive == true) return

        // Tied to the view lifecycle, so the capture runs only while started and is dropped with
        // the view.
        shareJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Pauses briefly so the layout switched by setLoading3(true) just before this call can
            // redraw ahead of the capture.
            ActivityLauncher.delay(300L)

            // Capture screenshot
            val screenshotUri = getScreenShotUri()

            // share uri
            if (screenshotUri != null) {
                activity?.let {
                    ActivityLauncher.shareImage(it, screenshotUri)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent. The binding is kept for the other view methods to use.
        return PelroTixBinding.inflate(inflater, null, false)
            .apply { binding = this }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The player is released together with the view; showItem will need a fresh setup after
        // the view is recreated.
        videoPlayer.release()

        binding = null
    }

    /**
     * The claim and locker buttons swap. Showing claim makes locker invisible, and hiding claim
     * makes locker visible again.
     */
    override fun setClaimVisible(visible: Boolean) {
        with(binding!!) {
            buttonClaimNext.isVisible = visible
            buttonLocker.isInvisible = visible
        }
    }
}
