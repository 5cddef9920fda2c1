/*
 * Shows a progress bar while its presenter links a wallet, then returns the outcome to the
 * activity that opened the screen. onCreateView builds the binding that getContentView reads, so
 * getContentView works only after the view exists. The presenter calls finishWithResult once its
 * work ends.
 */
package walletconnect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.ImageSpacerBinding
import com.rensafen.tfc.R

class WalletConnectFragment :
    BaseFragment(),
    WalletConnectView {
    override lateinit var presenter: WalletConnectPresenterContract

    /**
     * Throws if called before onCreateView has set binding.
     */
    override fun getContentView(): View = binding!!.progressBar

    private var binding: ImageSpacerBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val root = inflater.inflate(R.layout.fragment_wallet_connect, null, false)
        // A layout without a progress_bar child fails here, with the resource name in the message.
        val progressBar =
            ViewBindings.findChildViewById<ProgressBar>(root, R.id.progress_bar)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.progress_bar),
                )
        // The layout's root must be a ConstraintLayout, or this cast throws.
        val layout = root as ConstraintLayout
        binding = ImageSpacerBinding(layout, progressBar)
        return layout
    }

    override fun finishWithResult(initialized: Boolean) {
        val returnIntent =
            Intent().apply {
                putExtra(
                    "com.rensafen.tfc.components.home.profile.userprofile.walletconnect.WalletConnectActivity.EXTRA_KEY_RESULT_WALLET_INITIALIZED",
                    initialized,
                )
            }
        // The code is always RESULT_OK, so only the extra's false value marks a wallet that was
        // not linked. requireActivity throws if the fragment is detached.
        requireActivity().setResult(Activity.RESULT_OK, returnIntent)
        activity?.finish()
        // Zero animations close the screen without a transition, like the no-animation flag used
        // to open it.
        activity?.overridePendingTransition(0, 0)
    }
}
