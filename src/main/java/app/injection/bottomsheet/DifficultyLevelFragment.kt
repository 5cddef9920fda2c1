/*
 * Shows a bottom sheet that names the difficulty level a shop item requires. onCreateView inflates
 * the layout into a HeaderBinding. onViewCreated then attaches itself to the injected presenter,
 * asks it to load the level whose id came in the arguments, and hands the view to the dialog
 * delegate. The presenter answers through showLevelInfo. The binding exists only between
 * onCreateView and onDestroyView, which clears the delegate, detaches the presenter and drops the
 * binding.
 */
package app.injection.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.difficulty.DifficultyLevel
import app.error.DialogDelegate
import app.event.ChallengeEventBus2
import app.ui.binding.HeaderBinding
import com.rensafen.tfc.R
import javax.inject.Inject

class DifficultyLevelFragment : BottomSheetFragmentBase(), DifficultyLevelView, DialogDelegate.ViewStateCallback {

    @Inject
    override lateinit var presenter: DifficultyLevelPresenter

    @Inject
    lateinit var delegate: DialogDelegate<DifficultyLevelView, DifficultyLevelPresenter>

    private var binding: HeaderBinding? = null

    /**
     * Dereferences the binding with !!, so this is only valid while the view exists; it returns
     * the progress bar.
     */
    override fun getContentView() = binding!!.progressView

    override fun onEnterAnimationEnd() = presenter.onEnterAnimationEnd()

    override fun setLoading(loading: Boolean) = delegate.setLoading(loading)

    override fun showInAppNotification(inAppNotificationEvent: ChallengeEventBus2.ChallengeEvent) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = inflater.inflate(R.layout.fragment_shop_details_level, null, false)
        // Holds the id currently being looked up, so the exception below names the first required
        // view that turned out to be absent.
        var missingId = R.id.progressBar
        val progressView = layout.findViewById<ProgressBar>(R.id.progressBar)
        if (progressView != null) {
            missingId = R.id.text_view_body
            val firstLabel = layout.findViewById<TextView>(R.id.text_view_body)
            if (firstLabel != null) {
                missingId = R.id.text_view_level_label
                val secondLabel = layout.findViewById<TextView>(R.id.text_view_level_label)
                if (secondLabel != null) {
                    missingId = R.id.text_view_title
                    // The title only has to be present; the binding does not keep it
                    if (layout.findViewById<TextView>(R.id.text_view_title) != null) {
                        binding = HeaderBinding(
                            layout as ConstraintLayout,
                            progressView,
                            firstLabel,
                            secondLabel,
                        )
                        return binding!!.root
                    }
                }
            }
        }
        // Reached when any lookup returns null; for example, if the progress bar exists but
        // text_view_body does not, the message names text_view_body.
        throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        delegate.clear()
        presenter.onDetach()
        // After this, getContentView and showLevelInfo throw on their !! dereference until
        // onCreateView runs again.
        binding = null
    }

    override fun sendEvent(event: String?, data: Any?) = delegate.sendEvent(event, data)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.attachContract(this)
        // requireArguments throws if no arguments were set; the key matches the one
        // DifficultyLevelNavigatorImpl writes, and getLong yields 0 when the key is absent.
        presenter.loadLevel(requireArguments().getLong("com.rensafen.tfc.components.home.shop.difficultylevelinfo.DifficultyLevelFragment.EXTRA_KEY_LEVEL_ID"))
        delegate.init(requireActivity(), this, this)
        delegate.bindView(view)
    }

    override fun showLevelInfo(level: DifficultyLevel) {
        // The level name goes in the second label and a fixed explanation in the first.
        binding!!.apply {
            secondLabel.text = level.name
            firstLabel.text = "To qualify for this item you have to reach this level. Collect more experience points to get to this level and to be able to purchase this item."
        }
    }

    override fun onFinish() {}
}
