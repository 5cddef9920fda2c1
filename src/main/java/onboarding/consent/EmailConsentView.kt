/*
 * Lists the operations the email consent presenter may call on its screen, covering switch state,
 * Continue state, URLs and navigation.
 */
package onboarding.consent

import app.error.MvpView

interface EmailConsentView :
  MvpView<EmailConsentView, EmailConsentPresenterContract> {

  fun navigateToUsername(dynamicLink: String?)
  fun setEmailCheck(emailChecked: Boolean)
  fun setTermsCheck(termsChecked: Boolean)
  fun openUrl(url: String?)
  fun openLandingPage()
  fun setContinueEnabled(enabled: Boolean)
}
