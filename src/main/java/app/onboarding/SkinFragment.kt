/*
 * Hosts an onboarding screen with a title strip, avatar, LED image and radio group, and hands
 * continue taps to its presenter, whose onContinue calls back openNextScreen to launch the next
 * screen with three shared-element transitions. Views are looked up by hand in onCreateView and
 * packed into a binding object that lives only until onDestroyView, so every accessor that
 * dereferences binding must run between those two calls.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.PresenterContract
import app.onboarding2.OnboardingNavigator
import app.ui.binding.FragmentOnboardingSkinBinding
import app.ui.titlestrip.TitleCharAdapter
import com.rensafen.tfc.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import androidx.core.util.Pair

class SkinFragment : OnBoardingMvpFragment<SkinView, SkinPresenter>(), SkinView {

    // region presenter

    override lateinit var presenter: SkinPresenter
    /**
     * Must be assigned before charAdapter is read, since charAdapter hands this same adapter to
     * the view contract.
     */
    lateinit var adapter: BaseRecyclerViewAdapter<Char, TitleCharAdapter.CharViewHolder>
    lateinit var navigator: OnboardingNavigator

    override val charAdapter: BaseRecyclerViewAdapter<Char, TitleCharAdapter.CharViewHolder> get() {
        return adapter
    }

    override val recyclerView: RecyclerView get() {
        // Valid only while the view exists; reading this after onDestroyView throws because
        // binding is null.
        return binding!!.recyclerView
    }

    override val titleText: String get() {
        return getString(R.string.text_pick_a_color)
    }

    override fun onFinish() {
        // Tapping continue goes to the presenter, whose onContinue calls back openNextScreen on
        // this view.
        binding!!.button.setOnClickListener { presenter.onContinue() }
    }

    override fun openNextScreen() {
        // Skipped when the fragment is not attached to an activity; each pair couples a view with
        // a transition name string for the scene transition.
        activity?.let {
            val avatar = Pair<View?, String?>(binding!!.avatar, getString(R.string.transition_name_avatar))
            val title = Pair<View?, String?>(binding!!.recyclerView, getString(R.string.transition_name_title))
            val led = Pair<View?, String?>(binding!!.led, getString(R.string.transition_name_led))

            navigator.navigate(it, avatar, title, led)
        }
    }

    // endregion


    // region fragment lifecycle

    var binding: FragmentOnboardingSkinBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, so the root's layout attributes from XML are not applied and
        // the caller attaches it.
        val root = inflater.inflate(R.layout.fragment_onboarding_skin, null)

        // Each lookup fails fast with a NullPointerException naming the missing ID's resource,
        // instead of failing later when the binding is used.
        val button = root.findViewById<MaterialButton>(R.id.button_continue)
            ?: throw missingViewException(root, R.id.button_continue)
        val avatar = root.findViewById<ImageView>(R.id.img_avatar)
            ?: throw missingViewException(root, R.id.img_avatar)
        val led = root.findViewById<AppCompatImageView>(R.id.img_led)
            ?: throw missingViewException(root, R.id.img_led)
        val radioGroup = root.findViewById<RadioGroup>(R.id.radio_group_skin)
            ?: throw missingViewException(root, R.id.radio_group_skin)
        val recyclerView = root.findViewById<RecyclerView>(R.id.recyclerView)
            ?: throw missingViewException(root, R.id.recyclerView)
        val title = root.findViewById<MaterialTextView>(R.id.text_title)
            ?: throw missingViewException(root, R.id.text_title)

        // required in the layout, but not kept in the binding
        root.findViewById<TextView>(R.id.text_view)
            ?: throw missingViewException(root, R.id.text_view)

        //viewBinding
        binding = FragmentOnboardingSkinBinding(
            root as ConstraintLayout,
            button,
            avatar,
            led,
            radioGroup,
            recyclerView,
            title
        )

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold the old hierarchy after its view
        // is destroyed.
        binding = null
    }

    // a required view is missing from the inflated layout
    private fun missingViewException(root: View, id: Int) =
        NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))

    // endregion


}
