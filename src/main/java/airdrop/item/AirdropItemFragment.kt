/*
 * Shows one airdropped item and sends its share, locker and claim-next taps to the presenter,
 * while the AirdropItemView methods update the views. onCreateView inflates the layout, checks
 * every required view and builds a binding that lives until onDestroyView; there the video player
 * is released and the binding is cleared. showItem plays the item's video or loads its image.
 * shareScreenshot starts a coroutine that waits, captures the root layout to a file, turns the
 * file into a Uri and hands it to shareImage. setupListeners and the other view methods need the
 * binding, so they only work between onCreateView and onDestroyView.
 */
package airdrop.item

import android.os.Bundle
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.avatar.ViewCapturer
import app.platform.FileUriProvider
import app.platform.ImageLoader
import app.platform.PlaybackController
import app.model.item.NftDto
import app.ui.binding.AirdropItemBinding
import app.ui.binding.CellReferralBinding
import app.ui.showWithFade
import app.user3.User
import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import app.outfit.firstScreenshotUrl
import app.util.ActivityLauncher.shareImage
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import wardrobe.WardrobeDialogListener
import wardrobe.WardrobePayload

/**
 * binding is non-null only from onCreateView until onDestroyView. Every binding!! call outside that window
 * throws.
 */
class AirdropItemFragment : HiltPresenterFragment<AirdropItemView, AirdropItemPresenter2>(), AirdropItemView {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override lateinit var presenter: AirdropItemPresenter2
    lateinit var networkImageLoader: ImageLoader
    lateinit var pixelCopyHelper: ViewCapturer
    lateinit var wardrobeNavigator: WardrobeDialogListener
    lateinit var videoPlayer: PlaybackController
    lateinit var interFilHelper: FileUriProvider
    private var binding: AirdropItemBinding? = null
    /**
     * Holds the latest share coroutine so that shareScreenshot can ignore taps while a capture is
     * still running.
     */
    private var shareJob: Job? = null

    /**
     * Returns null when there is no activity or the capture yields no file. Otherwise the file is
     * turned into a Uri by interFilHelper.
     */
    private suspend fun getScreenShotUri(): Uri? {
        val activity = activity ?: return null
        val file =
            pixelCopyHelper.captureViewGroupToFile(binding!!.root, activity.window) ?: return null
        return interFilHelper.getUriForFile2(file)
    }

    override fun openWardrobe() {
        // Passes WardrobePayload.EmptyPayload. When the fragment has no activity, the call is
        // skipped.
        activity?.let { wardrobeNavigator.onDialogResult(it, WardrobePayload.EmptyPayload) }
    }

    /**
     * Returns the inflated root view, which onCreateView has already cast to
     * ElasticDragDismissFrameLayout.
     */
    override fun getDismissLayout(): ElasticDragDismissFrameLayout {
        return binding!!.root
    }

    override fun setClaimButtonEnabled(enabled: Boolean) {
        binding!!.buttonClaimNext.isEnabled = enabled
    }

    override fun showUser(user: User) {
        // Fills the referral cell. The title is the formatted string with the user's nick, and the
        // avatar uses the first screenshot URL of the user's outfit, or null when the user has no
        // outfit.
        val cellReferral = binding!!.cellReferral
        (cellReferral.textViewTitle as TextView).text =
            requireContext().getString(R.string.text_placeholder_join_at_the_football_club, user.nick)

        networkImageLoader.loadImage(
            cellReferral.imageUserAvatar as ShapeableImageView,
            user.outfit?.let { it.firstScreenshotUrl() },
            null
        )
    }

