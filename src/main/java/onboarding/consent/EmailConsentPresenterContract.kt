/*
 * Lists the actions the email consent view forwards to its presenter.
 */
package onboarding.consent

import app.error.PresenterContract

interface EmailConsentPresenterContract :
  PresenterContract<EmailConsentPresenterContract, EmailConsentView> {
  fun onTermsClicked()
  fun onPrivacyClicked()
  fun onTermsToggled()
  fun onEmailToggled()
  fun deleteUser()
  fun sentConsent()
}
