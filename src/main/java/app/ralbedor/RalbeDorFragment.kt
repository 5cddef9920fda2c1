/*
 * Shows a full-screen info card for one of two payloads, filling the title, label, emoji and
 * description from string resources. onCreateView inflates the layout, looks up each required
 * child view in turn and stores them in a CellStatsBinding. Every other method reads that binding
 * with !!, so they must run only after onCreateView has succeeded. onFinish wires the continue
 * button to the presenter, whose onCloseClicked calls back into finish to close the hosting
 * activity. showPayload is called by the presenter's onEnterAnimationEnd with the payload the
 * presenter was built with.
 */
package app.ralbedor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.CellStatsBinding
import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout
import com.google.android.material.button.MaterialButton
import androidx.viewbinding.ViewBindings

class RalbeDorFragment : RalbeDorFragmentBase<RalbeDorView, RalbeDorPresenter>(), RalbeDorView {

    override lateinit var presenter: RalbeDorPresenter

    /**
     * Set only by onCreateView once every view is found; it is null before that, so the !! reads
     * below throw if they run earlier.
     */
    @JvmField var binding: CellStatsBinding? = null

    override fun getDismissLayout(): ElasticDragDismissFrameLayout {
        // The inflated root is itself the drag-dismiss layout, so this is the same view that
        // onCreateView returned.
        return binding!!.root as ElasticDragDismissFrameLayout
    }

    override fun getResizeTargetView(): View {
        return binding!!.viewGap as View
    }

    override fun onFinish() {
        val continueButton = binding!!.buttonContinue as MaterialButton
        // A click calls presenter.onCloseClicked, which finishes this view only while it is
        // attached.
        continueButton.setOnClickListener { presenter.onCloseClicked() }
    }

    override fun finish() {
        activity?.finish()
    }

    override fun showPayload(payload: RalbeDorPayload) {
        val binding = binding!!

        // Payloads are singleton objects, so an identity check picks the branch; any other payload
        // leaves the texts as inflated.
        when {
            payload === RalbeDorPayload.BurnToJoinPayload -> {
                (binding.textTitle as TextView).setText(R.string.text_title_new_in_challenges)
                (binding.textLabel as TextView).setText(R.string.text_label_burn_to_join)
                (binding.textEmoji as TextView).setText(R.string.text_emoji_fire)
                (binding.textDescription as TextView).setText(R.string.text_burn_to_join_description)
            }
            payload === RalbeDorPayload.UpgradeRoomPayload -> {
                (binding.textTitle as TextView).setText(R.string.text_title_new_in_items)
                (binding.textLabel as TextView).setText(R.string.text_label_upgrade_room)
                (binding.textEmoji as TextView).setText(R.string.text_emoji_rocket)
                (binding.textDescription as TextView).setText(R.string.text_upgrade_room_description)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // No parent is passed, so the root's layout_ attributes from the XML are not applied here.
        val inflaterView: View = inflater.inflate(R.layout.fragment_new_in_app_info, null, false)
        // Id of the view being looked up, reported if that view is missing
        var missingId = R.id.button_continue
        val buttonContinue = ViewBindings.findChildViewById(inflaterView, R.id.button_continue) as MaterialButton?
        if (buttonContinue != null) {
        missingId = R.id.img_led
        val imgLed = ViewBindings.findChildViewById(inflaterView, R.id.img_led) as ImageView?;
        if (imgLed != null) {
        missingId = R.id.text_description
        val textDescription = ViewBindings.findChildViewById(inflaterView, R.id.text_description) as TextView?;
        if (textDescription != null) {
        missingId = R.id.text_emoji
        val textEmoji = ViewBindings.findChildViewById(inflaterView, R.id.text_emoji) as TextView?;
        if (textEmoji != null) {
        missingId = R.id.text_label
        val textLabel = ViewBindings.findChildViewById(inflaterView, R.id.text_label) as TextView?;
        if (textLabel != null) {
        missingId = R.id.text_title
        val textTitle = ViewBindings.findChildViewById(inflaterView, R.id.text_title) as TextView?;
        if (textTitle != null) {
        missingId = R.id.view_gap
        val viewGap: View? = ViewBindings.findChildViewById(inflaterView, R.id.view_gap);
        if (viewGap != null) {
            // The layout's root must be an ElasticDragDismissFrameLayout, otherwise this cast
            // throws ClassCastException.
            val layout = inflaterView as ElasticDragDismissFrameLayout
            this.binding = CellStatsBinding(
                layout,
                buttonContinue,
                imgLed,
                textDescription,
                textEmoji,
                textLabel,
                textTitle,
                viewGap
            )

            return layout
        }
        }
        }
        }
        }
        }
        }
        // Reached only when some lookup returned null; getResourceName turns the id into its full
        // resource name for the message.
        var s = inflaterView.getResources().getResourceName(missingId);
        throw NullPointerException("Missing required view with ID: ".plus(s))
    }

    companion object {
        @JvmField val DEFAULT_TYPE = 0
    }
}