    /**
     * Connects each button to its presenter callback. It reads the binding, so it must run after
     * onCreateView.
     */
    override fun setupListeners() {
        binding!!.apply {
            buttonShare.setOnClickListener { presenter.onShareClicked() }
            buttonLocker.setOnClickListener { presenter.onLockerClicked() }
            buttonClaimNext.setOnClickListener { presenter.onClaimNextClicked() }

            // Sharing is enabled only after the first layout pass
            buttonShare.isEnabled = false
            // The listener removes itself inside its first onGlobalLayout, so it runs only once;
            // later relayouts never touch the share button again.
            root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    buttonShare.isEnabled = true
                    root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with no parent and attachToRoot false; the fragment attaches the view later,
        // and layout params that a parent would supply are not applied.
        val view = inflater.inflate(R.layout.fragment_airdrop_item, null, false)
        // missingId is always set to the ID about to be looked up, so after any break it names the
        // view that was not found.
        var missingId = R.id.button_claim_next
        // Looks up every view of the layout; stops at the first one that is missing
        bind@ do {
            val buttonClaimNext =
                ViewBindings.findChildViewById<View>(view, R.id.button_claim_next) as MaterialButton? ?: break@bind
            missingId = R.id.button_locker
            val buttonLocker =
                ViewBindings.findChildViewById<View>(view, R.id.button_locker) as MaterialButton? ?: break@bind
            missingId = R.id.button_share
            val buttonShare =
                ViewBindings.findChildViewById<View>(view, R.id.button_share) as MaterialButton? ?: break@bind
            missingId = R.id.cell_referral
            val cellReferralView = ViewBindings.findChildViewById<View>(view, R.id.cell_referral) ?: break@bind
            // The included referral cell gets its own child binding, built from the view that was
            // found.
            val cellReferral = CellReferralBinding.bind(cellReferralView)
            missingId = R.id.constraint_layout
            // constraint_layout, guideline, image_tfc_logo, img_led and text_view_tfc are only
            // checked for presence. They must exist but are not kept in the binding.
            if (ViewBindings.findChildViewById<View>(view, R.id.constraint_layout) as ConstraintLayout? == null) break@bind
            missingId = R.id.group_buttons
            val groupButtons =
                ViewBindings.findChildViewById<View>(view, R.id.group_buttons) as Group? ?: break@bind
            missingId = R.id.group_screenshot_widgets
            val groupScreenshotWidgets =
                ViewBindings.findChildViewById<View>(view, R.id.group_screenshot_widgets) as Group? ?: break@bind
            missingId = R.id.guideline
            if (ViewBindings.findChildViewById<View>(view, R.id.guideline) as Guideline? == null) break@bind
            missingId = R.id.image_airdrop_item
            val imageAirdropItem =
                ViewBindings.findChildViewById<View>(view, R.id.image_airdrop_item) as ImageView? ?: break@bind
            missingId = R.id.image_tfc_logo
            if (ViewBindings.findChildViewById<View>(view, R.id.image_tfc_logo) as ImageView? == null) break@bind
            missingId = R.id.image_view_scarcity
            val imageViewScarcity =
                ViewBindings.findChildViewById<View>(view, R.id.image_view_scarcity) as ImageView? ?: break@bind
            missingId = R.id.image_white_blink
            val imageWhiteBlink =
                ViewBindings.findChildViewById<View>(view, R.id.image_white_blink) as ImageView? ?: break@bind
            missingId = R.id.img_led
            if (ViewBindings.findChildViewById<View>(view, R.id.img_led) as ImageView? == null) break@bind
            missingId = R.id.player_view
            val playerView =
                ViewBindings.findChildViewById<View>(view, R.id.player_view) as PlayerView? ?: break@bind
            missingId = R.id.text_view_airdrop_name
            val textViewAirdropName =
                ViewBindings.findChildViewById<View>(view, R.id.text_view_airdrop_name) as TextView? ?: break@bind
            missingId = R.id.text_view_serial_name
            val textViewSerialName =
                ViewBindings.findChildViewById<View>(view, R.id.text_view_serial_name) as TextView? ?: break@bind
            missingId = R.id.text_view_tfc
            if (ViewBindings.findChildViewById<View>(view, R.id.text_view_tfc) as TextView? == null) break@bind

            // If the layout root is not an ElasticDragDismissFrameLayout, this cast throws
            // ClassCastException instead of the missing-view error.
            val layout = view as ElasticDragDismissFrameLayout
            binding = AirdropItemBinding(
                layout,
                buttonClaimNext,
                buttonLocker,
                buttonShare,
                cellReferral,
                groupButtons,
                groupScreenshotWidgets,
                imageAirdropItem,
                imageViewScarcity,
                imageWhiteBlink,
                playerView,
                textViewAirdropName,
                textViewSerialName
            )
            return layout
        } while (false)
        // Example: when button_share is absent, missingId is still R.id.button_share, so the
        // exception message names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * While loading, the button group is invisible but keeps its space, and the screenshot widgets
     * group is shown; when not loading it is the reverse. buttonClaimNext is hidden whatever the
     * flag is, and setButtonsVisible can show it again.
     */
    override fun showLoading(loading: Boolean) {
        with(binding!!) {
            groupButtons.visibility = if (loading) View.INVISIBLE else View.VISIBLE
            groupScreenshotWidgets.visibility = if (loading) View.VISIBLE else View.INVISIBLE
            buttonClaimNext.isVisible = false
        }
    }

    override fun shareScreenshot() {
        // A tap while the previous share job is active is ignored, so at most one capture runs at
        // a time.
        if (shareJob?.isActive == true) return

        // Runs in the view lifecycle scope, so the job is cancelled when the view is destroyed.
        shareJob = viewLifecycleOwner.lifecycleScope.launch {
            // Waits 300 ms before capturing. If the job is cancelled during this wait, nothing is
            // shared.
            delay(300L)
            // Nothing is shared if the capture fails or there is no activity.
            getScreenShotUri()?.let { uri ->
                activity?.let { shareImage(it, uri) }
            }
        }
    }

    override fun showItem(item: NftDto) {
        binding!!.apply {
            imageWhiteBlink.showWithFade()
            textViewAirdropName.text = item.name
            // Example: seriesName "Gold" with serialNumber 12 gives "Gold - #12".
            textViewSerialName.text = "${item.seriesName} - #${item.serialNumber}"
            networkImageLoader.displayImage(imageViewScarcity, item.scarcityIconUrl, null)

            // Video is used only when logoType is exactly "MP4" (a case-sensitive match) and a
            // link exists. In every other case, including an MP4 item without a link, the static
            // image is loaded.
            if (item.logoType == "MP4" && item.videoFilesLink != null) {
                playerView.isVisible = true
                // isInvisible keeps the image's layout space while the video is shown, so
                // surrounding views keep their positions.
                imageAirdropItem.isInvisible = true

                // Steps run in this order: repeat off, source set, the controller's player
                // attached to playerView, then skipNext.
                videoPlayer.run {
                    setRepeat(false)
                    setSource(item.videoFilesLink!!)
                    playerView.player = getState()
                    skipNext()
                }

            } else {
                playerView.isVisible = false
                imageAirdropItem.isVisible = true

                networkImageLoader.loadImage(imageAirdropItem, item.imageUrl, null)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released each time the view goes away, and the binding is cleared after
        // that.
        videoPlayer.release()
        binding = null
    }

    override fun setButtonsVisible(visible: Boolean) {
        with(binding!!) {
            // isVisible false means GONE, so the claim-next button also gives up its layout space.
            buttonClaimNext.isVisible = visible
            buttonLocker.isInvisible = visible
        }
    }

    /**
     * Always null; this screen offers no resize target view.
     */
    override fun getResizeTargetView(): View? {
        return null
    }
}
