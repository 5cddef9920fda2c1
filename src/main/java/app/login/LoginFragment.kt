/*
 * A bottom-sheet login screen that offers Google and a second sign-in button, sends clicks to a
 * LoginPresenter and implements the LoginView callbacks that the presenter drives. onCreateView
 * inflates the binding and registers the Google result launcher. onViewCreated attaches the
 * presenter, sets up the DialogDelegate and passes on the registration flag. Button listeners are
 * set only in onFinish, so the buttons do nothing until that callback arrives. onDestroyView
 * clears the delegate, detaches the presenter and drops the binding, and any later binding!!
 * access throws.
 */
package app.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.auth.SignInProvider
import app.error.DialogDelegate
import app.error.DialogDelegate.ViewStateCallback
import app.event.ChallengeEventBus2
import app.onboarding.hilt.UsernameNavigator
import app.repository.Result
import app.util.ActivityLauncher
import com.rensafen.tfc.R
import com.rensafen.tfc.databinding.FragmentLoginBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginFragment : BottomSheetFragmentBase(), ViewStateCallback, LoginView {

    companion object {
        /**
         * Argument key read in onViewCreated; a bundle without it yields false.
         */
        const val EXTRA_KEY_REGISTRATION = "com.rensafen.tfc.components.login.LoginFragment.EXTRA_KEY_REGISTRATION"
        const val INITIAL_VALUE = 0
    }
    /**
     * None of these lateinit fields is assigned here, so each must be set before onCreateView or
     * onViewCreated reads it, or access throws.
     */
    lateinit var tracker: UsernameNavigator
    private var googleSignInLauncher: ActivityResultLauncher<Intent>? = null
    private var binding: FragmentLoginBinding? = null

    lateinit var delegate: DialogDelegate<LoginView, LoginPresenter>

    /**
     * Launched with Unit by the second sign-in button; what it opens depends on its registration
     * elsewhere.
     */
    lateinit var messenger: ActivityResultLauncher<Unit>
    override lateinit var presenter: LoginPresenter
    lateinit var googleSignInAccountHelper: SignInProvider

    override fun launchGoogleSignIn() {
        // The launcher stays null until onCreateView has run, so an earlier call does nothing.
        googleSignInLauncher?.launch(googleSignInAccountHelper.getSignInIntent())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLoginBinding.inflate(inflater)
        // Registered in onCreateView, before the fragment is started, as the activity result API
        // requires; every result, including a cancelled one, is passed on as the provider reads it.
        googleSignInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            presenter.onLoginResult(googleSignInAccountHelper.getSignInResult(result.data))
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The delegate is cleared and the presenter detached before the binding goes null, so
        // neither touches a dead view.
        delegate.clear()
        presenter.onDetach()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.attachContract(this)

        delegate.init(requireActivity(), this, viewStateCallBack = this)
        delegate.bindView(view)

        // requireArguments throws if the fragment was created without an arguments bundle.
        val isRegistration = requireArguments().getBoolean(EXTRA_KEY_REGISTRATION)
        presenter.setRegistration(isRegistration)
    }

    override fun setLoading(loading: Boolean) {
        // INVISIBLE rather than GONE keeps the title's space, so the layout does not shift while
        // loading.
        if (loading){
            binding!!.textTitle.visibility = View.INVISIBLE
        }else{
            binding!!.textTitle.visibility = View.VISIBLE
        }
        delegate.setLoading(loading)
    }

    override fun setRegistrationMode(registration: Boolean) {
        // getText keeps any styling in the register string, while getString returns plain text.
        binding!!.textTitle.text = if (registration) getText(R.string.text_register) else getString(R.string.text_login)
    }

    override fun sendEvent(event: String?, data: Any?) {
        delegate.sendEvent(event, data)
    }

    /**
     * The delegate treats the progress bar as the content view.
     */
    override fun getContentView(): View = binding!!.progressBar

    override fun setButtonsCheckable(checkable: Boolean) {
        binding!!.buttonLoginGoogle.isCheckable = checkable
        binding!!.buttonLoginApple.isCheckable = checkable
    }

    override fun onEnterAnimationEnd() {
        presenter.onEnterAnimationEnd()
    }

    override fun close() {
        dismiss()
    }

    /**
     * The presenter calls this from onSignInRequested before each Google click, and here it has no
     * effect.
     */
    override fun onCancel() {
    }

    override fun showInAppNotification(inAppNotificationEvent: ChallengeEventBus2.ChallengeEvent) {
    }

    override fun onFinish() {
        val binding = binding!!
        binding.buttonLoginApple.setOnClickListener {
            messenger.launch(Unit)
        }
        // onSignInRequested runs before onLoginClicked, so the view is told to cancel before a
        // token is requested.
        binding.buttonLoginGoogle.setOnClickListener {
            presenter.onSignInRequested()
            presenter.onLoginClicked()
        }
        binding.textTermsAndService.setOnClickListener {
            openTermsAndConditions()
        }
    }

    override fun openTermsAndConditions() {
        // When the fragment is detached, activity is null and no page opens.
        activity?.let {
            ActivityLauncher.openUrl(it, "https://legal.example/terms-conditions")
        }
    }
}
