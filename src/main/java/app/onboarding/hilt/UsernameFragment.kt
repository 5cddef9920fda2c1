/*
 * Inflates the username onboarding layout, checks that each required child view exists, and builds
 * a binding from them. onFinish then forwards text, switch and click events to the presenter. The
 * presenter calls back through the UsernameView methods to toggle the continue button, status icon
 * and progress bar, or to launch other screens through injected navigators. The binding exists
 * only between onCreateView and onDestroyView. Every method that reads binding!! throws outside
 * that window, so onFinish must run after onCreateView.
 */
package app.onboarding.hilt

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.landing.LandingNavigatorImpl
import app.redeem2.RedeemNavigator
import app.ui.binding.FragmentOnboardingUsernameBinding
import app.ui.titlestrip.TitleCharAdapter
import app.error.BaseRecyclerViewAdapter
import introvideo.IntroNavigator
import com.rensafen.tfc.R
import com.rensafen.tfc.components.home.HomeActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import app.util.ActivityLauncher
import androidx.viewbinding.ViewBindings
import javax.inject.Inject

class UsernameFragment(): OnboardingHiltFragmentBase<UsernameView, UsernamePresenter>(), UsernameView {

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Injected presenter that overrides the base class property; every listener and
     * getMvpPresenter go through it.
     */
    @Inject override lateinit var presenter: UsernamePresenter
    /**
     * Injected adapter that feeds characters to the title strip through charAdapter.
     */
    @Inject lateinit var adapter: BaseRecyclerViewAdapter<Char, TitleCharAdapter.CharViewHolder>
    @Inject internal lateinit var landingPageNavigator: LandingNavigatorImpl
    @Inject lateinit var redeemNavigator: RedeemNavigator
    @Inject lateinit var introVideoNavigator: IntroNavigator

    /**
     * Nullable so the view tree is not held after onDestroyView; set only when every required
     * child view was found.
     */
    var binding: FragmentOnboardingUsernameBinding? = null

    /**
     * Read from resources on each access, so it needs the fragment attached to a context.
     */
    override val titleText: String get() {
        return getString(R.string.text_enter_username)
    }

    override val charAdapter: BaseRecyclerViewAdapter<Char, TitleCharAdapter.CharViewHolder> get() {
        return adapter
    }

    fun getMvpPresenter(): UsernamePresenter {
        return presenter
    }

