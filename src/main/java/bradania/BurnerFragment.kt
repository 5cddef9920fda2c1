/*
 * A fragment that acts as the burn screen's view, which the presenter drives through label,
 * dimming and button setters. onFinish starts the looping burn video and connects the button to
 * presenter.onButtonClicked. The video player is paused and started with the fragment lifecycle
 * and released together with the view. Views can only be used between onCreateView and
 * onDestroyView.
 */
package bradania

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.error.PresenterContract
import app.platform.PlaybackController
import app.ui.binding.FragmentBurnerBinding as AvatarCellBinding
import talnotor.UpgradePayload
import com.rensafen.tfc.R

class BurnerFragment : BurnerHiltFragment<BurnerView, BurnerPresenter>(), BurnerView {

    lateinit var videoPlayer: PlaybackController
    /**
     * This is non-null only between onCreateView and onDestroyView. Every setter dereferences it
     * with !!, so a call outside that window throws.
     */
    private var binding: AvatarCellBinding? = null

    override lateinit var presenter: BurnerPresenter

    override fun showUpgradeConfirmation(payload: UpgradePayload.WithData) {
        // If the fragment is not attached, activity is null and nothing opens.
        activity?.also { activity ->
            upgradeConfirmationNavigator.open(activity, payload)
        }
    }

    fun getLoadingView(): View {
        return binding!!.progressBar
    }

    /**
     * When the label is visible, isBurn picks one of two texts. When it is hidden, a third text is
     * used and isBurn is ignored: (false, true) gives text_burning_room_9.
     */
    override fun setPriceLabel(isVisible: Boolean, isBurn: Boolean) {
        if (isVisible) {
            binding!!.textView6.setText(
                    if (isBurn) R.string.text_burning_room_20 else R.string.text_burning_room_21
            )
        } else {
            binding!!.textView6.setText(R.string.text_burning_room_9)
        }
    }

    /**
     * Repeat is set before seeking to the burn clip, and the player state is then bound to
     * playerView. Within this class, the button gets its click listener only here.
     */
    override fun onFinish() {
        videoPlayer.setRepeat(true)
        videoPlayer.seekTo(R.raw.item_burn_compressed)

        binding!!.playerView.player = videoPlayer.state

        videoPlayer.skipNext()

        binding!!.button.setOnClickListener { presenter.onButtonClicked() }
    }

    override fun close() {
        activity?.finishAfterTransition()
    }

    /**
     * A retry restarts the burn through the presenter instead of reloading the view.
     */
    override fun onRetry() {
        presenter.launchBurningProcess()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return AvatarCellBinding.inflate(inflater)
                .also { binding = it }
                .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The player is released together with the view; onPause and onResume pause and start it
        // in between.
        videoPlayer.release()
    }

    override fun setInfoDimmed(isDimmed: Boolean) {
        binding!!.textView7.alpha = if (isDimmed) 1f else 0.4f
    }

    override fun setBurnButtonEnabled(isEnabled: Boolean) {
        // Disabling only turns off clickability and fades the button to 0.4. The listener set in
        // onFinish stays attached, and the view's enabled flag is left unchanged.
        binding!!.button.apply {
            isClickable = isEnabled
            alpha = if (isEnabled) 1f else 0.4f
        }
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
        private const val REQUEST_CODE_NONE = 0
    }
}
