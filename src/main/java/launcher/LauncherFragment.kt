/*
 * Launcher screen that implements LauncherView. The presenter drives it, and each command either
 * updates the progress and message views or hands the host activity to an injected navigator. The
 * update flow's result comes back through onActivityResult and goes on to the presenter, as does
 * the Retry of the no-internet dialog.
 */
package launcher

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.challenges.discovery.HomeNavigator
import app.landing.LandingNavigator
import app.redeem2.RedeemNavigator
import app.userprofile.DialogPresenter
import com.rensafen.tfc.R
import javax.inject.Inject
import onboarding.consent.EmailConsentNavigator

/**
 * First screen: shows progress while the presenter checks for a forced update and decides where
 * the user goes next.
 */
class LauncherFragment : InjectableLauncherFragment(), LauncherView {

    /**
     * These fields are filled when the base class injects on attach; reading one earlier throws
     * for an uninitialized lateinit.
     */
    @Inject
    override lateinit var presenter: LauncherPresenterContract

    @Inject
    lateinit var landingNavigator: LandingNavigator

    @Inject
    lateinit var homeNavigator: HomeNavigator

    @Inject
    lateinit var emailConsentNavigator: EmailConsentNavigator

    @Inject
    lateinit var redeemNavigator: RedeemNavigator

    @Inject
    lateinit var userProfileNavigator: DialogPresenter

    /**
     * Both views exist only between onCreateView and onDestroyView; outside that window the calls
     * that use them do nothing.
     */
    private var progressView: View? = null
    private var messageView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_launcher, container, false)
        progressView = view.findViewById(R.id.progress_bar)
        messageView = view.findViewById(R.id.text_message)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        progressView = null
        messageView = null
    }

    override fun getContentView(): View? = progressView

    /**
     * The update flow reports back here through the activity; a cancelled or failed update
     * continues the start.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the update request is handled. Any result other than RESULT_OK, for example
        // RESULT_CANCELED on code 1005, calls onUpdateFailed; RESULT_OK, or a different request
        // code, does nothing here.
        if (requestCode == UPDATE_REQUEST_CODE && resultCode != Activity.RESULT_OK) {
            presenter.onUpdateFailed()
        }
    }

    /** The no-internet dialog's Retry runs the start's checks again. */
    override fun onAction() {
        presenter.onRetryClicked()
    }

    override fun requestUpdate() {
        setLoading(false)
    }

    override fun showUnsupportedAppError() {
        messageView?.setText(R.string.text_unsupported_app_version)
        messageView?.visibility = View.VISIBLE
    }

    override fun close() {
        activity?.finish()
    }

    override fun navigateToLandingPage(url: Uri?) {
        // A null url becomes an empty string, and with no attached activity nothing is launched.
        activity?.let { landingNavigator.launch(it, url?.toString() ?: "") }
    }

    override fun navigateToHome() {
        activity?.let { homeNavigator.onFragmentManagerReady(it) }
    }

    override fun navigateToEmailConsent(url: Uri?) {
        // Unlike the other navigations, this passes the activity and the url string along even
        // when they are null.
        emailConsentNavigator.navigateToConsent(activity, url?.toString())
    }

    override fun openRedeemCode(code: String) {
        activity?.let { redeemNavigator.startRedeem(it, code) }
    }

    override fun navigateToUserProfile(userId: Long) {
        activity?.let { userProfileNavigator.show(it, userId) }
    }

    companion object {
        /** Request code of the in-app update flow, as AppUpdateHelper starts it. */
        const val UPDATE_REQUEST_CODE = 1005
    }
}
