/*
 * Acts as the screen-side half of the email consent step, showing two switches, a terms text with
 * links, a Continue button and a cancel link. After onFinish runs, every tap is forwarded to the
 * injected presenter. The presenter answers through the EmailConsentView methods here, which swap
 * switch images, enable or disable Continue, open URLs or navigate. The binding is created in
 * onCreateView, so the members that touch it rely on that call having happened first.
 */
package onboarding.consent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.ActivityLauncher
import app.landing.LandingNavigatorImpl
import app.onboarding.hilt.UsernameNavigator
import app.ui.binding.FragmentEmailConsentBinding
import app.ui.setTextWithLinks
import com.rensafen.tfc.R
import javax.inject.Inject

class EmailConsentFragment : BaseFragmentTfc<EmailConsentView, EmailConsentPresenterContract>(),
  EmailConsentView {

  companion object {
    const val INITIAL_FLAG = 0
  }

  @Inject
  override lateinit var presenter: EmailConsentPresenterContract

  @Inject
  internal lateinit var landingPageNavigator: LandingNavigatorImpl

  @Inject
  lateinit var onBoardingUsernameNavigator: UsernameNavigator

  /**
   * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException, as
   * for any lateinit property.
   */
  private lateinit var binding: FragmentEmailConsentBinding

  override fun getContentView(): View = binding.progressBar

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentEmailConsentBinding.inflate(inflater)
    return binding.root
  }

  override fun setContinueEnabled(enabled: Boolean) {
    binding.buttonContinue.isEnabled = enabled
  }

  override fun navigateToUsername(dynamicLink: String?) {
    // activity is null while the fragment is detached, and then no navigation happens; a null
    // dynamicLink is passed through unchanged.
    activity?.let { onBoardingUsernameNavigator.navigateWithDeepLink(it, dynamicLink) }
  }

  override fun setEmailCheck(emailChecked: Boolean) {
    // Only the image changes here; the checked state itself lives in the presenter, which calls
    // this after each toggle.
    binding.checkButtonEmail.setImageResource(
      when ( emailChecked ) {
        true -> R.drawable.ic_switch_on
        false -> R.drawable.ic_switch_off
      }
    )
  }

  override fun setTermsCheck(termsChecked: Boolean) {
    binding.checkButtonTerms.setImageResource(
      when ( termsChecked ) {
        true -> R.drawable.ic_switch_on
        false -> R.drawable.ic_switch_off
      }
    )
  }

  override fun onFinish() {
    // Each map key is paired with a lambda that asks the presenter for a page, and the presenter
    // answers by calling openUrl.
    setTextWithLinks(binding.textTerms,
      R.string.text_email_consent_terms_and_conditions,
      R.color.ggs_0,
      mapOf(
        "terms" to { presenter.onTermsClicked() },
        "privacy" to { presenter.onPrivacyClicked() }
      )
    )
    binding.checkButtonTerms.setOnClickListener {
      presenter.onTermsToggled()
    }
    binding.checkButtonEmail.setOnClickListener {
      presenter.onEmailToggled()
    }
    // The presenter disables this button while the consent request runs and re-enables it when the
    // request completes.
    binding.buttonContinue.setOnClickListener {
      presenter.sentConsent()
    }
    // Leads to presenter.deleteUser, which opens the landing page once its request emits a value.
    binding.textCancel.setOnClickListener {
      presenter.deleteUser()
    }
  }

  override fun openUrl(url: String?) {
    activity?.let {
      ActivityLauncher.openUrl(it, url!!)
    }
  }

  override fun openLandingPage() {
    activity?.let {
      landingPageNavigator.launch(it, "")
    }
  }
}