    override val recyclerView: RecyclerView get() {
        // Throws a NullPointerException when read before onCreateView or after onDestroyView.
        return binding!!.recyclerView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and attachToRoot false, so the root gets no layout parameters
        // generated from a container.
        val view = inflater.inflate(R.layout.fragment_onboarding_username, null, false)
        // id of the view being looked up, reported when it is missing
        var missingId = R.id.button_continue
        val buttonContinue = ViewBindings.findChildViewById<View>(view, R.id.button_continue) as MaterialButton?
        if (buttonContinue != null) {
            missingId = R.id.divider
            val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
            if (divider != null) {
                missingId = R.id.edit_username
                val editUsername = ViewBindings.findChildViewById<View>(view, R.id.edit_username) as EditText?
                if (editUsername != null) {
                    missingId = R.id.gender
                    val gender = ViewBindings.findChildViewById<View>(view, R.id.gender) as TextView?
                    if (gender != null) {
                        missingId = R.id.image_back
                        val imageBack = ViewBindings.findChildViewById<View>(view, R.id.image_back) as ImageView?
                        if (imageBack != null) {
                            missingId = R.id.image_status
                            val imageStatus = ViewBindings.findChildViewById<View>(view, R.id.image_status) as ImageView?
                            if (imageStatus != null) {
                                missingId = R.id.img_led
                                // img_led and text_title are only checked for presence; neither is
                                // passed to the binding.
                                if ((ViewBindings.findChildViewById<View>(view, R.id.img_led) as AppCompatImageView?) != null) {
                                    missingId = R.id.progressBar
                                    val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progressBar) as ProgressBar?
                                    if (progressBar != null) {
                                        missingId = R.id.recyclerView
                                        val recyclerView = ViewBindings.findChildViewById<View>(view,
                                                R.id.recyclerView) as RecyclerView?
                                        if (recyclerView != null) {
                                            missingId = R.id.switch_gender
                                            val switchGender = ViewBindings.findChildViewById<View>(view,
                                                    R.id.switch_gender) as SwitchCompat?
                                            if (switchGender != null) {
                                                missingId = R.id.text_cancel
                                                val textCancel = ViewBindings.findChildViewById<View>(view,
                                                        R.id.text_cancel) as TextView?
                                                if (textCancel != null) {
                                                    missingId = R.id.text_title
                                                    if ((ViewBindings.findChildViewById<View>(view,
                                                            R.id.text_title) as MaterialTextView?) != null) {
                                                        // The root must be a ConstraintLayout, or this cast
                                                        // throws.
                                                        val newBinding = FragmentOnboardingUsernameBinding(view as ConstraintLayout,
                                                                buttonContinue, divider, editUsername, gender, imageBack,
                                                                imageStatus, progressBar, recyclerView, switchGender, textCancel)
                                                        binding = newBinding
                                                        return newBinding.root
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here releases the destroyed view tree; later binding!! calls throw until the
        // next onCreateView.
        binding = null
    }

    override fun onFinish() {
        // Registers each UI listener once per call; calling again adds a second TextWatcher to the
        // same field.
        binding!!.editUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Passes the whole current text on every edit; a null Editable becomes the text
                // "null" through Kotlin's nullable toString.
                getMvpPresenter().onUsernameChanged(s.toString())
            }
        })

        binding!!.buttonContinue.setOnClickListener {
            getMvpPresenter().onSkipClicked()
        }

        binding!!.switchGender.setOnCheckedChangeListener { buttonView, isChecked ->
            getMvpPresenter().setGenderChecked(isChecked)
        }

        binding!!.textCancel.setOnClickListener {
            getMvpPresenter().onContinueClicked()
        }

        // Calls the presenter directly rather than this fragment's onBackClicked, so this path
        // does not hide the keyboard.
        binding!!.imageBack.setOnClickListener {
            getMvpPresenter().onBackClicked()
        }

    }

    override fun setLoading(isLoading: Boolean) {
        // While loading, the button text is cleared so the progress bar shows in its place;
        // otherwise the continue label is restored.
        if (isLoading) {
            binding!!.buttonContinue.text = null
            binding!!.progressBar.visibility = View.VISIBLE
        } else {
            binding!!.buttonContinue.text = getString(R.string.button_text_continue)
            binding!!.progressBar.visibility = View.GONE
        }
    }

    // Navigation
    override fun openLandingPage() {
        // Each navigation method does nothing when the fragment has no attached activity.
        val activity = this.activity
        if (activity != null)
            landingPageNavigator.launch(activity, "")
    }

    /**
     * Not part of UsernameView; nothing in this fragment calls it.
     */
    fun onBackClicked() {
        // The presenter handles back first; the keyboard is then hidden only if an activity is still
        // attached.
        presenter.onBackClicked()
        val activity = this.activity
        if (activity != null)
            ActivityLauncher.hideKeyboard(activity, binding!!.editUsername)
    }


    // View
    override fun setContinueEnabled(isContinued: Boolean) {
        // setContinueEnabled and setButtonEnabled both write isEnabled on the same continue
        // button.
        binding!!.buttonContinue.isEnabled = isContinued
    }

    override fun setStatusVisible(isAvailable: Boolean) {
        // INVISIBLE keeps the icon's layout space, so hiding it does not shift neighbouring views.
        binding!!.imageStatus.visibility = if (isAvailable) View.VISIBLE else View.INVISIBLE
    }

    override fun setStatusIcon(isAvailable: Boolean) {
        // Shows the success drawable when true and the error drawable when false; visibility is
        // set separately by setStatusVisible.
        binding!!.imageStatus.setImageResource(if (isAvailable) R.drawable.ic_success else R.drawable.ic_error)
    }

    override fun setButtonEnabled(isEnabled: Boolean) {
        binding!!.buttonContinue.isEnabled = isEnabled
    }

    override fun openRedeem(link: String) {
        var activity = this.activity
        if (activity != null)
            redeemNavigator.startRedeem(activity, link)
    }

    override fun openHome() {
        var activity = this.activity
        if (activity != null)
            ActivityLauncher.launchActivity(activity, HomeActivity::class.java)
    }

    override fun showIntroVideo() {
        var activity = this.activity
        if (activity != null)
            introVideoNavigator.launch(activity)
    }

    override fun setContinueClickable(isEnabled: Boolean) {
        // Changes only clickability; the enabled state set by setButtonEnabled stays as it was.
        binding!!.buttonContinue.isClickable = isEnabled
    }

    override fun closeScreen() {
        // Ends the activity after any running shared-element return transition; does nothing when
        // detached.
        this.activity?.finishAfterTransition()
    }


}
